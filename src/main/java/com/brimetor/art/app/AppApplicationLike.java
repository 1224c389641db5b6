/*
 * Runs app startup as Tinker's application delegate. onBaseContextAttached sets the flavor and
 * installs any hot-fix patch before other startup code runs. onCreate then runs process-wide setup
 * (AppInit, the signature check, login utils, Bugly), and runs the heavier init() chain only in
 * the process named by StringConstants.opaqueToken, or when the name cannot be read. init() runs
 * storage, routing, module, host and SDK setup in a fixed order, then queues background workers
 * and hands off to AppStarter.
 */
package com.brimetor.art.app;

import app.common.MainThreadHelper;
import app.common.ProtocolTips;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import art.i8.slhn.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.commonmodule.feature.user.CheckUserStatusManager;
import com.brimetor.art.app.manager.EnvDialogManger;
import com.brimetor.art.app.router.RouterConfigWorker;
import com.brimetor.art.app.alveria.AlveRiaWorker;
import com.brimetor.art.base.config.CheckUserStatusCallbackImpl;
import com.libs.platform.sdk.manager.PlatformSdk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import app.prefs.SafeStorage;
import app.router.RouteRewriter;
import app.api.ApiConfig;
import app.navigation.ActivityResultTracker;
import app.support.WorkEnqueuer;
import app.cache.AppConfigHolder;
import app.cache2.CacheManager;
import web.WebConfigManager;
import app.web.WebUrls;
import app.web.ImageUrlUtils;
import app.web.DownloadUrl;
import app.web2.X5WebManager;
import app.init.AppInit;
import app.util2.LogUtils;

import utils.AppSignature;
import app.util2.Md5Utils;

import art.i8.slhn.BuildConfig;
import appconfig.ServerUrlConfig;
import appconfig.StringConstants;

import java.lang.reflect.Method;
import java.util.Collections;

import user.UserManager;
import app.AppContext;
import app.config.LoginUtils;
import module.ModuleInitializer;
import patch.PatchManager;
import hotfix.TinkerLogImpl;
import provider.CacheProviderImpl;
import app.config.AppConfig;
import startup.AppStarter;
import refresh.RefreshHeaderImpl;
import refresh.RefreshFooterImpl;

public final class AppApplicationLike extends DefaultApplicationLike {


