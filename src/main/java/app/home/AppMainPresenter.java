/*
 * Drives the main screen. It builds the list of tab fragments, shows one tab at a time in the tab
 * container, and loads startup data from the network: version, splash ad, app config, user, points
 * and payment channels. attachView sets everything up in a fixed order. It first binds the
 * category view model, whose filter-dictionary results are cached through cacheFilterDic. It then
 * builds the tabs and posts a 50 ms delayed call that hands control back to the activity through
 * onPresenterReady. Each request adds its Disposable to the presenter's disposables, then pushes
 * results to the view or into shared singletons such as UserManager and OpenScreenAdConfig.
 * switchPage only works after attachView has filled the fragment list.
 */
package app.home;

import app.account.UserAuthRepository;
import app.api2.ApiRequestManager;
import app.common.MainThreadHelper;
import app.config.AppConfigManager;
import app.nft.api.ProductApiService;
import app.openscreen.OpenScreenAdConfig;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.tab.TabMarketFragment;
import app.util2.AppInfo;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.web.ImageUrlUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import art.i8.slhn.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.base.bean.AdInfoBean;
import com.brimetor.api.base.bean.AppConfigInfoBean;
import com.brimetor.api.base.bean.VersionInfo;
import com.brimetor.api.product.beans.FilterDicInfoBean;
import com.brimetor.api.product.beans.PointsInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.app.activity.AppMainActivity;
import com.brimetor.art.app.manager.AdManager;
import com.brimetor.art.base.common.FreeTradeAreaUtilKt;
import com.brimetor.art.base.manager.DiamondManager;
import com.brimetor.art.product.goods.viewmodel.GoodsCategoryViewModel;
import com.brimetor.art.product.manager.FilterDicManager;
import com.brimetor.art.product.trade.manager.TradeManager;

import app.common.ActivityUtils;
import app.util2.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.ClassifyUtil;

import result.ApiResult;

import user.UserManager;

import event.EventMessage;

