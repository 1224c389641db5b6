/*
 * Runs the app's main tabbed screen. It builds a bottom navigation bar in one of two layouts: four
 * tabs normally, or only market and mine when the free-trade area is enabled. It asks
 * AppMainPresenter to load data and switch pages, and the presenter reports back through the
 * AppMainView callbacks. Delayed runnables on MainThreadHelper and EventBus message codes trigger
 * reloads of the version, config, user and trade data. On every resume a root check shows or
 * clears a blocking dialog. Shared state ties it together: currentPageIndex, navItems and
 * pendingTabIndex. navItems has to be rebuilt before a tab is selected, because index clamping and
 * tab colouring both read it.
 */
package com.brimetor.art.app.activity;

import app.common.DialogHelper;
import app.common.MainThreadHelper;
import app.common.PermissionUtils;
import app.common.ProtocolTips;
import app.config.AppConfigManager;
import app.config.PayChannelCache;
import app.config.UpdateManager;
import app.cache2.CacheManager;
import app.home.AppMainPresenter;
import app.prefs.SafeStorage;
import app.prefs.SecureStore;
import app.prefs2.AppMmkvPrefs;
import app.support.ViewModelFactories;
import app.support.WorkEnqueuer;
import app.util2.AppInfo;
import app.util2.LogUtils;
import app.util3.ContextKt;
import app.util3.ScreenUtils;
import app.util3.TextViewUtil;
import app.util3.ValueChecksKt;
import app.util3.RxKt;
import app.web2.X5WebManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import art.i8.slhn.R;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.Md5Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.basemodule.utils.BaseTextViewUtilsKt;
import com.brimetor.api.base.bean.AppConfigInfoBean;
import com.brimetor.api.base.bean.VersionInfo;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.app.game.GameAppManager;
import com.brimetor.art.app.manager.AdManager;
import com.brimetor.art.app.manager.ReplaceProtocolManager;
import com.brimetor.art.app.pagedialog.main.MainPageAdManager;
import com.brimetor.art.app.router.RouterViewModel;
import com.brimetor.art.app.alveria.AlveRiaViewModel;
import com.brimetor.art.base.common.FreeTradeAreaUtilKt;
import com.brimetor.art.product.widgets.menu.GoodsFilterMenuTool;
import com.brimetor.art.uc.address.viewmodel.RequestAddressWorker;
import com.brimetor.art.x5.web.x5webview.core.X5CoreWorker;
import com.libs.platform.sdk.manager.PlatformSdk;
import com.tencent.bugly.crashreport.CrashReport;

import chat.UserChatHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import backpress.BackPressHandler;

import user.UserManager;

import mvp.BaseMvpActivity;

import org.greenrobot.eventbus.ThreadMode;

import nav.NavItem;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import art.i8.slhn.BuildConfig;

import appconfig.ServerUrlConfig;

import touch.TouchListener;

import kotlin.Unit;


import router.ArouterNavigator;

import app.util2.FileUtils;

@Route(path = "/module_app/activity/homeActivity")
public class AppMainActivity extends BaseMvpActivity<AppMainPresenter, AppMainPresenter.AppMainView> implements AppMainPresenter.AppMainView {

    /**
     * Holds the last tab fragment that implemented TouchListener, set in onTabSwitched. It
     * receives every touch before normal dispatch and decides how back press behaves. Switching to
     * a fragment that does not implement the interface leaves the previous one in place.
     */
    public TouchListener touchListener;
    @BindView(R.id.tab_content)
    public FrameLayout rootView;
    @BindView(R.id.tab_btm_layout)
    public RelativeLayout btmRootView;
    @BindView(R.id.ll_navi_home)
    public LinearLayout homeLl;
    @BindView(R.id.ll_navi_market)
    public LinearLayout marketLl;
    @BindView(R.id.ll_navi_blind_box)
    public LinearLayout findLl;
    @BindView(R.id.ll_navi_mine)
    public LinearLayout mineLl;
    @BindView(R.id.iv_navi_home)
    public LottieAnimationView mIvNaviHome;
    @BindView(R.id.iv_navi_market)
    public LottieAnimationView mIvNaviMarket;
    @BindView(R.id.iv_navi_blind_box)
    public LottieAnimationView mIvNaviPelnoVel;
    @BindView(R.id.iv_navi_mine)
    public LottieAnimationView mIvNaviMine;
    @BindView(R.id.tv_navi_home)
    public TextView mTvNaviHome;
    @BindView(R.id.tv_navi_market)
    public TextView mTvNaviMarket;
    @BindView(R.id.tv_navi_blind_box)
    public TextView mTvNaviPelnoVel;
    @BindView(R.id.tv_navi_mine)
    public TextView mTvNaviMine;
    @BindView(R.id.main_free_trade_bg)
    public AppCompatImageView mainFreeTradeBg;
    @BindView(R.id.main_free_trade_content)
    public TextView freeTradeContent;
    @BindView(R.id.main_free_trade_cl)
    public ConstraintLayout freeTradeCl;
    @BindView(R.id.iv_mine_red_point)
    public ImageView mIvMineRedPoint;

