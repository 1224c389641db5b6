package com.brimetor.art.base.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigManager;
import app.util2.LogUtils;
import app.util2.ToastUtils;
import router.ArouterNavigator;

/**
 * Keeps the chain of in-app web pages of one flow (the URLs visited and the pages showing them),
 * opens the common web page, and hands a flow's result to the native page that started it.
 */
public final class WebViewManager {

    public static WebViewManager instance;

    private final List<String> history = new ArrayList<>();
    private final List<WeakReference<Activity>> pages = new ArrayList<>();
    private WebViewCallback loginCallback;
    private WebViewCallback faceVerifyCallback;

    private WebViewManager() {
    }

    public static synchronized WebViewManager getInstance() {
        if (instance == null) {
            instance = new WebViewManager();
        }
        return instance;
    }

    public interface WebViewCallback {
        void onResult(boolean result);
    }

    /**
     * Starts a new flow at url.
     */
    public void setUrl(String url) {
        history.clear();
        pages.clear();
        if (!TextUtils.isEmpty(url)) {
            history.add(url);
        }
    }

    /**
     * Called as a web page starts loading url.
     */
    public void trackPage(Activity activity, String url) {
        if (!TextUtils.isEmpty(url) && (history.isEmpty() || !url.equals(history.get(history.size() - 1)))) {
            history.add(url);
        }
        if (activity != null && indexOf(activity) < 0) {
            pages.add(new WeakReference<>(activity));
        }
    }

    public boolean hasHistory() {
        return history.size() > 1;
    }

    /**
     * Forgets the flow; with finishPages its web pages are closed too.
     */
    public void clearStack(boolean finishPages) {
        history.clear();
        if (finishPages) {
            for (WeakReference<Activity> ref : pages) {
                Activity page = ref.get();
                if (page != null && !page.isFinishing()) {
                    page.finish();
                }
            }
        }
        pages.clear();
    }

    /**
     * Ends the flow and reports result to the native page waiting for it; the pages close
     * themselves.
     */
    public void clearStackAndReturn(boolean result) {
        clearStack(false);
        WebViewCallback login = loginCallback;
        WebViewCallback faceVerify = faceVerifyCallback;
        loginCallback = null;
        faceVerifyCallback = null;
        if (login != null) {
            login.onResult(result);
        }
        if (faceVerify != null) {
            faceVerify.onResult(result);
        }
    }

    public void setLoginCallback(WebViewCallback callback) {
        loginCallback = callback;
    }

    public void setFaceVerifyCallback(WebViewCallback callback) {
        faceVerifyCallback = callback;
    }

    public void openWebPage(Activity activity, String url, boolean isOpenPayPage, boolean fullScreen) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        setUrl(url);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isOpenPayPage", isOpenPayPage);
        bundle.putBoolean("web_page_full_screen", fullScreen);
        ArouterNavigator.navigate(activity, "/module_x5_web/activity/commonWebActivity", bundle);
    }

    /**
     * The security centre web page, where the user sets or resets the operation password.
     */
    public void openSecurityCenter(Context context) {
        String url = AppConfigManager.getInstance().getSecurityCenterUrl();
        if (context == null || TextUtils.isEmpty(url)) {
            LogUtils.info("### [WebViewManager] security center url is empty");
            ToastUtils.showToast("暂时无法打开安全中心，请稍后再试");
            return;
        }
        setUrl(url);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ArouterNavigator.navigate(context, "/module_x5_web/activity/commonWebActivity", bundle);
    }

    private int indexOf(Activity activity) {
        for (int i = pages.size() - 1; i >= 0; i--) {
            Activity page = pages.get(i).get();
            if (page == null) {
                pages.remove(i);
            } else if (page == activity) {
                return i;
            }
        }
        return -1;
    }
}
