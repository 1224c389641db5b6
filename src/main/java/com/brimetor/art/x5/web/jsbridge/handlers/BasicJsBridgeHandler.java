/*
 * Turns JSON messages sent from an H5 page into native actions for a hosting activity, such as
 * navigation, login, token replies, status bar changes, sharing and real-name checks.
 * dispatchAction parses the request, maps its action string to a BasicJsBridgeActions constant and
 * runs the matching branch. Most branches first pass a per-key time throttle kept in
 * lastCallTimes. Replies go back by wrapping a JSON string with
 * WebBridgeScripts.buildQzBridgeScript and evaluating it on whichever WebView type the view is. A
 * lifecycle observer uses the loginPending/pendingRequest pair set by the login branches, and on
 * destroy it disposes network subscriptions and clears queued tasks.
 */
package com.brimetor.art.x5.web.jsbridge.handlers;

import user.UserManager;
import mvp.BaseMvpActivity;
import chat.UserChatHelper;
import app.util2.AppInfo;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.router.ActivityStack;
import app.router.LoginGuard;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import app.util3.LogKt;
import event.EventMessage;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.common.PermissionUtils;
import app.account.UserAuthRepository;
import calvotia.AppRouter;
import router.ArouterNavigator;
import app.util3.ScreenUtils;
import app.util2.Md5Utils;
import app.util3.StatusBarUtils;
import com.alibaba.fastjson.TypeReference;
import app.common.ActivityUtils;
import utils.BitmapUtils;
import app.common.ImageSaveUtils;
import app.account.LoginChecker;
import app.util2.ToastUtils;
import app.webview.WebBridgeScripts;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetor.api.uc.bean.AuthenticationInfoBean;
import com.brimetor.art.base.jsbridge.beans.JsNotifyRefreshBean;
import com.brimetor.art.base.jsbridge.beans.JsOrderBean;
import com.brimetor.art.base.manager.ShareManager;
import com.brimetor.art.base.manager.WebViewManager;
import com.brimetor.art.x5.web.BasicJsBridgeDataBean;
import com.brimetor.art.x5.web.jsbridge.BasicJsBridgeActions;
import com.brimetor.art.x5.web.jsbridge.beans.BaseJsDataBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsAlbumBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsBrandBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsCreatorBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsPointAlbumBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsRealNameCertBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsSaleResultBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsShareBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsStatusBarBean;
import com.brimetor.art.x5.web.jsbridge.beans.JsTokenBean;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance is bound to a single activity and view; the constructor registers the lifecycle
 * observer, so creating a second handler for the same activity adds a second observer.
 */
public class BasicJsBridgeHandler {