    /**
     * Set to true only at the end of loadAllData. Until then, event 10001016 does not reload the
     * config.
     */
    public boolean pageReady = false;
    /**
     * Keeps showProtocolIfNeeded to one dialog. It is reset to false when event 10001001 arrives,
     * so the check can run again for the newly loaded user.
     */
    public boolean protocolShown = false;

    /**
     * Presenter page position. In free-trade mode position 0 is market and position 1 is mine.
     * Otherwise positions 0 to 3 are home, market, find and mine.
     */
    public int currentPageIndex = 0;
    public int childTabPageIndex = 0;
    /**
     * Kept in the same order as presenter positions, so index i in updateNavColors colours the tab
     * shown at position i.
     */
    public List<NavItem> navItems = new ArrayList<>();

    /**
     * -1 means no pending tab. requireLogin stores the tab the user tried to open, and event
     * 10001001 resumes it.
     */
    public int pendingTabIndex = -1;
    /**
     * True while a deep-link uri is waiting for its delayed handling. This stops a second
     * handleIntentExtras inside that window from scheduling the same uri twice.
     */
    public boolean uriHandled = false;
    /**
     * Parsed from the "type" extra and put into the market and find page bundles. If a later value
     * does not parse, the previous one is kept.
     */
    public int tabType = 0;

    @Override
    public AppMainPresenter createPresenter() {
        return new AppMainPresenter();
    }

    @Override
    public AppMainPresenter.AppMainView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_home;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void bindListeners() {
    }