import app.network.NetworkUtil;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AppMainPresenter extends BasePresenter<AppMainPresenter.AppMainView> {

    public interface AppMainView extends BaseView {
        void onTabSwitched(int pageIndex, Fragment frag);
        void showUserInfo(UserInfoBean userInfoBean);
        void showVersion(VersionInfo version);
        void showAppConfig(AppConfigInfoBean appConfigInfoBean);
    }

    /**
     * 底部模块切换
     */
    public int currentIndex = -1;

    /**
     * Ordered tab fragments: a position in this list is the pageIndex used by switchPage.
     * initTabPages rebuilds the list, so the indexes mean different tabs depending on the
     * free-trade flag.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Created on the first loadTrades call and reused by later calls.
     */
    public TradeManager tradeManager;

    /**
     * Detaches every fragment from the previous build, then recreates the list. The removals
     * commit with commitNowAllowingStateLoss, so they finish before the list is cleared.
     * currentIndex is reset to -1 so that the next switchPage does not hide a fragment from the
     * old list. With free trade enabled the tabs are 0 market and 1 mine. Otherwise they are 0
     * home, 1 market, 2 find and 3 mine.
     */
    public void initTabPages(Activity activity) {
        if(!fragments.isEmpty()) {
            FragmentManager manager = getHost().getSupportFragmentManager();
            for(Fragment frag : fragments) {
                // A fragment that was never added has nothing to remove from the fragment manager.
                if(!frag.isAdded()) {
                    continue;
                }
                boolean exist = manager.getFragments().contains(frag);
                if(exist) {
                    manager.beginTransaction().remove(frag).commitNowAllowingStateLoss();
                    LogUtils.info("##### AppMainPresenter_initTabPages，移除Frag: "+ frag);
                }
            }
        }
        fragments.clear();
        currentIndex = -1;

        // The flag decides the tab count, two or four. That count is the upper bound switchPage
        // checks pageIndex against.
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            fragments.add((Fragment) ARouter.getInstance().build("/module_app/fragment/tabMarketFragment").navigation(activity));
            fragments.add((Fragment) ARouter.getInstance().build("/module_app/fragment/tabMineFragment").navigation(activity));
        } else {
            fragments.add((Fragment) ARouter.getInstance().build("/module_app/fragment/tabHomeFragment").navigation(activity));
            fragments.add((Fragment) ARouter.getInstance().build("/module_app/fragment/tabMarketFragment").navigation(activity));
            fragments.add((Fragment) ARouter.getInstance().build("/module_app/fragment/tabFindFragment").navigation(activity));
            fragments.add((Fragment) ARouter.getInstance().build("/module_app/fragment/tabMineFragment").navigation(activity));
        }
    }

    /**
     * Set in attachView. The delayed refresh, the ad picture download, loadTrades (which casts it
     * to FragmentActivity) and receiver unregistration in detachView all use it.
     */
    public Activity activity;

    @Override
    public void attachView(ViewHost activity, AppMainView view) {
        // The base attach runs first so that getHost and getView are usable by the setup steps
        // below.
        super.attachView(activity, view);
        this.activity = activity;
        initCategoryViewModel(activity);

        initTabPages(activity);
        // The Runnable does not repost itself, so refreshMain runs once per attach, about 50 ms
        // later.
        MainThreadHelper.getInstance().postDelayed(periodicTask, 50);
    }

    @Override
    public void detachView() {
        // Drops the pending refresh so that onPresenterReady is not called after the view is
        // detached.
        MainThreadHelper.getInstance().removeCallbacks(periodicTask);
        if(receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
        super.detachView();
    }

    /**
     * Shows the tab at pageIndex and hides the previous one. Indexes outside the list, and the tab
     * already shown, are ignored. For example, with two tabs pageIndex 2 returns at once. On a
     * tab's first display the fragment gets args and is added to R.id.tab_content. After that it
     * is only shown, and args reach it only if it is a TabMarketFragment.
     */
    public void switchPage(int pageIndex, Bundle args) {
        LogUtils.info("##### AppMainPresenter_switchPage pageIndex: "+ pageIndex);
        int totalCount = fragments.size();
        if (pageIndex < 0 || pageIndex >= totalCount) {
            return;
        }

        if (currentIndex == pageIndex) {
            return;
        }

        Fragment frag = fragments.get(pageIndex);

        FragmentManager manager = getHost().getSupportFragmentManager();

        // The fragment is added under its class name as its tag.
        String tag = frag.getClass().getName();
        if(!frag.isAdded()) {
            manager.beginTransaction().remove(frag).commitNowAllowingStateLoss();

            // Arguments are set only before the first add. A shown fragment gets new args through
            // onArgumentsChanged instead.
            frag.setArguments(args);
            manager.beginTransaction().add(R.id.tab_content, frag, tag).commitNowAllowingStateLoss();
        } else {
            manager.beginTransaction().show(frag).commitNowAllowingStateLoss();

            if(frag instanceof TabMarketFragment) {
                ((TabMarketFragment) frag).onArgumentsChanged(args);
            }
        }

        // On the first switch currentIndex is -1, so there is nothing to hide.
        if(currentIndex != -1) {
            Fragment current = fragments.get(currentIndex);
            manager.beginTransaction().hide(current).commitNowAllowingStateLoss();
        }

        // currentIndex is updated last, so the hide step above still refers to the old tab.
        getView().onTabSwitched(pageIndex, frag);
        currentIndex = pageIndex;
    }

    public Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            refreshMain(activity);
        }
    };

    /**
     * Obtained from ViewModelProvider with the activity as owner, so the instance is tied to that
     * activity. Stays null until attachView.
     */
    public GoodsCategoryViewModel categoryViewModel;

    /**
     * Does nothing when ActivityUtils.isAlive reports false. Otherwise the activity must be an
     * AppMainActivity, or the cast fails.
     */
    public void refreshMain(Activity activity) {
        if(!ActivityUtils.isAlive(activity)) {
            return;
        }

        AppMainActivity mainActivity = (AppMainActivity) activity;
        mainActivity.onPresenterReady();
    }

    /**
     * Only starts the load. The result comes back through the live-data observer set in
     * initCategoryViewModel. Before attachView the view model is null and nothing happens.
     */
    public void refreshCategories() {
        GoodsCategoryViewModel viewModel = categoryViewModel;
        if(viewModel != null) {
            viewModel.loadFilterDicList();
        }
    }

    /**
     * Saves only a Success result whose data is a FilterDicInfoBean. Errors and other data types
     * leave the cached dictionary as it was.
     */
    public static void cacheFilterDic(ApiResult apiResult) {
        if(apiResult instanceof ApiResult.Success && apiResult.getData() instanceof FilterDicInfoBean) {
            FilterDicInfoBean body = (FilterDicInfoBean) apiResult.getData();
            FilterDicManager.Companion.getInstanceLazy().saveFilterDicInfo(body);
        }
    }

    /**
     * The observer is bound to the activity's lifecycle, so it only receives results while that
     * activity is active. The activity must be a FragmentActivity.
     */
    public final void initCategoryViewModel(Activity activity) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        categoryViewModel = new ViewModelProvider(fragmentActivity).get(GoodsCategoryViewModel.class);

        categoryViewModel.getFilterDicListLiveData().observe(fragmentActivity, (ApiResult apiResult) -> {
            AppMainPresenter.cacheFilterDic(apiResult);
        });
    }

    public BroadcastReceiver receiver;

    /**
     * With no network a toast is shown and no request is made. Otherwise the app's version name is
     * sent. A code of 1 passes the returned data to showVersion; any other code passes null. A
     * failed request leaves the view untouched.
     */
    public void checkAppVersion() {
        if (!NetworkUtil.isNetworkAvailable(getHost())) {
            ToastUtils.showToast(ClassifyUtil.getString(R.string.hint_net_error));
            return;
        }

        String versionName = AppInfo.getVersionName(false);
        ApiRequestManager.getInstance().checkVersion(versionName, new NetObserver<IApiResponse<VersionInfo>>() {
            @Override
            public boolean isEmpty(IApiResponse<VersionInfo> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onStart(Disposable d) {
                // Adds the subscription to the presenter's disposables.
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<VersionInfo> response) {
                if(response != null && response.getCode() == 1) {
                    VersionInfo profile = response.getData();
                    getView().showVersion(profile);
                } else {
                    getView().showVersion(null);
                }
            }
        });
    }

    /**
     * On a code-1 response, every OpenScreenAdConfig field is overwritten. A null body writes the
     * defaults: jump type 0, open 0, empty URLs, times 0 and duration 3. Any other code leaves the
     * stored ad as it was.
     */
    public void loadAd() {
        ApiRequestManager.getInstance().getAdInfo(new NetObserver<IApiResponse<AdInfoBean>>() {
            @Override
            public boolean isEmpty(IApiResponse<AdInfoBean> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<AdInfoBean> response) {
                if(response != null && response.getCode() == 1) {
                    AdInfoBean body = response.getData();

                    OpenScreenAdConfig adConfig = OpenScreenAdConfig.INSTANCE;
                    // The previous URL and local path are read before the setters below replace
                    // them, so they can be compared with the new picture.
                    String prePicUrl = adConfig.getAdImgUrl();
                    String preLocalPath = adConfig.getAdLocalFilePath();

                    int jumpType = 0;
                    int open = 0;
                    long relationId = 0;
                    String picUrl = "";
                    String defineUrl = "";
                    long startTime = 0;
                    long endTime = 0;
                    long duration = 3;
                    if(body != null) {
                        jumpType = body.getJumpType();
                        open = body.getIsOpen();
                        relationId = body.getRelationId();
                        picUrl = body.getPicUrl();
                        defineUrl = body.getDefineUrl();
                        startTime = body.getStartTime();
                        endTime = body.getEndTime();
                        duration = body.getDuration();
                    }
                    adConfig.setJumpType(jumpType);
                    adConfig.setOpen(open);
                    adConfig.setRelationId(relationId);
                    adConfig.setAdImgUrl(picUrl);
                    adConfig.setAdLinkUrl(defineUrl);
                    adConfig.setAdStartTime(startTime);
                    adConfig.setAdEndTime(endTime);
                    adConfig.setAdDuration(duration);

                    File localCacheFile = new File(preLocalPath);
                    // The picture is downloaded only for a non-empty URL. Any of three reasons
                    // triggers it: no earlier URL, a changed URL, or a missing cached file. For
                    // example, stored "a.jpg" and new "b.jpg" download, while the same URL with
                    // the file on disk skips the download.
                    if(!TextUtils.isEmpty(picUrl)) {
                        // 图片地址有改变或没有保存到本地缓存
                        if( TextUtils.isEmpty(prePicUrl) || !prePicUrl.equals(picUrl) || !localCacheFile.exists()) {
                            AdManager adManager = AdManager.Companion.getInstanceLazy();
                            // The URL from the response is passed through ImageUrlUtils.toImageUrl
                            // before the download.
                            String picUrlFull = ImageUrlUtils.toImageUrl(picUrl);
                            adManager.downloadAdPic(activity, picUrlFull);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the locally stored config version. On code 1 the raw JSON string is stored first, then
     * parsed into AppConfigInfoBean for the view. The stored config is logged for every non-null
     * response, whatever its code.
     */
    public void loadAppConfig(){
        String appConfigVersion = AppConfigManager.getInstance().getConfigVersion();
        ApiRequestManager.getInstance().getAppConfig(appConfigVersion, new NetObserver<IApiResponse<String>>() {
            @Override
            public boolean isEmpty(IApiResponse<String> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<String> response) {
                if(response == null) {
                    return;
                }
                if(response.getCode() == 1) {
                    String config = response.getData();
                    AppConfigManager.getInstance().saveConfigString(config);
                    AppConfigInfoBean appConfigInfoBean = JsonUtils.parseObject(config, AppConfigInfoBean.class);
                    getView().showAppConfig(appConfigInfoBean);
                }
                LogUtils.info("###### APP配置信息："+ JsonUtils.toJsonString(AppConfigManager.getInstance().getAppConfigInfo()));
            }
        });
    }

    /**
     * Without a login, or with an empty or "0" user id, the view gets null and no request is sent.
     * On code 1 the user is stored in UserManager, and the view is given the copy read back from
     * there. After that event 10001025 is posted.
     */
    public void loadUserInfo() {
        final boolean loggedIn = UserManager.getInstance().isLogin();
        final String userId = UserManager.getInstance().getUserId();
        if (!loggedIn || ClassifyUtil.isEmpty(userId) || "0".equals(userId)) {
            getView().showUserInfo(null);
            return;
        }

        UserAuthRepository.getInstance().getUserInfo(new NetObserver<IApiResponse<UserInfoBean>>() {
            @Override
            public boolean isEmpty(IApiResponse<UserInfoBean> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                getView().hideLoading();
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<UserInfoBean> response) {
                getView().hideLoading();
                if(response == null) {
                    return;
                }

                if(response.getCode() == 1) {
                    // The view is shown UserManager's copy, so it matches what other readers of
                    // UserManager see.
                    UserManager.getInstance().setUserInfo(response.getData());
                    getView().showUserInfo(UserManager.getInstance().getUserInfo());
                    EventBus.getDefault().post(new EventMessage<>(10001025));
                }
            }

        });
    }

    /**
     * The stored user changed: the view shows the cached user again, without a request.
     */
    public void refreshUserStatus() {
        // When logged out the view is left as it is, unlike loadUserInfo, which passes null.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        getView().showUserInfo(UserManager.getInstance().getUserInfo());
    }

    /**
     * Only for a logged-in user. isEmpty always returns false here, so ApiResponseHelper is not
     * consulted and onData does its own checks. The points are converted to a diamond map stored
     * in UserManager; the view is not notified.
     */
    public void loadPoints() {
        boolean loggedIn = UserManager.getInstance().isLogin();
        if (!loggedIn) {
            return;
        }

        ProductApiService.getInstance().getPointsInfo(new NetObserver<IApiResponse<PointsInfoBean>>() {
            @Override
            public boolean isEmpty(IApiResponse<PointsInfoBean> response) {
                return false;
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<PointsInfoBean> response) {
                if(response == null || response.getCode() != 1 || response.getData() == null) {
                    return;
                }

                PointsInfoBean body = response.getData();
                DiamondManager manager = DiamondManager.Companion.getInstance();
                Map<String, Double> map = manager.toDiamondMap(body);
                UserManager.getInstance().setDiamondMap(map);

            }
        });
    }

    /**
     * Only for a logged-in user. The activity must be a FragmentActivity. The callback ignores its
     * code, message and items, so results are not passed on.
     */
    public void loadTrades() {
        boolean loggedIn = UserManager.getInstance().isLogin();
        if (!loggedIn) {
            return;
        }
        if (tradeManager == null) {
            tradeManager = new TradeManager();
        }
        tradeManager.loadPayChannelList((FragmentActivity) activity, "app_main_page", Boolean.FALSE, "", (code, message, items) -> null);
    }
}