    /**
     * Expected certificate fingerprint passed to AppSignature by startSignCheck; if verification
     * against it fails, onCreate throws and startup stops.
     */
    private static final String CER_SHA = "35:B9:DF:38:1B:C6:BA:28:5A:F7:34:6D:51:BF:74:35:CC:8A:6F:1A";//正式渠道证书签名
    private static final String TAG = "##### AppApplicationLike ";//标签
    /**
     * Read once from BuildConfig.DEBUG when the class loads; it switches ARouter's log and debug
     * modes and Bugly's debug and development-device flags.
     */
    private static boolean IS_DEBUG = BuildConfig.DEBUG;//是否调试
    /**
     * Cache for getProcessName. Empty means not yet resolved, and it stays empty when every lookup
     * fails, so later calls try the lookup again.
     */
    private static String currentProcessName = "";//进程名称


    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //设置主题颜色
            layout.setPrimaryColorsId(R.color.color_02f4f4f4, android.R.color.transparent);
            // Runs each time a SmartRefreshLayout needs a header, so every layout gets the same
            // theme colours and a new RefreshHeaderImpl. The creators are set in a static block,
            // so they are registered as soon as this class loads.
            return new RefreshHeaderImpl(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterImpl(context));
    }

    public AppApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Returns the cached name when there is one. On API 28 and above it uses the public
     * Application.getProcessName(). On older releases it calls the hidden static
     * ActivityThread.currentProcessName() through reflection. Any failure is printed and
     * swallowed, and the method then returns the empty string.
     */
    public static String getProcessName() {

        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }

        if (Build.VERSION.SDK_INT >= 28) {

            currentProcessName = Application.getProcessName();

            return currentProcessName;
        }

        try {
            //通过反射获取当前进程的名字
            Class atClass = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());

            Method getProcessName = atClass.getDeclaredMethod("currentProcessName");

            // The method is not public, so access is forced before it is invoked with a null
            // receiver as a static call.
            getProcessName.setAccessible(true);

            Object value = getProcessName.invoke(null);
            // A null or non-string result leaves the cache empty, so the next call repeats the
            // reflective lookup.
            if (value instanceof String) {
                currentProcessName = (String) value;
            }
        } catch (Throwable throwable) {

            throwable.printStackTrace();
        }

        return currentProcessName;
    }

    private void initAppConfig() {
        WebConfigManager.getInstance().init(this.getApplication());
    }

    /**
     * Copies whatever hosts ServerUrlConfig holds at call time, so it must run after
     * restoreHostConfig in initHostConfig.
     */
    private void initBaseUrl() {
        WebUrls.setBaseUrl(ServerUrlConfig.webHost);
        ImageUrlUtils.setBaseUrl(ServerUrlConfig.imageHost);
        DownloadUrl.setBaseUrl(ServerUrlConfig.downloadHost);
    }


    /**
     * 配置Bugly（bugly）
     */
    private void initBugly() {

        CrashReport.initCrashReport(getApplication(), "YOUR_BUGLY_APP_ID", IS_DEBUG);

        /*设置开发设备*/
        CrashReport.setIsDevelopmentDevice(getApplication(), IS_DEBUG);

        CrashReport.setDeviceModel(getApplication(), Build.MODEL);
    }

    private void initHostConfig() {
        // Outside the product flavor, a host choice saved through EnvDialogManger is restored
        // first, so the URLs built below use it. The product flavor leaves ServerUrlConfig as it
        // is.
        if (!"product".equals(BuildConfig.FLAVOR)) {
            EnvDialogManger.getInstance().restoreHostConfig();
        }
        initHttpApi();
        initBaseUrl();
    }

    private void initHttpApi() {
        String baseUrl = null;
        if (ServerUrlConfig.apiPort > 0) {
            baseUrl = ServerUrlConfig.apiHost + ":" + ServerUrlConfig.apiPort + "/";
        } else {
            baseUrl = ServerUrlConfig.apiHost + "/";
        }
        String apiGatewayUrl = null;
        if (ServerUrlConfig.apiGatewayPort > 0) {
            apiGatewayUrl = ServerUrlConfig.apiGatewayHost + ":" + ServerUrlConfig.apiGatewayPort + "/";
        } else {
            apiGatewayUrl = ServerUrlConfig.apiGatewayHost + "/";
        }


        String pageUrl = null;

        if (ServerUrlConfig.publicPort > 0) {
            pageUrl = ServerUrlConfig.publicHost + ":" + ServerUrlConfig.publicPort + "/";
        } else {
            pageUrl = ServerUrlConfig.publicHost + "/";
        }
        String mediaUrl = null;
        if (ServerUrlConfig.filePort > 0) {
            mediaUrl = ServerUrlConfig.fileHost + ":" + ServerUrlConfig.filePort + "/";
        } else {
            mediaUrl = ServerUrlConfig.fileHost + "/";
        }

        AppContext.setHttpConfig(baseUrl, pageUrl, mediaUrl, BuildConfig.VERSION_NAME, new ApiConfig(baseUrl, apiGatewayUrl));
    }

    private void initModuleConfig() {

        /*配置日志模块*/
        LogUtils.setEnabled(BuildConfig.DEBUG);

        ModuleInitializer.init(getApplication(), BuildConfig.DEBUG, ServerUrlConfig.flavor);

    }

    private void initModuleRouterService() {
        // Registers the user-status callback, app config and cache provider on module singletons;
        // the provider is set before the CacheManager checks below are made.
        CheckUserStatusManager.INSTANCE.registerCallback(new CheckUserStatusCallbackImpl());
        AppConfigHolder.INSTANCE.setConfig(new AppConfig());
        CacheManager.INSTANCE.setProvider(new CacheProviderImpl());//设置缓存provider
        CacheManager instance = CacheManager.INSTANCE;
        // Installs the X5 web core only when exists2() reports true, passing the application
        // context and CacheManager's path.
        if (instance.exists2()) {
            X5WebManager.INSTANCE.installX5Core(getApplication().getApplicationContext(), instance.getPath());

        }

    }

    /**
     * 判断是否处于主进程中
     *
     * @param name 名字（包名）
     * @return 是否属于主进程
     */
    public static boolean isMainProcess(String name) {
        //获取当前进程名称
        String currentProcessName = getProcessName();
        // An unresolvable name counts as the main process, so init() still runs instead of being
        // skipped.
        if (TextUtils.isEmpty(currentProcessName)) return true;
        return name.equals(currentProcessName);
    }

    private void startSignCheck(Context context) {
        AppSignature signature = new AppSignature(context, CER_SHA);
        if (!(signature.verify())) {
            // A signature mismatch ends here with a thrown NullPointerException that leaves
            // onCreate uncaught.
            throw new NullPointerException("------ Signature error！------");
        }
    }

    /**
     * Steps run in this order: MMKV storage, ARouter, web config, modules, module services, hosts
     * and URLs, then the platform SDK. After these, routes are registered, the activity tracker is
     * attached, two workers are queued with empty input, and AppStarter is started last.
     */
    public void init() {

        MMKV.initialize(getApplication());
        initARouter();
        initAppConfig();
        initModuleConfig();
        initModuleRouterService();
        initHostConfig();
        initPlatformSdk();
        //路由链接处理
        RouteRewriter.INSTANCE.registerRouters();
        //记录Activity的生命周期
        getApplication().registerActivityLifecycleCallbacks(new ActivityResultTracker());
        //小程序配置
        WorkEnqueuer.enqueueWorker(getApplication(), AlveRiaWorker.class, Collections.emptyMap());
        //路由配置
        WorkEnqueuer.enqueueWorker(getApplication(), RouterConfigWorker.class, Collections.emptyMap());

        // 使用已有的函数设置用户 ID
        CrashReport.setUserId(UserManager.getInstance().getUserId());
        AppStarter.INSTANCE.start(getApplication());
    }


    /**
     * 配置ARouter
     */
    public void initARouter() {
        //如果是调试模式,开启日志和调试
        if (IS_DEBUG) {
            // Logging and debug mode are switched on before ARouter.init(), since ARouter needs
            // them set before it initializes.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(getApplication());
    }

    public void initPlatformSdk() {
        //全局配置
        PlatformSdk.getInstance().init(getApplication(), BuildConfig.DEBUG, new PlatformSdk.RootCheckCallback() {
            @Override
            public void onRootCheck(boolean isRoot) {
                // PlatformSdk calls this with the root-check outcome. The flag is stored under the
                // MD5 of "MOBILE_IS_ROOT", the same key AppLauncherActivity reads.
                LogUtils.info("###### AppApplicationLike ----- isRoot: " + isRoot);
                SafeStorage.getInstance().put(Md5Utils.md5OfString("MOBILE_IS_ROOT"), isRoot);
            }
        });
        ProtocolTips.isEnabled();
    }


    /**
     * 在onBaseContextAttached()中初始化热修复框架
     */
    @Override
    public void onBaseContextAttached(Context base) {
        // The Tinker delegate's own attach step runs before the flavor and patch setup below.
        super.onBaseContextAttached(base);

        /**
         * 初始化flavor
         */
        AppInit.initFlavor(base);

        // Patch setup runs in this order: attach this delegate, prepare, enable logging, set
        // Tinker's logger, install the patch, then obtain the Tinker instance for the application.
        PatchManager.attach(this);
        PatchManager.prepare();
        //开启调试/日志打印
        PatchManager.setEnabled(true);
        TinkerInstaller.setLogIml(new TinkerLogImpl());
        //installPatch()修复补丁
        PatchManager.install(this);
        Tinker.with(this.getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // AppInit and the signature check run in every process, before any main-process-only work.
        AppInit.init(getApplication());

        /**
         * 签名验证
         */
        startSignCheck(getApplication());

        /**
         * 初始化主线程处理程序
         */
        MainThreadHelper.getInstance().resetHandler();

        // Timing starts after the signature check, so the logged duration covers login setup,
        // Bugly and init() only.
        long start = System.currentTimeMillis();

        LoginUtils.init(getApplication(), BuildConfig.DEBUG, ServerUrlConfig.flavor);


        /**
         * 配置Bugly
         */
        initBugly();


        /**
         * 初始化
         */
        if (isMainProcess(StringConstants.opaqueToken)) {
            // Other processes finish startup after Bugly and skip every step in init().
            init();
        }

        LogUtils.info(TAG + " 初始化耗时：" + (System.currentTimeMillis() - start));

    }

}