    @Override
    public void initData() {
        // Permission requests and the first data load happen only when protocol tips are enabled.
        // The chat SDK below is initialised either way.
        if (ProtocolTips.isEnabled()) {
            // 申请存储权限
            PermissionUtils.requestStoragePermissionsIfDenied(this);
            MainThreadHelper.getInstance().postDelayed(() -> loadAllData(), 300);
        }
        UserChatHelper userChatManager = UserChatHelper.INSTANCE;
        // SDK, config and channel are set up in this order before initUserChat binds the user
        // about two seconds later.
        userChatManager.initSdk(getApplication());
        userChatManager.initConfig(getApplication());
        userChatManager.initChannel(getApplication(), BuildConfig.channel);
        RxKt.subscribeWithLifecycle(this, 2000, disposable -> initUserChat(disposable));

        if (UpdateManager.getInstance().shouldShowCheatTip()) {
            // The cheat tip is marked as shown only when its button is pressed, so if the dialog
            // is closed another way it can appear again.
            DialogHelper.showCloseableDialog(
                    this,
                    getString(R.string.dialog_title_wxts),
                    getString(R.string.cheat_tip),
                    false,
                    false,
                    getString(R.string.i_know),
                    -1,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UpdateManager.getInstance().markCheatTipShown();
                        }
                    }
            );
        }

        MainPageAdManager.INSTANCE.registerAndRequestMainPageDialog(this, Collections.emptyMap());
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Staggers the reloads while the page is visible: version, config and router at 1 s, user
        // info at 2 s, and trades plus points through scheduleDataRefresh.
        if (ProtocolTips.isEnabled()) {
            MainThreadHelper.getInstance().postDelayed(refreshRunnable, 1000);
            MainThreadHelper.getInstance().postDelayed(userInfoRunnable, 2000);
            scheduleDataRefresh();
        }
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // Drops the refreshes still pending from onPageVisible so they do not fire while hidden.
        // Posting 10001041 makes onMessageEvent call refreshCategories.
        MainThreadHelper.getInstance().removeCallbacks(refreshRunnable);
        MainThreadHelper.getInstance().removeCallbacks(userInfoRunnable);
        requestAlveRia();
        postReloadEvent();
    }

    // ---------- 生命周期 ----------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Deep-link extras from the launching intent are read shortly after creation, not inside
        // onCreate itself.
        scheduleInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        logVersionInfo();
        // Runs on every resume, so a root warning is shown again or cleared each time the screen
        // returns to the front.
        UserManager.getInstance().refreshUserInfo();
        checkRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseTextViewUtilsKt.hideKeyboard(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MainThreadHelper is a shared instance, so every runnable this activity posted must be
        // removed here. Otherwise it could still run against a destroyed activity.
        MainThreadHelper.getInstance().removeCallbacks(goHomeRunnable);
        MainThreadHelper.getInstance().removeCallbacks(configRunnable);
        MainThreadHelper.getInstance().removeCallbacks(noopRunnable);
        MainThreadHelper.getInstance().removeCallbacks(refreshRunnable);
        MainThreadHelper.getInstance().removeCallbacks(userInfoRunnable);
        // This clears sticky events on the default bus for the whole app, not only those this
        // screen posted.
        EventBus.getDefault().removeAllStickyEvents();
        DialogHelper.dismissCurrentUpdateDialog();
        AppConfigManager.getInstance().resetConfigFlags(); // 重置请求配置标记
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that handleIntentExtras and getIntent below read the new
        // extras rather than the launch ones.
        setIntent(intent);
        handleIntentExtras(); // 处理外链跳转逻辑
        Bundle extras = getIntent().getExtras();
        // The tab is switched only when the caller passed "currentPageIndex". Other extras, such
        // as uri or tab, are handled by handleIntentExtras alone.
        boolean hasPageIndex = extras != null && extras.containsKey("currentPageIndex");
        if (extras != null && !extras.isEmpty()) {
            // A missing key keeps the current index. With free trade enabled, both indexes are
            // forced to 0 whatever the extras say.
            currentPageIndex = extras.getInt("currentPageIndex", currentPageIndex);
            childTabPageIndex = extras.getInt("childTabPageIndex", 0);
            // 第一优先级：优先判断免费交易区
            if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
                currentPageIndex = 0;
                childTabPageIndex = 0;
            }
        }
        // 底部菜单没有那么多页面
        LogUtils.info("##### MainActivity   currentPageIndex: " + currentPageIndex + ", childTabPageIndex: " + childTabPageIndex);
        if (currentPageIndex < 0) {
            currentPageIndex = 0;
        }
        // Clamps to the last nav item. For example, an index of 5 with four nav items becomes 3,
        // and selectTab(3) opens mine.
        if (currentPageIndex > (navItems.size() - 1)) {
            currentPageIndex = navItems.size() - 1;
        }
        if (hasPageIndex) {
            selectTab(currentPageIndex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // On API 28 and above, the saved-state registry entry is measured by parcelling it. If it
        // reaches 200,000 bytes the whole entry is removed, which keeps outState small but loses
        // everything stored under that key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 限制保存状态的大小
            Bundle navState = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (navState != null) {
                int size = measureBundleSize(navState);
                if (size >= 200_000) {   // 超过 200KB 就清掉
                    outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key");
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        super.onMessageEvent(event);
        if (event == null) return;
        // Debounce: any pending config reload is cancelled and a new one is posted 1 s later, so a
        // burst of these events causes one loadAppConfig.
        if (event.getCode() == 10001016) {
            if (pageReady) {
                MainThreadHelper.getInstance().removeCallbacks(configRunnable);
                MainThreadHelper.getInstance().postDelayed(configRunnable, 1000);
            }
        } else if (event.getCode() == 10001001 ||
                event.getCode() == 10001034) {
            // Both codes reload the user. Only 10001001 also requests the page ad dialog again,
            // re-arms the protocol dialog and resumes a tab saved by requireLogin.
            getPresenter().loadUserInfo();
            if (event.getCode() == 10001001) {
                MainPageAdManager.INSTANCE.registerAndRequestMainPageDialog(this, Collections.emptyMap());
                protocolShown = false;
                // 如果当时待跳转 Tab=“我的”，此刻继续
                if (pendingTabIndex == 4) {
                    pendingTabIndex = -1;
                    selectMineTab();
                } else if (pendingTabIndex == 2) {
                    pendingTabIndex = -1;
                }
            }
        } else if (event.getCode() == 10001002) {
            // goHomeRunnable leaves the tab alone unless the mine page is showing.
            MainThreadHelper.getInstance().postDelayed(goHomeRunnable, 250);
        } else if (event.getCode() == 10001024) {
            getPresenter().loadUserInfo();
        } else if (event.getCode() == 10001025) {
            getPresenter().refreshUserStatus();
        } else if (event.getCode() == 10001028) {
            LogUtils.info("##### --------------- 网关发生改变 ------------- ");
            if (isDestroyed() || isFinishing()) return;
        } else if (event.getCode() == 10001037) {
            MainThreadHelper.getInstance().postDelayed(noopRunnable, 800);
            MainThreadHelper.getInstance().postDelayed(noopRunnable, 2000);
        } else if (event.getCode() == 10001033) {
            // 如果显示主页新版本需要更新
            if (UpdateManager.getInstance().hasNewVersion()) {
                mIvMineRedPoint.setVisibility(View.VISIBLE);
            } else {
                mIvMineRedPoint.setVisibility(View.GONE);
            }
        } else if (event.getCode() == 10001040) {
            // The delayed postRootEvent posts 10001016, which, once pageReady is true, reloads the
            // config about 1 s after that.
            UserManager.getInstance().refreshUserInfo();
            requestAlveRia();
            RxKt.subscribeWithLifecycle(this, 1000, disposable -> postRootEvent(disposable));
        } else if (event.getCode() == 10001041) {
            getPresenter().refreshCategories();
        }
    }

    /**
     * The presenter has built the tab pages: lay out the bottom bar, then show the current tab.
     */
    public void onPresenterReady() {
        // refreshUi rebuilds navItems first, so selectTab and the later colour update work on the
        // current tab layout.
        refreshUi();
        selectTab(currentPageIndex);
    }

    /**
     * A goods filter menu opened on one tab is closed before another tab shows.
     */
    public final void dismissPopups() {
        GoodsFilterMenuTool.Companion.dismiss();
    }

    @Override
    public void refreshUi() {
        // Rebuilding navItems may also turn free trade off when the stored switch is "0".
        rebuildNavItems();
        // 如果主页新版本需要更新
        if (UpdateManager.getInstance().hasNewVersion()) {
            mIvMineRedPoint.setVisibility(View.VISIBLE);
        } else {
            mIvMineRedPoint.setVisibility(View.GONE);
        }
        // 显示需要显示的广告，没有广告不显示
        loadAd();
    }

    @Override
    public void showUserInfo(UserInfoBean user) {
        // The crash report user id comes from UserManager, not from the user bean passed in.
        CrashReport.setUserId(UserManager.getInstance().getUserId());
        if (PayChannelCache.getInstance().isPayChannelOpen()) {
            // Trades are reloaded about 1.2 s later, and only while the pay channel is open.
            RxKt.subscribeWithLifecycle(this, 1200, disposable -> refreshTrades(disposable));
        }
        showProtocolIfNeeded();
    }

    @Override
    public void showAppConfig(AppConfigInfoBean model) {
        if (model == null) return; // 避免空指针闪退
        if (isDestroyed() || isFinishing()) return;
        // 投放区开关
        String remoteFlag = model.getFreeTradeAreaSwitch();
        String localFlag = AppConfigManager.getInstance().getFreeTradeAreaSwitch();
        boolean isLocalEmpty = !ValueChecksKt.hasContent(localFlag);
        boolean isFreeTradeOpen = ValueChecksKt.hasContent(remoteFlag);
        boolean changedToClose = isLocalEmpty && isFreeTradeOpen && Objects.equals(remoteFlag, "0");
        if (changedToClose && FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            FreeTradeAreaUtilKt.setFreeTradeEnabled(false);
            rebuildNavItems();
            getPresenter().initTabPages(this);
            selectHomeTab();
        }

        String countryAddressUrl = model.getAddressUrl();
        // 优化重复地址下载请求
        if (ValueChecksKt.hasContent(countryAddressUrl)) {
            String urlCache = (String) SecureStore.getInstance().getOrDefault("sp_remote_json_url", "");
            String pathCache = (String) SecureStore.getInstance().getOrDefault("sp_local_json_path", "");
            boolean exists = FileUtils.isFileExists(new File(pathCache));
            if (!urlCache.equals(countryAddressUrl) || !exists) {
                SecureStore.getInstance().put("sp_remote_json_url", countryAddressUrl);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("remote_json_url", countryAddressUrl);
                WorkEnqueuer.enqueueWorker(getApplicationContext(), RequestAddressWorker.class, paramsMap);
            }
        }

        // 优化x5下载
        String x5DownloadPath = model.getX5apk();
        // The X5 kernel is fetched when its URL is new or nothing is cached, unless the cache
        // reports progress 100. The URL is saved first, so a repeat of the same config does not
        // queue it twice once it is cached.
        if (ValueChecksKt.hasContent(x5DownloadPath)
                && (!AppMmkvPrefs.INSTANCE.getX5KernelDownloadUrl().equals(x5DownloadPath) || !CacheManager.instance.isCached())
                && CacheManager.instance.getProgress() != 100) {
            // 重新下载文件
            AppMmkvPrefs.INSTANCE.setX5KernelDownloadUrl(x5DownloadPath);
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("remote_x5_core_url", x5DownloadPath);
            X5WebManager.INSTANCE.setTbsVersion(100);
            WorkEnqueuer.enqueueWorker(getApplicationContext(), X5CoreWorker.class, paramsMap);
        }
        // 先检测是否是维护状态
        if (model.getMaintainFlag() == 1) {
            DialogHelper.showMaintenanceDialog(this);
        }
        EventBus.getDefault().post(new EventMessage<>(10001015, model));
    }

    @Override
    public void showVersion(VersionInfo bean) {
        // A null version clears the stored update info but leaves the red dot as it was.
        if (bean == null) {
            UpdateManager.clearUpdateInfo();
            return;
        }
        UpdateManager.getInstance().saveVersionInfo(bean);
        DialogHelper.checkForUpdate(this, bean, true, false);
        if (UpdateManager.getInstance().hasNewVersion()) {
            mIvMineRedPoint.setVisibility(View.VISIBLE);
        } else {
            mIvMineRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSwitched(int position, Fragment fragment) {
        // position is the presenter page position, which has a different meaning in free-trade
        // mode. The new fragment's touch listener is reset whenever its tab is entered.
        this.currentPageIndex = position;
        if (fragment instanceof TouchListener) {
            touchListener = (TouchListener) fragment;
            touchListener.reset();
        }
        // 更新底部菜单颜色
        updateNavColors(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The current page index is passed along so the listener can react per tab. If the normal
        // dispatch throws, the exception is printed and the event is reported as unhandled.
        if (touchListener != null) {
            touchListener.dispatchTouch(ev, currentPageIndex);
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // ---------- 点击事件 ----------
    @Override
    public void onBackPressed() {
        // BackPressHandler gets the first chance. After that, default back handling runs only
        // while the current touch listener is enabled. Otherwise the task moves to the background
        // and the activity stays alive.
        if (BackPressHandler.checkBackPress(this)) {
            return;
        }
        if (touchListener != null && touchListener.isEnabled()) {
            super.onBackPressed();
        } else {
            try {
                // 退到后台
                moveTaskToBack(true);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug("这里偶现会抛出：java.lang.NullPointerException");
            }
        }
    }

    @OnClick({R.id.ll_navi_home, R.id.ll_navi_market, R.id.ll_navi_blind_box, R.id.ll_navi_mine})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_navi_home:
                selectHomeTab();
                break;
            case R.id.ll_navi_blind_box:
                selectFindTab();
                break;
            case R.id.ll_navi_market:
                selectMarketTab();
                break;
            case R.id.ll_navi_mine:
                // 未登录->拦截跳转登陆页
                if (requireLogin(4)) selectMineTab();
                break;
        }
    }

    /**
     * This is posted with a delay, so the activity may already be finishing when it runs.
     */
    public Runnable refreshRunnable = () -> {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        getPresenter().checkAppVersion();
        getPresenter().loadAppConfig();
        loadRouterConfig();
    };

    public Runnable userInfoRunnable = () -> getPresenter().loadUserInfo();
    public Runnable noopRunnable = () -> {
    };
    /**
     * Position 3 is mine in the four-tab layout, and position 1 is mine in the free-trade layout.
     */
    public Runnable goHomeRunnable = () -> {
        if (currentPageIndex == 3 || (FreeTradeAreaUtilKt.isFreeTradeEnabled() && currentPageIndex == 1)) {
            selectHomeTab();
        }
    };
    /**
     * Used only by the 10001016 debounce and removed in onDestroy.
     */
    public Runnable configRunnable = () -> {
        getPresenter().loadAppConfig();
    };

    public final void scheduleInit() {
        // The 300 passed here delays reading the intent extras until after creation.
        RxKt.subscribeWithLifecycle(this, 300, disposable -> initAfterSplashData(disposable));
    }

    private Unit initAfterSplashData(Disposable disposable) {
        handleIntentExtras();
        return null;
    }

    /**
     * The tab and type extras are applied at once, while a uri is handed to handleUriScheme about
     * 1 s later.
     */
    public final void handleIntentExtras() {
        if (getIntent() == null) return;
        if (getIntent().getExtras() == null) return;
        // 外链携带的 uri 参数
        String uriStr = getIntent().getExtras().getString("uri");
        // 外链跳转 Tab index
        String tabIndex = getIntent().getExtras().getString("tab");
        // 携带初始跳转子类型
        String type = getIntent().getExtras().getString("type");
        // 携带特定参数
        handleTabParams(tabIndex, type);
        // 延时透传 url/index 参数
        if (ValueChecksKt.hasContent(uriStr) && !uriHandled) {
            uriHandled = true;
            RxKt.subscribeWithLifecycle(this, 1000, disposable -> {
                handleUriScheme(uriStr, disposable);
                return null;
            });
        }
    }

    public final void handleTabParams(String tab, String type) {
        // A type that is not a number is printed and ignored, so tabType keeps its earlier value.
        // It is parsed before any select call, so the bundles built there carry the new value.
        if (ValueChecksKt.hasContent(type)) {
            try {
                tabType = Integer.parseInt(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the strings "0" to "3" switch tabs. A null or other tab value leaves the current
        // tab. Home and find also post the raw type string, under codes 10001051 and 10001030.
        if (Objects.equals(tab, "0")) {
            // 主页
            selectHomeTab();
            // home 初始子页面索引
            if (ValueChecksKt.hasContent(type)) {
                EventBus.getDefault().post(new EventMessage<>(10001051, type));
            }
        } else if (Objects.equals(tab, "1")) {
            // 交易
            selectMarketTab();
        } else if (Objects.equals(tab, "2")) {
            // 发现
            selectFindTab();
            // find 初始子页面索引
            if (ValueChecksKt.hasContent(type)) {
                EventBus.getDefault().post(new EventMessage<>(10001030, type));
            }
        } else if (Objects.equals(tab, "3")) {
            // 我的
            selectMineTab();
        }
    }

    /**
     * The presenter loads version, config, ad and user in order. pageReady becomes true only after
     * these requests are issued, which enables the config debounce.
     */
    private void loadAllData() {
        if (isDestroyed() || isFinishing()) return;
        getPresenter().checkAppVersion();
        getPresenter().loadAppConfig();
        getPresenter().loadAd();
        getPresenter().loadUserInfo();
        pageReady = true;
        scheduleDataRefresh();
    }

    public final void scheduleDataRefresh() {
        // Trades and points are loaded about 3 s after the call. onPageVisible and loadAllData can
        // each schedule this.
        RxKt.subscribeWithLifecycle(this, 3000, disposable -> refreshTradesAndPoints(disposable));
    }

    private Unit refreshTradesAndPoints(Disposable disposable) {
        getPresenter().loadTrades();
        getPresenter().loadPoints();
        return null;
    }

    private Unit initUserChat(Disposable disposable) {
        // A user is bound to chat only when a non-empty user id is stored. getUserId is expected
        // to return a non-null string here.
        if (!UserManager.getInstance().getUserId().isEmpty()) {
            UserChatHelper ucm = UserChatHelper.INSTANCE;
            ucm.bindUser(this, UserManager.getInstance().getUserId());
        }
        return null;
    }

    private Unit refreshTrades(Disposable disposable) {
        getPresenter().loadTrades();
        return null;
    }

    private Unit handleUriScheme(String uriStr, Disposable disposable) {
        GameAppManager.INSTANCE.handleSchemeUri(this, uriStr);
        // Clearing the flag after handling lets a later intent with a uri be handled again.
        uriHandled = false;
        return null;
    }

    public final void loadAd() {
        AdManager.Companion.getInstanceLazy().showAdIfReady(this);
    }

    public final void logVersionInfo() {
        String buildTime = ServerUrlConfig.buildTime;
        String versionName = AppInfo.getActualVersionName();
        new StringBuilder().append("##### [VERSION_TIME] ---- versionName：").append(versionName).append(", buildTime: ")
                .append(buildTime);
    }

    public final void checkRoot() {
        // The callback's result is stored before any UI change, and the dialog work is moved onto
        // the UI thread.
        PlatformSdk.getInstance().checkRoot(false, root -> onRootChecked(root));
    }

    private void onRootChecked(boolean root) {
        // The root result is kept under the MD5 of "MOBILE_IS_ROOT", not under that plain string.
        SafeStorage.getInstance().put(Md5Utils.md5OfString("MOBILE_IS_ROOT"), root);
        MainThreadHelper.getInstance().runOnUiThread(() -> applyRootResult(root));
    }

    private void applyRootResult(boolean root) {
        if (root) {
            showRootWarning();
        } else {
            dismissRootDialog();
        }
    }

    public Dialog rootWarningDialog = null;

    /**
     * The old dialog is dismissed first, so repeated positive checks leave at most one root
     * warning on screen.
     */
    public final void showRootWarning() {
        dismissRootDialog();
        rootWarningDialog = DialogHelper.showTextDialogWithActions(
                this,
                "风险提示",
                "本应用禁止在已被Root的设备上使用，给您带来的不便敬请谅解！",
                false,
                "取消",
                "重新检测",
                (view1, dialog) -> onRootDialogCancel(view1, dialog),
                (view2, dialog) -> onRootDialogRetry(view2, dialog)
        );
    }

    /**
     * Retry does not close the dialog itself. A new check either replaces it through
     * showRootWarning or dismisses it through applyRootResult.
     */
    private void onRootDialogRetry(View view, Dialog dialog) {
        checkRoot();
    }

    /**
     * Cancelling finishes the activity, so the app cannot be used on a rooted device except by
     * retrying.
     */
    private void onRootDialogCancel(View view, Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    public final void dismissRootDialog() {
        if (rootWarningDialog != null && rootWarningDialog.isShowing()) {
            rootWarningDialog.dismiss();
        }
    }

    public static Unit postRootEvent(Disposable disposable) {
        // Static, and it only posts 10001016, which reaches the config debounce in onMessageEvent.
        EventBus.getDefault().post(new EventMessage<>(10001016));
        return null;
    }

    public final void requestAlveRia() {
        AlveRiaViewModel viewModel = ViewModelFactories.obtainViewModel(this, AlveRiaViewModel.class);
        viewModel.requestData();
    }

    public final void loadRouterConfig() {
        RouterViewModel routerViewModel = ViewModelFactories.obtainViewModel(this, RouterViewModel.class);
        routerViewModel.requestData();
    }

    public void postReloadEvent() {
        EventBus.getDefault().post(new EventMessage<>(10001041));
    }

    public final void updateNavVisibility() {
        // Free-trade mode hides the home and find entries, leaving market and mine. This matches
        // the two navItems built in rebuildNavItems.
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            homeLl.setVisibility(View.GONE);
            marketLl.setVisibility(View.VISIBLE);
            findLl.setVisibility(View.GONE);
            mineLl.setVisibility(View.VISIBLE);
        } else {
            homeLl.setVisibility(View.VISIBLE);
            marketLl.setVisibility(View.VISIBLE);
            findLl.setVisibility(View.VISIBLE);
            mineLl.setVisibility(View.VISIBLE);
        }
    }

    public final void rebuildNavItems() {
        navItems.clear();
        // A stored switch of exactly "0" forces free trade off before the layout is chosen. Any
        // other value, including empty, leaves the current setting.
        boolean remoteFlag = Objects.equals(AppConfigManager.getInstance().getFreeTradeAreaSwitch(), "0");
        if (remoteFlag) {
            FreeTradeAreaUtilKt.setFreeTradeEnabled(false);
        }
        updateNavVisibility();
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            // Free-trade mode uses a floating 65 dp bar with 58 dp side margins and a 26 dp bottom
            // margin. The content gets no bottom margin and runs under the bar.
            ContextKt.setMargins(rootView, 0, 0, 0, 0);
            ContextKt.setSize(btmRootView, null, (float) ScreenUtils.dpToPx(65));
            TextViewUtil.setBackground(btmRootView, TextViewUtil.getColor(this, R.color.white), ScreenUtils.dpToPx(65));
            ContextKt.setMargins(btmRootView, ScreenUtils.dpToPx(58), 0, ScreenUtils.dpToPx(58), ScreenUtils.dpToPx(26));
            // 底部导航菜单 market、mine
            navItems.add(new NavItem(mTvNaviMarket, mIvNaviMarket, R.drawable.ic_tab_market_normal_free, R.drawable.ic_tab_market_selected_free));
            navItems.add(new NavItem(mTvNaviMine, mIvNaviMine, R.drawable.ic_tab_mine_normal_free, R.drawable.ic_tab_mine_selected_free));
        } else {
            // The normal layout uses a 70 dp bar docked at the bottom, and the content keeps a 70
            // dp bottom margin so it is not covered.
            ContextKt.setSize(btmRootView, null, (float) ScreenUtils.dpToPx(70));
            ContextKt.setMargins(rootView, 0, 0, 0, ScreenUtils.dpToPx(70));
            TextViewUtil.setBackground(btmRootView, TextViewUtil.getColor(this, R.color.white), 0.0F);
            ContextKt.setMargins(btmRootView, 0, 0, 0, 0);
            // 底部导航菜单 home、market、find、mine
            navItems.add(new NavItem(mTvNaviHome, mIvNaviHome, R.drawable.ic_tab_home_normal, R.drawable.ic_tab_home_selected));
            navItems.add(new NavItem(mTvNaviMarket, mIvNaviMarket, R.drawable.ic_tab_market_normal, R.drawable.ic_tab_market_selected));
            navItems.add(new NavItem(mTvNaviPelnoVel, mIvNaviPelnoVel, R.drawable.ic_tab_find_normal, R.drawable.ic_tab_find_selected));
            navItems.add(new NavItem(mTvNaviMine, mIvNaviMine, R.drawable.ic_tab_mine_normal, R.drawable.ic_tab_mine_selected));
        }
    }

    /**
     * Only navItems are touched. If selectedIndex matches no item, for example -1, every tab is
     * drawn in its normal colour and icon.
     */
    public final void updateNavColors(int selectedIndex) {
        int size = navItems.size();
        for (int i = 0; i < size; i++) {
            NavItem item = navItems.get(i);
            TextView textView = item.getTextView();
            LottieAnimationView imageView = item.getIconView();
            int colorRes;
            int iconRes;
            if (i == selectedIndex) {
                // 选中颜色
                colorRes = item.getSelectedColor();
                // Free-trade mode swaps only the text colours. The icons already differ because
                // the free-trade NavItems were built with their own drawables.
                if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
                    colorRes = item.getFreeSelectedColor();
                }
                textView.setTextColor(TextViewUtil.getColor(this, colorRes));
                iconRes = item.getSelectedIcon();
                imageView.setImageResource(iconRes);
            } else {
                // 默认颜色
                colorRes = item.getNormalColor();
                if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
                    colorRes = item.getFreeNormalColor();
                }
                textView.setTextColor(TextViewUtil.getColor(this, colorRes));
                iconRes = item.getNormalIcon();
                imageView.setImageResource(iconRes);
            }
        }
    }

    public void onTradeAreaChanged(int pageId) {
        String text;
        // The banner shows the free port name in free-trade mode and the activity port name
        // otherwise, over the matching background.
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            mainFreeTradeBg.setBackgroundResource(R.drawable.main_free_trade_bg);
            text = AppConfigManager.getInstance().getFreePortName();
            freeTradeContent.setText(text);
        } else {
            mainFreeTradeBg.setBackgroundResource(R.drawable.main_free_trade_activities_bg);
            text = AppConfigManager.getInstance().getActivityPortName();
            freeTradeContent.setText(text);
        }
        freeTradeCl.setVisibility(View.VISIBLE);
        freeTradeCl.setOnClickListener(AppMainActivity::onFreeTradeClick);
        // The first 1 s animation changes no property and only acts as a timer. The text then
        // fades over 350 ms and the container over 500 ms.
        freeTradeCl
                .animate()
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        freeTradeContent.animate().alpha(0f).setDuration(350).start();
                        freeTradeCl
                                .animate()
                                .setDuration(500)
                                .alpha(0f)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Alpha is restored before hiding, so the next call starts
                                        // with a fully visible banner.
                                        freeTradeCl.setAlpha(1.0f);
                                        freeTradeContent.setAlpha(1.0f);
                                        freeTradeCl.setVisibility(View.GONE);
                                    }
                                }).start();
                    }
                })
                .start();
        // 投放区进入后处理对应页面跳转逻辑
        updateNavVisibility();
        rebuildNavItems();
        // Pages are rebuilt for the new mode before selecting one. pageId 4 opens mine. Otherwise
        // free-trade mode goes to home, which redirects to market, and normal mode goes to market.
        getPresenter().initTabPages(this);
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            if (pageId == 4) {
                selectMineTab();
            } else {
                selectHomeTab();
            }
        } else {
            if (pageId == 4) {
                selectMineTab();
            } else {
                selectMarketTab();
            }
        }
    }

    public static void onFreeTradeClick(View view) {
    }

    public int measureBundleSize(Bundle bundle) {
        // Size is the length in bytes of the parcelled bundle. The parcel is recycled only after
        // marshall has copied its bytes.
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes.length;
    }

    /**
     * tab页之间切换
     */
    public void selectTab(int index) {
        // Indexes follow the four-tab numbering. Each select method maps them to free-trade
        // positions itself, and unknown values fall back to home.
        switch (index) {
            case 0:
                selectHomeTab();
                break;
            case 1:
                selectMarketTab();
                break;
            case 2:
                selectFindTab();
                break;
            case 3:
                selectMineTab();
                break;
            default:
                selectHomeTab();
                break;
        }
    }

    /**
     * 跳转首页
     */
    public void selectHomeTab() {
        dismissPopups();
        Bundle bundle = new Bundle();
        // 第一优先级：优先判断免费交易区
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            // 免费交易区跳转交易匹配页面
            selectMarketTab();
        } else {
            getPresenter().switchPage(0, bundle);
        }
    }

    /**
     * 跳转交易
     */
    public void selectMarketTab() {
        dismissPopups();
        // 第一优先级：优先判断免费交易区
        Bundle bundle = new Bundle();
        // 初始显示的子页面
        bundle.putInt("type", tabType);
        // 携带跳转交易的初始页面
        bundle.putInt("childTabPageIndex", childTabPageIndex);
        // Market sits at position 0 in free-trade mode and at 1 in the four-tab layout. Both get
        // the current tabType and childTabPageIndex.
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            getPresenter().switchPage(0, bundle);
        } else {
            getPresenter().switchPage(1, bundle);
        }
    }

    /**
     * 跳转发现
     */
    public void selectFindTab() {
        dismissPopups();
        Bundle bundle = new Bundle();
        // 初始显示的子页面
        bundle.putInt("type", tabType);
        // Always asks for position 2, passing the current tabType.
        getPresenter().switchPage(2, bundle);
    }

    /**
     * 跳转我的
     */
    public void selectMineTab() {
        dismissPopups();
        Bundle bundle = new Bundle();
        // 第一优先级：优先判断免费交易区
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            getPresenter().switchPage(1, bundle);
        } else {
            getPresenter().switchPage(3, bundle);
        }
    }

    /**
     * 没有登陆不给跳转相应业务
     */
    public final boolean requireLogin(int targetIdx) {
        // 未登录->拦截跳转登陆页
        if (!UserManager.getInstance().isLogin()) {
            if (currentPageIndex == 3) {
                selectHomeTab();
            }
            // 记住用户想去的 Tab，但暂时留在原地
            pendingTabIndex = targetIdx;
            // 跳转登陆页
            ArouterNavigator.navigate(this, "/module_uc/activity/loginActivity");
            // 停在原地
            return false;
        }
        return true;
    }

    public final void showProtocolIfNeeded() {
        int gdprFlag = UserManager.getInstance().getProtocolFlag();
        // The dialog opens only while the user's protocol flag is 0, and at most once until event
        // 10001001 resets protocolShown.
        if (gdprFlag != 0 || protocolShown) return;
        protocolShown = true;
        ReplaceProtocolManager.INSTANCE.showProtocolDialog(this);
    }

}