    /**
     * Host activity, despite the field name; it is used for navigation, finish(), permission
     * requests and liveness checks.
     */
    public FragmentActivity fragment;
    /**
     * Held as a plain View so that either android.webkit.WebView or com.tencent.smtt.sdk.WebView
     * can be used; replies are sent only when the view is one of those two types.
     */
    public View webView;
    /**
     * Set by the login branches (ACTION_10000004 and the login path of ACTION_10000005) and
     * cleared in onResume, so at most one pending login is tracked at a time.
     */
    public boolean loginPending = false;
    /**
     * Raw request JSON of the latest login request; its callback name tells the page which JS
     * action receives the token reply.
     */
    public String pendingRequest;
    /**
     * Collects network subscriptions started in verifyAuthentication so releaseResources can
     * dispose them when the activity is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores the host and view, then ties cleanup and the pending-login follow-up to the host
     * activity's lifecycle.
     */
    public BasicJsBridgeHandler(FragmentActivity fragment, View webView) {
        this.fragment = fragment;
        this.webView = webView;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                // 只处理从WebView 发起的等待登录
                if(loginPending){
                    // Cleared before any reply is sent, so a later resume does not send a second
                    // reply for the same login request.
                    loginPending = false;
                    String tokenStr = UserManager.getInstance().getToken();
                    // The reply from onResume goes out only when no token exists, for example when
                    // the user leaves the login page without logging in, so the page still gets an
                    // answer with an empty token. When a token is present, onResume sends nothing
                    // and the token reaches the page through the LoginGuard success callback.
                    if(TextUtils.isEmpty(tokenStr)){
                        // 未获取到Token时也回传给H5
                        sendTokenToWebView(webView,pendingRequest);
                    }
                }
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Runs when the host activity is destroyed; releaseResources disposes
                // subscriptions and clears session references so they stop reaching the dead page.
                LogKt.debugLog("JsBridge","WebView 页面关闭");
                // 页面关闭时释放资源，避免持有页面导致内存泄漏
                releaseResources();
            }
        });
    }

    /**
     * Each ACTION_20000001 task is held through a SoftReference, which the garbage collector may
     * clear under memory pressure; the list is emptied in releaseResources.
     */
    public List<SoftReference<WebActionTask>> sessions = new ArrayList<>();
    /**
     * Expects JSON with an "action" field; a parse failure or a missing action returns with no
     * effect. Unmatched actions fall into the default branch and are ignored.
     */
    public void dispatchAction(String reqJson) {
        // 将接收到的JS数据解析取出
        BasicJsBridgeDataBean requestParams = JsonUtils.parseObject(reqJson,BasicJsBridgeDataBean.class);
        String reqAction = requestParams == null ? "" : requestParams.getAction();
        if (TextUtils.isEmpty(reqAction)) return;
        LogUtils.info("####### JsBridge ----- reqAction: " + reqAction);

        // Maps the raw action string to an enum constant; each case below reads its own typed
        // payload by parsing the whole request again with a TypeReference.
        BasicJsBridgeActions action = BasicJsBridgeActions.getAction(reqAction);
        switch (action) {
            case ACTION_10000001: { // 发售操作结果
                // The throttle runs before the liveness check, so a rejected repeat never touches
                // the activity.
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                if (!ActivityUtils.isAlive(fragment)) return; // 检查 Activity 是否有效
                BaseJsDataBean<JsSaleResultBean<JsSaleResultBean.ProductDataBean>> jsonObject = JsonUtils.parseObjectWithType(reqJson,
                        new TypeReference<BaseJsDataBean<JsSaleResultBean<JsSaleResultBean.ProductDataBean>>>() {
                        });
                // 空安全检查：避免空指针
                if (jsonObject != null &&
                        jsonObject.getData() != null &&
                        jsonObject.getData().getData() != null) {

                    // Nested shape is data.data; a null at any level skips the whole branch,
                    // including the refresh event and finish().
                    JsSaleResultBean.ProductDataBean resultData = jsonObject.getData().getData();
                    String orderId = resultData.getOrderId();
                    // 订单ID为空时不跳转订单详情
                    if (!TextUtils.isEmpty(orderId)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("targetFrom", 1000);
                        bundle.putString("orderId", orderId);
                        bundle.putBoolean("isRefreshMineInfo", true);
                        ArouterNavigator.navigate(fragment, "/module_product/activity/artOrderDetailActivity", bundle);
                    }
                    // 刷新详情页面
                    AppRouter.getInstance().postNavigationEvent("i8art_refreshArtDetail", "i8art_refreshAlbumDetail");
                    // Closes the web page whenever the nested result is present, even when no
                    // order ID was given and no navigation happened.
                    fragment.finish();
                }
                break;
            }
            case ACTION_10000002: { // 盲盒交易结果
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                if (!ActivityUtils.isAlive(fragment)) return; // 检查 Activity 是否有效
                BaseJsDataBean<JsSaleResultBean<JsSaleResultBean.PelnoVelDataBean>> jsonObject = JsonUtils.parseObjectWithType(reqJson,
                        new TypeReference<BaseJsDataBean<JsSaleResultBean<JsSaleResultBean.PelnoVelDataBean>>>() {
                        });

                // 空安全检查：避免空指针
                if (jsonObject != null &&
                        jsonObject.getData() != null &&
                        jsonObject.getData().getData() != null) {

                    JsSaleResultBean.PelnoVelDataBean resultData = jsonObject.getData().getData();

                    String orderId = resultData.getOrderIds();
                    Bundle bundle = new Bundle();
                    // A purchase of more than one item opens the order list, because one detail
                    // page cannot show several orders; a count of 1 or less opens the single order
                    // detail, and only when an order ID is present.
                    if(resultData.getNum() > 1){
                        // 去查看订单列表
                        ArouterNavigator.navigate(fragment,"/module_product/activity/artOrderListMainActivity");
                    }else{
                        // 去查看订单详情，订单号
                        if (!TextUtils.isEmpty(orderId)) {
                            bundle.putInt("targetFrom", 1001);
                            bundle.putString("orderId", orderId);
                            bundle.putBoolean("isRefreshMineInfo", true);
                            ArouterNavigator.navigate(fragment, "/module_product/activity/artOrderDetailActivity", bundle);
                        }
                    }
                    // 刷新盲盒详情页面
                    AppRouter.getInstance().postNavigationEvent("i8art_refreshBlindDetail");
                    fragment.finish();
                }
                break;
            }
            // Requests login and, on success, replies to the page with the token, using this
            // request's callback name.
            case ACTION_10000004: {
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                LogUtils.info("JsBridge-####### [WebView] 执行登录事件：ACTION_10000004");
                // Marks the login as pending before LoginGuard may open a login screen, so the
                // next onResume can still answer the page if login is abandoned.
                loginPending = true;
                pendingRequest = reqJson;
                // 调用登录方法，登录成功后触发回调
                LoginGuard.requireLogin(fragment, (params) -> {
                    // 登录成功回调中发送Token
                    params.withAction(() -> {
                        sendTokenToWebView(webView,reqJson);
                        return null;
                    });
                    return null;
                });
                break;
            }
            case ACTION_10000005: { // 回传Token
                // Returns the current token at once, or starts login first when the page asks for
                // it with openLogin and no user is logged in.
                BaseJsDataBean<JsTokenBean> baseDataBean = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsTokenBean>>() {
                });
                String callback = baseDataBean == null ? "" : baseDataBean.getCallback();
                JsTokenBean jsTokenBean = baseDataBean == null ? null : baseDataBean.getData();
                if (jsTokenBean!=null){
                    // Only this login path is throttled; a direct token reply is never rate
                    // limited.
                    if(jsTokenBean.isOpenLogin() && !UserManager.getInstance().isLogin()){
                        if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                        LogUtils.info("JsBridge-####### [WebView] JsBridge-执行登录事件：ACTION_10000005");
                        loginPending = true;
                        pendingRequest = reqJson;
                        // 调用登录方法，登录成功后触发回调
                        LoginGuard.requireLogin(fragment, (params) -> {
                            // 登录成功回调中发送Token
                            params.withAction(() -> {
                                sendTokenToWebView(webView,reqJson);
                                return null;
                            });
                            return null;
                        });
                        // Returns so that no immediate reply with an empty token is sent; the
                        // reply comes from the login callback or from onResume.
                        return;
                    }
                }
                // 构造H5格式对象
                Map<String, Object> _reqParams = new HashMap<>();
                _reqParams.put("token", UserManager.getInstance().getToken());
                // 新增config对象
                Map<String, Object> config = new HashMap<>();
                config.put("wallet", 1);
                config.put("androidVersion", AppInfo.getVersionName(false));
                // 将config添加到data对象中
                _reqParams.put("config", config);
                // 构造回调
                Map<String, Object> _reqJsonParams = new HashMap<>();
                _reqJsonParams.put("action", callback);
                _reqJsonParams.put("code", 200);
                _reqJsonParams.put("msg", "success");
                _reqJsonParams.put("data", _reqParams);
                // 转换为JSON字符串
                String tokenCallbackStr = JsonUtils.toJsonString(_reqJsonParams);
                // The view's runtime type picks the WebView API used; for any other View type the
                // reply is built but not delivered.
                LogUtils.info("JsBridge-####### [WebView] 直接回传用户Token");
                // 回传数据
                if (webView instanceof WebView) {
                    ((WebView) webView).evaluateJavascript(WebBridgeScripts.buildQzBridgeScript(tokenCallbackStr), value -> logTokenCallbackSent(value));
                } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
                    ((com.tencent.smtt.sdk.WebView) webView).evaluateJavascript(WebBridgeScripts.buildQzBridgeScript(tokenCallbackStr), value -> logTokenCallbackResult(value));
                }
                break;
            }
            case ACTION_10000006: {
                // 跳转个人中心
                EventBus.getDefault().post(new EventMessage<>(10001023));
                // The event is posted before this check, so it is sent even when the user is not
                // logged in.
                if(fragment!=null){
                    // 检查用户是否已登录
                    if (!LoginChecker.checkLogin()) {
                        return;
                    }
                    String userId = UserManager.getInstance().getUserId();
                    Bundle data = new Bundle();
                    data.putSerializable("uid", userId);
                    Navigation.INSTANCE.navigateWithBundle(fragment, "/module_uc/fragment/MyArtFragment", data);
                    fragment.finish();
                }
                break;
            }
            // Opens an album page chosen by its payload; nothing happens when the album ID is
            // empty or "0".
            case ACTION_10000007: { // 跳转藏品详情
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                lastActionTime = System.currentTimeMillis();
                BaseJsDataBean<JsAlbumBean> jsonObject = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsAlbumBean>>() {
                });
                if (jsonObject != null && jsonObject.getData() != null) {
                    JsAlbumBean _album = jsonObject.getData();
                    String _aid = TextUtils.isEmpty(_album.getAid()) ? "" : _album.getAid();
                    String _gid = TextUtils.isEmpty(_album.getGid()) ? "" : _album.getGid();
                    _album.getAlbumType();
                    int _orderNum = _album.getType();
                    if(!TextUtils.isEmpty(_aid) && !"0".equals(_aid)){
                        // Choice order: type 1 opens the album with the default market; any other
                        // type opens the group page when a group ID is present, otherwise the
                        // plain album page.
                        if (_orderNum == 1) {
                            AppRouter.getInstance().openAlbumWithDefaultMarket(fragment,_aid,"");
                        } else {
                            //藏品组套
                            if(!TextUtils.isEmpty(_gid)){
                                AppRouter.getInstance().openGroupAlbum(fragment,_aid,_gid);
                            }else{
                                //常规藏品
                                AppRouter.getInstance().openAlbum(fragment,_aid);
                            }
                        }
                    }
                }
                break;
            }
            case ACTION_10000008: { // 关闭页面
                if (null != fragment) {
                    fragment.finish(); // 结束当前页面
                }
                break;
            }
            // Asks for camera, audio, storage and network-state permissions, then runs the
            // real-name check and opens the face-capture URL.
            case ACTION_10000009: { // 活体检测
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                LogUtils.info("JsBridge-###### WebView ---- 调起APP人脸识别页面");
                // 解析JS传递过来的数据
                BaseJsDataBean<JsRealNameCertBean> jsonObject = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsRealNameCertBean>>() {
                });
                if (jsonObject != null) {
                    jsonObject.getCallback();
                }
                if (jsonObject != null) {
                    // Missing data leaves the ID and URL as "" instead of null, so the permission
                    // request still runs and verifyAuthentication gets an empty URL, which
                    // openWebPage ignores.
                    JsRealNameCertBean jsRealName = jsonObject.getData();
                    // 活体检测ID
                    String certId = jsRealName == null ? "" : jsRealName.getCertifyId();
                    // H5活体检测页面URL地址
                    String verUrl = jsRealName == null ? "" : jsRealName.getGatherFaceUrl();
                    LogUtils.info("JsBridge-###### 活体检测certifyId: " + certId);
                    // The granted callback receives a Boolean that handleFaceCertPermission checks
                    // itself; a denial reported through the second callback only shows a toast.
                    PermissionUtils.requestPermissions(fragment,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_NETWORK_STATE,
                            },
                            granted -> handleFaceCertPermission(verUrl, granted),
                            deniedResult -> onFaceCertPermissionDenied(deniedResult)
                    );
                }
                break;
            }
            case ACTION_10000010: { // 实名制
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                // 实名制页面入口
                Navigation.INSTANCE.navigateToUrl(fragment, "/module_uc/activity/realNameCertActivity");
                break;
            }
            case ACTION_10000011: { // 跳转创作者主页
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                BaseJsDataBean<JsCreatorBean> jsonObject = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsCreatorBean>>() {
                });
                if (jsonObject != null && jsonObject.getData() != null) {
                    String userId = jsonObject.getData().getUid();
                    LogUtils.info("JsBridge-###### JS-打开创作者主页userId: " + userId);
                    // A user ID of "0" is treated like a missing one and opens nothing.
                    if(!TextUtils.isEmpty(userId) && !"0".equals(userId)){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("uid", userId);
                        Navigation.INSTANCE.navigateWithBundle(fragment, "/module_uc/fragment/MyArtFragment", bundle);
                    }
                }
                break;
            }
            case ACTION_10000012: { // 跳转品牌主页
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                BaseJsDataBean<JsBrandBean> jsonObject = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsBrandBean>>() {
                });
                if (jsonObject != null && jsonObject.getData() != null) {
                    String brandId = jsonObject.getData().getBrandId();
                    LogUtils.info("JsBridge-###### JS-打开品牌主页brandId: " + brandId);
                    // A brand ID of "0" is treated like a missing one and opens nothing.
                    if(!TextUtils.isEmpty(brandId) && !"0".equals(brandId)){
                        Bundle bundle = new Bundle();
                        bundle.putString("brandId", brandId);
                        ArouterNavigator.navigate(fragment,"/module_product/activity/brandMainActivity",bundle);
                    }
                }
                break;
            }
            case ACTION_10000013: { // 查看收货地址
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                gotoAddressList(fragment);
                break;
            }
            // Replies with the status bar height converted from pixels to dp, sent to the callback
            // named in the request.
            case ACTION_10000014: { // 获取状态栏高度
                BaseJsDataBean baseDataBean = JsonUtils.parseObject(reqJson,BaseJsDataBean.class);
                String callback = baseDataBean == null ? "" : baseDataBean.getCallback();

                Map<String, Object> reqParams = new HashMap<>();
                // 计算状态栏高度
                reqParams.put("statusBarHeight", ScreenUtils.px2dp(StatusBarUtils.getStatusBarHeight(fragment)));
                // 构造回调
                Map<String, Object> _reqJsonParams = new HashMap<>();
                _reqJsonParams.put("action", callback);
                _reqJsonParams.put("code", 200);
                _reqJsonParams.put("msg", "success");
                _reqJsonParams.put("data", reqParams);
                // 转换为JSON字符串
                String statusBarCallbackStr = JsonUtils.toJsonString(_reqJsonParams);
                LogUtils.info("JsBridge-####### [WebView] 获取状态栏高度 statusBarCallbackStr: " + statusBarCallbackStr);
                if (webView instanceof WebView) {
                    ((WebView) webView).evaluateJavascript(WebBridgeScripts.buildQzBridgeScript(statusBarCallbackStr), value -> logStatusBarHeight(value));
                } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
                    ((com.tencent.smtt.sdk.WebView) webView).evaluateJavascript(WebBridgeScripts.buildQzBridgeScript(statusBarCallbackStr), value -> logStatusBarHeightResult(value));
                }
                break;
            }
            // A statusBarStyle of 0 selects dark status bar text; any other value selects light
            // text. The bar is made transparent either way.
            case ACTION_10000015: { // 设置状态栏风格
                BaseJsDataBean<JsStatusBarBean> baseDataBean = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsStatusBarBean>>() {
                });
                JsStatusBarBean jsStatusBarBean = baseDataBean == null ? null : baseDataBean.getData();
                if (jsStatusBarBean != null) {
                    boolean isDarkFont = jsStatusBarBean.getStatusBarStyle() == 0;
                    ImmersionBar.with(fragment).transparentStatusBar().statusBarDarkFont(isDarkFont).init();
                }
                break;
            }
            // Routing by share type happens in dispatchShare; a missing payload does nothing.
            case ACTION_10000016: { // 分享：微信好友、微信朋友圈、保存图片
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                // 解析参数
                BaseJsDataBean<JsShareBean> baseDataBean = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsShareBean>>() {
                });
                JsShareBean shareBean = baseDataBean == null ? null : baseDataBean.getData();
                if (shareBean != null) {
                    dispatchShare(fragment, shareBean);
                }
                break;
            }
            case ACTION_10000017: { // 强制退出账号
                // The chat helper is told about the logout only when a user ID exists, and before
                // UserManager.clear() removes it.
                if (!UserManager.getInstance().getUserId().isEmpty()) {
                    UserChatHelper.INSTANCE.onUserLogout(fragment, UserManager.getInstance().getUserId());
                }
                //清除用户相关的数据
                UserManager.getInstance().clear();
                //发送退出登录以后的消息
                EventBus.getDefault().post(new EventMessage<>(10001002));
                ActivityStack activityStack = ActivityStack.INSTANCE;
                // Finishes the tracked activities first, then navigates from the activity left on
                // top to the login page, so login opens over a trimmed stack.
                activityStack.finishAbove(null);
                // 获取当前Activity并跳转到登录页面
                Activity currentActivity = activityStack.getTopActivity();
                ArouterNavigator.navigate(currentActivity, "/module_uc/activity/loginActivity");
                break;
            }
            // Opens the goods list; the album ID is added only when present, and the list opens
            // with an empty bundle otherwise.
            case ACTION_10000018: {
                BaseJsDataBean<JsAlbumBean> jsonObject = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsAlbumBean>>() {
                });
                Bundle _bundle = new Bundle();
                if (jsonObject != null && jsonObject.getData() != null) {
                    _bundle.putString("aid", jsonObject.getData().getAid());
                }
                Navigation.INSTANCE.navigateWithBundle(fragment, "/module_product/fragment/GoodsListFragment", _bundle);
                break;
            }

            case ACTION_10000021: {
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                gotoHomePage(fragment);
                break;
            }
            case ACTION_20000001: {
                // 按请求内容防抖，避免重复提交
                if (!checkThrottle(reqAction + "_" + Md5Utils.md5OfString(reqJson), 1000L)) return;
                // The throttle key joins the action with an MD5 of the full request JSON, so the
                // same payload is dropped for 1000 ms while a different payload is let through at
                // once.
                WebActionTask webSession = new WebActionTask(fragment, reqJson, webView);
                webSession.execute();
                // The task is added after execute() starts, and it is kept only through the soft
                // reference.
                sessions.add(new SoftReference<>(webSession)); // 使用 SoftReference 包装
                break;
            }
            case ACTION_10000022:{
                BaseJsDataBean<JsPointAlbumBean> baseDataBean = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsPointAlbumBean>>() {});
                if (baseDataBean != null && baseDataBean.getData() != null) {
                    JsPointAlbumBean jsPointAlbumBean = baseDataBean.getData();
                    String id = jsPointAlbumBean.getId();
                    String pointType = jsPointAlbumBean.getType();
                    // 根据类型做相应处理
                    if ("1".equals(pointType)) {
                        // A type of "1" opens the physical album detail and "2" opens
                        // PelleRixFragment with market_type "3"; any other value, including null,
                        // opens the point-goods page.
                        AppRouter.getInstance().openPhysicalAlbumDetail(fragment, id, 0, false);
                    } else if ("2".equals(pointType)){
                        Bundle _bundle = new Bundle();
                        _bundle.putString("aid",id);
                        _bundle.putString("market_type", "3");
                        Navigation.INSTANCE.navigateWithBundle(fragment, "/module_app/fragment/PelleRixFragment", _bundle);
                    }else{
                        AppRouter.getInstance().openPointGoods(fragment, id);
                    }
                }
                break;
            }
            case ACTION_10000023:{
                // 跳转我的积分
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                Navigation.INSTANCE.navigateToUrl(fragment,"/module_uc/fragment/MyPointsFragment");
                break;
            }
            case ACTION_10000024:{
                //跳转查看订单信息
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                BaseJsDataBean<JsOrderBean> jsonObject = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsOrderBean>>() {
                });
                // Starts as "" so a missing payload takes the same no-navigation path as an empty
                // order ID.
                String orderId = "";
                if (jsonObject != null && jsonObject.getData() != null) {
                    orderId = jsonObject.getData().getOrderId();
                }
                // 订单ID为空时不跳转订单详情
                if (!TextUtils.isEmpty(orderId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putBoolean("isRefreshMineInfo", true);
                    ArouterNavigator.navigate(fragment, "/module_product/activity/artOrderDetailActivity", bundle);
                }
                break;
            }
            case ACTION_10000026:{
                //刷新webView 页面
                if (!isRequestAllowed(reqAction)) return; // 防抖机制，避免快速点击
                BaseJsDataBean<JsNotifyRefreshBean> jsonObject = JsonUtils.parseObjectWithType(reqJson, new TypeReference<BaseJsDataBean<JsNotifyRefreshBean>>() {
                });
                // A null refreshPageType is checked first so that unboxing it into the int below
                // cannot throw.
                if (jsonObject != null && jsonObject.getData() != null && jsonObject.getData().getRefreshPageType() != null) {
                    String _AlbumId = jsonObject.getData().getAlbumId();
                    int pageType = jsonObject.getData().getRefreshPageType();
                    LogUtils.info("JsBridge-####### [WebView] 10000025 : albumId: " + _AlbumId + ", refreshPageType" + pageType);
                    // Only page type 1 with a non-null album ID posts the event, and the whole
                    // payload bean is the event's body.
                    if(pageType == 1){
                        if(_AlbumId!=null){
                            EventBus.getDefault().post(new EventMessage<>(10001008, jsonObject.getData()));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Written only by ACTION_10000007; throttling itself reads lastCallTimes.
     */
    public long lastActionTime = 0;
    /**
     * Maps each throttle key to the time of its last accepted call in epoch milliseconds; rejected
     * calls do not update it.
     */
    public ConcurrentHashMap<String, Long> lastCallTimes = new ConcurrentHashMap<>();

    /**
     * Returns true and records the current time when at least interval ms have passed since the
     * key's last accepted call. Example with 1500 ms: accepted at 10000, a call at 11200 gives a
     * gap of 1200 and is rejected with the time left at 10000, and a call at 11600 gives 1600 and
     * is accepted, recording 11600.
     */
    public final boolean checkThrottle(String action, long interval) {
        // A key seen for the first time counts as last called at 0, so its gap is the whole epoch
        // time and the first call always passes.
        long lastCallTime = lastCallTimes.containsKey(action) ? lastCallTimes.get(action) : 0L;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastCallTime < interval) {
            return false;
        }
        long cTime = System.currentTimeMillis();
        lastCallTimes.put(action, cTime);
        return true;
    }

    /**
     * Disposing the CompositeDisposable also disposes any subscription added to it later, so
     * network calls started after destroy are cancelled as they begin.
     */
    public final void releaseResources() {
        disposables.dispose(); // 结束所有操作（防止Disposable泄漏）
        sessions.clear();  // 清理所有未完成的 WebTask（防止未完成的任务引用页面）
    }

    /**
     * 登录成功后回传Token到H5
     */
    public void sendTokenToWebView(View webView, String pendingRequest) {
        // Sends nothing once the activity is finishing or destroyed, since login callbacks and
        // onResume can arrive late.
        if (!ActivityUtils.isAlive(fragment)) return; // 检查页面是否有效
        // Needs a request to read the callback name from; an empty pendingRequest sends nothing.
        if (webView != null && !TextUtils.isEmpty(pendingRequest)) {
            // 构造包含Token的JSON响应
            BaseJsDataBean parseJson = JsonUtils.parseObject(pendingRequest, BaseJsDataBean.class);
            // An unparsable request gives an empty callback name; the reply is still sent with
            // "action": "".
            String parseCallback = parseJson == null ? "" : parseJson.getCallback();
            // 构造Data对象
            Map<String, Object> tokenParams = new HashMap<>();
            String token = UserManager.getInstance().getToken();
            // An empty or null token is sent as "", so the page always gets a string token field.
            tokenParams.put("token", TextUtils.isEmpty(token) ? "" : token);
            // 新增config对象
            Map<String, Object> config = new HashMap<>();
            config.put("wallet", 1);
            config.put("androidVersion", AppInfo.getVersionName(false));

            // 将config添加到data对象中
            tokenParams.put("config", config);
            // 构造回调
            Map<String, Object> _reqJsonParams = new HashMap<>();
            _reqJsonParams.put("action", parseCallback);
            _reqJsonParams.put("code", 200);
            _reqJsonParams.put("msg", "success");
            _reqJsonParams.put("data", tokenParams);
            // 转换为JSON字符串
            String tokenCallbackStr = JsonUtils.toJsonString(_reqJsonParams);
            LogUtils.info("JsBridge-####### [WebView] 登录成功，回传H5用户Token");
            // 回传数据
            if (webView instanceof WebView) {
                ((WebView) webView).evaluateJavascript(WebBridgeScripts.buildQzBridgeScript(tokenCallbackStr), value -> logLoginSuccess(value));
            } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
                ((com.tencent.smtt.sdk.WebView) webView).evaluateJavascript(WebBridgeScripts.buildQzBridgeScript(tokenCallbackStr), value -> logLoginCallback(value));
            }
        }
    }

    /**
     * Opens the address list for a result and hands the returned data to onAddressPicked.
     */
    public final void gotoAddressList(Activity activity) {
        if (!ActivityUtils.isAlive(activity)) return;
        Navigation.INSTANCE.navigateForResult(activity, "/module_uc/fragment/MyAddressListFragment",
                result -> onAddressPicked(activity, result));
    }

    /**
     * Reads the chosen address only when the result carries data and the code is RESULT_OK; a
     * cancelled pick is ignored. The values are only logged here.
     */
    public static void onAddressPicked(Activity activity, ActivityResult result) {
        if (result != null && result.getData() != null) {
           if(result.getResultCode()== Activity.RESULT_OK){
                String receiveCity = result.getData().getStringExtra("city");//省市区
                String receiveAddress = result.getData().getStringExtra("cityDetail");//详细地址
                String receiveName = result.getData().getStringExtra("name");//收货人姓名
                String receiveMobile = result.getData().getStringExtra("phone");//收货人手机号码
                String addressId = result.getData().getStringExtra("addressId");//收货地址id

                LogUtils.info("###### 收货地址信息 addressId: " + addressId +
                        ", receiveName: " + receiveName +
                        ", receiveMobile: " + receiveMobile +
                        ", receiveCity: " + receiveCity +
                        ", receiveAddress: " + receiveAddress);
            }
        }
    }

    /**
     * A false grant shows a toast asking the user to enable camera and storage in settings;
     * nothing is retried.
     */
    private void handleFaceCertPermission(String verUrl, Boolean granted) throws Throwable {
        if (granted) { // 同意
            verifyAuthentication(fragment, verUrl);
        } else {
            ToastUtils.showToast("请到【设置】-【应用管理】-【示例应用】页面开启摄像头及存储权限。");
        }
    }

    /**
     * Runs when the permission request reports a denial; it shows the same settings toast as a
     * false grant.
     */
    public static void onFaceCertPermissionDenied(Object deniedResult) throws Throwable {
        ToastUtils.showToast("请到【设置】-【应用管理】-【示例应用】页面开启摄像头及存储权限。");
    }

    /**
     * Callbacks for evaluateJavascript; value is the script's result, which these methods log
     * without reading.
     */
    public static void logStatusBarHeight(String value) {
        LogUtils.info("JsBridge-##### [WebView] 获取状态栏高度 Native调用JS，JS回到方法");
    }

    public static void logStatusBarHeightResult(String value) {
        LogUtils.info("JsBridge-##### [WebView] 获取状态栏高度 Native调用JS，JS回到方法");
    }

    public static void logTokenCallbackSent(String value) {
        LogUtils.info("JsBridge-##### [WebView] 回传Token成功，Native调用JS，JS回到方法");
    }

    public static void logTokenCallbackResult(String value) {
        LogUtils.info("JsBridge-##### [WebView] 回传Token成功，Native调用JS，JS回到方法");
    }

    public static void logLoginSuccess( String value) {
        LogUtils.info("JsBridge-##### [WebView] 登录成功，回传H5用户Token Native调用JS，JS回到方法");
    }

    public static void logLoginCallback( String value) {
        LogUtils.info("JsBridge-##### [WebView] 登录成功，回传H5用户Token Native调用JS，JS回到方法");
    }

    /**
     * 分享
     */
    public final void dispatchShare(Activity activity, JsShareBean shareBean) {
        if (shareBean == null) return;
        // Per the existing comment, 0 and 1 pick a share target and 2 saves the image; for 0 and 1
        // a non-empty base64 image chooses an image share over a link share.
        int type = shareBean.getType(); // 0：微信好友，1：微信朋友圈，2：保存图片
        shareBean.getTitle();
        shareBean.getContent();
        shareBean.getUrl();
        String base64Img = shareBean.getBase64Img();
        boolean isHaveImg = !TextUtils.isEmpty(base64Img);
        switch (type) {
            case 0: { // 微信好友
                if (isHaveImg) {
                    //分享图片到微信好友
                    shareImageToWechat2(activity, shareBean);
                } else {
                    //分享LINK到微信好友
                    shareUrlToWechat(activity, shareBean);
                }
                break;
            }
            case 1: { // 微信朋友圈
                if (isHaveImg) {
                    // 分享图片到微信朋友圈
                    shareImageToWechat(activity, shareBean);
                } else {
                    // 分享LINK到微信朋友圈
                    shareUrlToMoments(activity, shareBean);
                }
                break;
            }
            // Saving runs even without an image; the bitmap is then null and the outcome depends
            // on ImageSaveUtils.saveToGallery.
            case 2: { // 保存图片到相册
                shareImageToMoments(activity, shareBean);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Saves the payload's image to the gallery; it is the target of share type 2.
     */
    public final void shareImageToMoments(Activity activity, JsShareBean shareBean) {
        LogUtils.info("JsBridge-#### ShareDialog -------- saveBitmapToGallary");
        if (shareBean == null) return;
        String base64Img = shareBean.getBase64Img();
        // An empty base64 string skips decoding and leaves the bitmap null.
        Bitmap imageBitmap = TextUtils.isEmpty(base64Img) ? null : BitmapUtils.fromBase64(base64Img);
        // The file name is "PIC_" plus the MD5 of the bean's JSON, so the same share payload
        // always produces the same name.
        String picName = "PIC_" + Md5Utils.md5OfString(JsonUtils.toJsonString(shareBean));
        if (PermissionUtils.hasStoragePermissions(activity)) {
            //需要存储权限，否则保存相册失败
            String saveImgPath = ImageSaveUtils.saveToGallery(activity, imageBitmap, picName, true);
            LogUtils.info("JsBridge-##### [ShareProductPosterFragment] -- saveImgPath: " + saveImgPath);
            // An empty returned path is read as a failed save.
            if (!TextUtils.isEmpty(saveImgPath)) {
                ToastUtils.showToast("图片已保存到相册");
            } else {
                ToastUtils.showToast("图片保存失败");
            }
        } else {
            LogUtils.info("JsBridge-##### [ShareProductPosterFragment] ----------- No Permission! ");
            ToastUtils.showToast("图片获取权限失败");
            // Only requests storage permission; the save is not retried here, so the page has to
            // send the request again after a grant.
            PermissionUtils.requestWriteAndReadStorage(activity);
        }
    }

    /**
     * Only URLs starting with "http", which includes https, open the common web activity; anything
     * else is ignored.
     */
    public final void openWebPage(Activity activity, String _url) {
        if (!TextUtils.isEmpty(_url) && _url.startsWith("http")) {
            // Registers on the WebViewManager singleton a callback that runs postLoginEvent for
            // later logins on the opened page.
            WebViewManager.getInstance().setLoginCallback(success -> {
                postLoginEvent(success);
            });
            Bundle data = new Bundle();
            data.putString("url", _url);
            data.putInt("basicOpenWebActions", 1004);
            ArouterNavigator.navigate(activity, "/module_x5_web/activity/commonWebActivity", data);
        }
    }

    /**
     * Posts event 10001031 without reading success, so success and failure produce the same event.
     */
    public static void postLoginEvent(boolean success) {
        EventBus.getDefault().post(new EventMessage<>(10001031));
    }

    /**
     * 提交实名认证请求，结束后打开H5页面
     * @param _url
     * @param activity
     */
    public final void verifyAuthentication(Activity activity, String _url) {
        // Starts the real-name authentication request with an empty first argument, then opens the
        // H5 face-capture URL when the request ends.
        UserAuthRepository userAuthRepository = UserAuthRepository.getInstance();
        userAuthRepository.startLrfrAuthentication("", new NetObserver<IApiResponse<AuthenticationInfoBean>>() {
            @Override
            public void onStart(Disposable d) {
                // Adding the subscription here lets releaseResources cancel it if the activity is
                // destroyed mid-request.
                disposables.add(d);
                if (activity instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) activity).showLoading();
                }
            }

            @Override
            public void onData(IApiResponse<AuthenticationInfoBean> response) {
                if (activity instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) activity).hideLoading();
                }
                // The page opens after a successful response, just as it does after a failure
                // below.
                openWebPage(activity, _url);
            }

            @Override
            public void onFailure(Throwable e) {
                if (activity instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) activity).hideLoading();
                }
                // A failed request still hides the loading indicator and opens the page, so the
                // user always reaches the H5 step.
                openWebPage(activity, _url);
            }

            @Override
            public boolean isEmpty(IApiResponse<AuthenticationInfoBean> response) {
                // The NetObserver asks here whether a response counts as empty; the answer comes
                // from ApiResponseHelper.handleResponse.
                return ApiResponseHelper.handleResponse(response);
            }
        });
    }

    /**
     * Opens the home activity with page index 1 and then finishes the given activity.
     */
    public final void gotoHomePage(Activity activity) {
        LogUtils.info("JsBridge-###### [gotoMarketPage]");
        if (!ActivityUtils.isAlive(activity)) return; // 检查 Activity 是否有效
        Bundle _bundle = new Bundle();
        _bundle.putInt("currentPageIndex", 1);
        ArouterNavigator.navigate(activity, "/module_app/activity/homeActivity",_bundle);
        activity.finish();
    }

    /**
     * Shared 1500 ms throttle keyed by the action string alone, so any repeat of the same action
     * inside that window is dropped whatever its payload.
     */
    public final boolean isRequestAllowed(String action) {
        return checkThrottle(action, 1500L); // 如果点击小于1.5s 就直接丢弃
    }

    public void shareUrlToWechat(Activity activity, JsShareBean shareBean) {
        LogUtils.info("JsBridge-#### ShareDialog -------- shareUrlToWechat");
    }

    public void shareUrlToMoments(Activity activity, JsShareBean shareBean) {
        LogUtils.info("JsBridge-#### ShareDialog -------- shareUrlToWecMoment");
    }

    /**
     * Decodes the image and names it like shareImageToMoments, then passes both to ShareManager. A
     * failure with code "permission" shows ShareManager's own message, and any other failure shows
     * a generic one.
     */
    public void shareImageToWechat(Activity activity, JsShareBean shareBean) {
        LogUtils.info("JsBridge-#### ShareDialog -------- shareImageToWecMoment");
        if (shareBean == null) return;
        String base64Img = shareBean.getBase64Img();
        Bitmap imageBitmap = TextUtils.isEmpty(base64Img) ? null : BitmapUtils.fromBase64(base64Img);
        String picName = "PIC_" + Md5Utils.md5OfString(JsonUtils.toJsonString(shareBean));
        ShareManager.getInstance().getLocalImgFromNet(activity, picName, imageBitmap, new ShareManager.ShareCallback() {
            @Override
            public void onShareFailed(String code, String desc) {
                if ("permission".equals(code)) {
                    ToastUtils.showToast(desc);
                } else {
                    ToastUtils.showToast("分享图片失败");
                }
            }

            @Override
            public void onImageSaved(String imgFilePath, Bitmap shareBitmap) {

            }
        });
    }

    /**
     * Target of share type 0 when an image is present; it builds the bitmap and file name the same
     * way and handles failures with the same two toasts.
     */
    public void shareImageToWechat2(Activity activity, JsShareBean shareBean) {
        LogUtils.info("JsBridge-#### ShareDialog -------- shareImageToWechat");
        if (shareBean == null) return;
        String base64Img = shareBean.getBase64Img();
        Bitmap imageBitmap = TextUtils.isEmpty(base64Img) ? null : BitmapUtils.fromBase64(base64Img);
        String picName = "PIC_" + Md5Utils.md5OfString(JsonUtils.toJsonString(shareBean));
        ShareManager.getInstance().getLocalImgFromNet(activity, picName, imageBitmap, new ShareManager.ShareCallback() {
            @Override
            public void onShareFailed(String code, String desc) {
                if ("permission".equals(code)) {
                    ToastUtils.showToast(desc);
                } else {
                    ToastUtils.showToast("分享图片失败");
                }
            }

            @Override
            public void onImageSaved(String imgFilePath, Bitmap shareBitmap) {

            }
        });
    }
}
