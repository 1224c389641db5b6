/*
 * Applies one fixed set of settings to a WebView before use. It does this in two copies:
 * configureWebView for the platform android.webkit.WebView, and configureTencentWebView for the
 * com.tencent.smtt.sdk WebView, which repeats the same settings calls in the same order. Each
 * method sets scroll bars, cache and storage, file access, JavaScript and zoom, then changes a few
 * cache and window settings for four client IDs, and finally adds a suffix to the user agent. A
 * change to one copy has to be made in the other as well. The instance holds no state, so the
 * singleton only gives callers one shared entry point.
 */
package app.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;

import art.i8.slhn.BuildConfig;
import app.util2.FileUtils;
import app.util2.LogUtils;

public class WebViewConfigurator {

    /**
     * Created lazily in getInstance, which is synchronized on the class.
     */
    public static WebViewConfigurator instance = null;

    /**
     * 单例
     */
    public synchronized static WebViewConfigurator getInstance() {
        if (null == instance) {
            instance = new WebViewConfigurator();
        }
        return instance;
    }

    public void configureWebView(WebView wv, Context context, int clientID) {
        // Logs before the null check, so a call with a null view is still logged.
        LogUtils.info("##### WBH5FaceVerifySDK_webkit ----- action: " + clientID);

        if (null == wv) {
            return;
        }

        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        WebSettings ws = wv.getSettings();

        // The app cache and the database both use this same "webview" cache directory unless the
        // client-ID branch below moves them.
        String cacheDirPath = FileUtils.getCacheDir(context, "webview");
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        ws.setAppCacheMaxSize(50 * 1024 * 1024);
        ws.setAppCachePath(cacheDirPath);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDatabasePath(cacheDirPath);// 设置数据库缓存路径
        ws.setBlockNetworkImage(false);// 是否显示图片
        ws.setSupportMultipleWindows(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSavePassword(false);
        ws.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        ws.setAllowFileAccess(true); // 是否可访问本地文件，默认值 true
        ws.setAllowFileAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript读取其他的本地文件,Android 4.1前默认允许，4.1+默认禁止
        ws.setAllowUniversalAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript访问其他的源，包括其他的文件和http，https等其他的源
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Debugging is a static switch for the whole process. It is first turned off, then turned
        // on only when the build is a debug or non-product build and the installed app is flagged
        // debuggable, so a non-debug product build stays off even if debuggable.
        WebView.setWebContentsDebuggingEnabled(false);
        if ((BuildConfig.DEBUG || !BuildConfig.IS_PRODUCT) && (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // This block runs after the defaults so its values win. For these IDs multiple windows are
        // turned off, the cache limit becomes Long.MAX_VALUE, and both paths move to private app
        // directories from getDir, where mode 0 is MODE_PRIVATE.
        if (clientID == 9998 ||
                clientID == 9999 ||
                clientID == 1004 ||
                clientID == 1005) {
            ws.setSupportMultipleWindows(false);
            ws.setAppCacheMaxSize(Long.MAX_VALUE);
            ws.setAppCachePath(context.getDir("appcache", 0).getPath());
            ws.setDatabasePath(context.getDir("databases", 0).getPath());
        }

        // Keeps text scaling at 100 percent.
        ws.setTextZoom(100);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Removes any JavaScript interface registered on this view under that name.
        wv.removeJavascriptInterface("searchBoxJavaBridge_");

        // 获取默认 webView UA
        String defaultUA = ws.getUserAgentString();
        // Reads the current user agent and adds to it, so calling this twice on the same view adds
        // the suffix twice.
        ws.setUserAgentString(defaultUA + ";webank/h5face;webank/2.0");
        // Lets media start playing without a user tap.
        ws.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Same steps in the same order as configureWebView, applied through the SDK's own settings
     * type; only the settings classes differ.
     */
    public void configureTencentWebView(com.tencent.smtt.sdk.WebView wv, Context context, int clientID) {
        LogUtils.info("##### WBH5FaceVerifySDK_tencent ----- action: " + clientID);

        if (null == wv) {
            return;
        }

        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        com.tencent.smtt.sdk.WebSettings ws = wv.getSettings();

        String cacheDirPath = FileUtils.getCacheDir(context, "webview");
        ws.setAppCacheMaxSize(50 * 1024 * 1024);
        ws.setAppCachePath(cacheDirPath);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDatabasePath(cacheDirPath);// 设置数据库缓存路径
        ws.setBlockNetworkImage(false);// 是否显示图片
        ws.setSupportMultipleWindows(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSavePassword(false);
        ws.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        ws.setAllowFileAccess(true); // 是否可访问本地文件，默认值 true
        ws.setAllowFileAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript读取其他的本地文件,Android 4.1前默认允许，4.1+默认禁止
        ws.setAllowUniversalAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript访问其他的源，包括其他的文件和http，https等其他的源
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Calls the static switch of the platform android.webkit.WebView class, not the SDK class,
        // with the same debug condition as configureWebView.
        WebView.setWebContentsDebuggingEnabled(false);
        if ((BuildConfig.DEBUG || !BuildConfig.IS_PRODUCT) && (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Same client IDs and overrides as in configureWebView; this block must also come after
        // the defaults.
        if (clientID == 9998 ||
                clientID == 9999 ||
                clientID == 1004 ||
                clientID == 1005) {
            ws.setSupportMultipleWindows(false);
            ws.setAppCacheMaxSize(Long.MAX_VALUE);
            ws.setAppCachePath(context.getDir("appcache", 0).getPath());
            ws.setDatabasePath(context.getDir("databases", 0).getPath());
        }

        ws.setTextZoom(100);
        ws.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
        ws.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH);

        wv.removeJavascriptInterface("searchBoxJavaBridge_");

        // 获取默认 webView UA
        String defaultUA = ws.getUserAgentString();
        // Adds the same suffix as configureWebView, so a second call on the same view adds it
        // again.
        ws.setUserAgentString(defaultUA + ";webank/h5face;webank/2.0");
        ws.setMediaPlaybackRequiresUserGesture(false);
    }
}
