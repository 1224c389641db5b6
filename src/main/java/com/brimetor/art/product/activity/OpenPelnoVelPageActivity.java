/*
 * Drives a blind-box opening screen. It reads the series id, box count and detail bean from the
 * launch extras and the shared PrefixedStore, then asks the presenter to open one box or up to ten
 * at a time. The presenter answers through the view callbacks: showOpenedProducts lowers the
 * remaining count, then either plays the matching series animation in the Tencent VOD player or
 * goes straight to showOpenResult. A play end event, or a finish while the player panel is
 * visible, calls onVideoFinished, which leads to the same result screen. The fields num, label,
 * openCount and openLabel are shared by the click handlers, the callbacks and the button layout.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pelnovel.resell.PelnoVelOpenPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.image.ScaleTypeCornersTransformation;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetor.api.product.beans.ArtProductInfoBean;
import com.brimetor.api.product.beans.ArtResellPoundageBean;
import com.brimetor.api.product.beans.PelnoVelInfoBean;
import com.brimetor.api.product.beans.OpenPelnoVelDynamicBean;
import com.brimetor.art.base.beans.MyArtOpenBlindNumData;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.common.MainThreadHelper;

import event.EventMessage;

import app.util2.FileUtils;

import app.image2.ImageLoader;

import app.util.ClassifyUtil;

import mvp.BaseMvpActivity;

import router.ArouterNavigator;

import app.prefs.PrefixedStore;


import router.RouterKt;

import app.util2.JsonUtils;
import app.util2.LogUtils;

import app.account.LoginChecker;
import app.util2.ToastUtils;
import app.view.ViewUtils;

import app.util2.Md5Utils;
import app.util3.StatusBarUtils;

import app.web.ImageUrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity serves as both the MVP view returned by getMvpView and the player's event listener,
 * which initVodPlayer registers.
 */
@Route(path = "/module_product/activity/openPelnoVelPageActivity")
public class OpenPelnoVelPageActivity extends BaseMvpActivity<PelnoVelOpenPresenter, PelnoVelOpenPresenter.PelnoVelOpenView>
        implements PelnoVelOpenPresenter.PelnoVelOpenView, ITXVodPlayListener {

    //播放缓存地址
    public final String cacheDir = FileUtils.getDirectory("/dynamic");

    //状态栏
    @BindView(R.id.v_top_status_bar)
    public View mVTopStatusBar;
    //标题栏
    @BindView(R.id.title_bar)
    public TopTitleBarView mTbvTopToolBar;
    //盲盒图片
    @BindView(R.id.iv_blind_box_pic)
    public ImageView mIvPelnoVelPic;
    //盲盒总数
    @BindView(R.id.tv_total_num)
    public TextView tvTotalNum;
    //逐个拆开
    @BindView(R.id.tv_open_one_by_one)
    public TextView mTvOpenOneByOne;
    //立即拆开
    @BindView(R.id.tv_open_blind_box)
    public TextView mTvOpenPelnoVel;
    //立即拆开最大数提示
    @BindView(R.id.tv_open_max_num_tips)
    public TextView mTvOpenMaxNumTips;
    //播放器面板
    @BindView(R.id.fl_player_panel)
    public View mFlPlayerPanel;
    //视频view
    @BindView(R.id.video_cloud_view)
    public TXCloudVideoView mVideoCloudView;
    //腾讯播放器
    public TXVodPlayer player;

    public String blankText = "";
    //盲盒详情
    public PelnoVelInfoBean pelnoVelInfo;
    //开启盲盒的集合
    public ArrayList<ArtProductInfoBean> productList;
    //动画集合
    public List<OpenPelnoVelDynamicBean> dynamicList;


    public String albumId = "";//系列id
    public String albumName = "";//系列名称
    /**
     * Label copied from the detail bean in showPelnoVelInfo; together with num it picks single or
     * batch mode in updateOpenButtons and is sent with the resell request.
     */
    public int label;
    public String rarity = "";//盲盒类型
    public String pelnoVelPic = "";//盲盒封面
    public String goodsId = "";//盲盒号

    /**
     * Lowered after each open by showOpenedProducts and by the 10001012 event, and replaced by a
     * positive resell count; at zero or below the screen closes.
     */
    public int num = 0;//盲盒总数
    /**
     * Count sent with the open request: 1 for one-by-one and up to maxBatch for batch. The success
     * event resets it to 0.
     */
    public int openCount = 1;//开盒数

    /**
     * Label sent with the open request, copied from pelnoVelInfo at click time, or 0 when the bean
     * is absent.
     */
    public int openLabel = 0;
    /**
     * Upper bound on the number of boxes a single batch request opens.
     */
    public final int maxBatch = 10;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Runs 50 ms after initData. It fetches the resell count, which may replace num, and the
     * animation list that findVideoUrl searches. label is read when the task runs, so it reflects
     * the bean loaded in initData.
     */
    private void refreshPelnoVelData() {
        int label2 = label;
        getPresenter().requestResellPoundage(albumId, String.valueOf(label2));
        getPresenter().loadDynamicList();
    }

    private void reloadBoxInfo() {
        requestOpenBox(false);
    }

    private void closeActivity() {
        finish();
    }


    /**
     * Tries the cover, thumb, details and order pictures in that order and keeps the first
     * non-empty one, then maps it through ImageUrlUtils.toImageUrl twice.
     */
    public final String getPelnoVelCoverUrl(PelnoVelInfoBean bean) {
        String url = bean.getCoverPic();
        if (ClassifyUtil.isEmpty(url)) {
            url = bean.getThumbPic();
        }
        if (ClassifyUtil.isEmpty(url)) {
            url = bean.getDetailsPic();
        }
        if (ClassifyUtil.isEmpty(url)) {
            url = bean.getOrderPic();
        }
        String fullUrl = ImageUrlUtils.toImageUrl(url);
        return ImageUrlUtils.toImageUrl(fullUrl);
    }

    /**
     * Builds the cache path from cacheDir, a separator, the MD5 of the URL and the URL's
     * extension. It returns that path only if the file already exists; otherwise it returns the
     * remote URL for the player to stream.
     */
    public final String getLocalVideoPath(String url) {
        String localPath = cacheDir + File.separator + Md5Utils.md5OfString(url) + FileUtils.getExtension(url);
        LogUtils.info("###### [DownloadFile] localFilePath: " + localPath);
        File file = new File(localPath);
        if (file.exists()) {
            return localPath;
        }
        return url;
    }


    /**
     * Returns the URL of the first animation whose album id matches. A null or empty list, or an
     * empty albumId, gives an empty string, and showOpenedProducts then skips the video.
     */
    public final String findVideoUrl(String albumId) {
        if (dynamicList == null || dynamicList.isEmpty()) return "";
        for (OpenPelnoVelDynamicBean dynamicBean : dynamicList) {
            if (!ClassifyUtil.isEmpty(albumId) && albumId.equals(dynamicBean.getAlbumId())) {
                return ImageUrlUtils.toImageUrl(ClassifyUtil.nullToEmpty(dynamicBean.getUrl()));
            }
        }
        return "";
    }

    /**
     * Must run before playVideo or onVideoFinished, which use player directly; initView calls it.
     * The player caches up to 50 items in cacheDir, renders into mVideoCloudView and reports its
     * events to this activity.
     */
    public final void initVodPlayer(Context context) {
        player = new TXVodPlayer(context);
        File dir = new File(cacheDir + "/.nomedia");
        if (!dir.exists()) {
            dir.mkdir();
        }
        TXVodPlayConfig prePlayConfig = new TXVodPlayConfig();
        prePlayConfig.setCacheFolderPath(cacheDir);
        prePlayConfig.setMaxCacheItems(50);
        player.setConfig(prePlayConfig);
        player.setPlayerView(mVideoCloudView);
        player.setRenderMode(0);
        player.setRenderRotation(0);
        player.setVodListener(this);
    }

    @Override
    public PelnoVelOpenPresenter createPresenter() {
        return new PelnoVelOpenPresenter();
    }

    @Override
    public PelnoVelOpenPresenter.PelnoVelOpenView getMvpView() {
        return this;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void showError(int code, String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 盲盒详情
     */
    @Override
    public void showPelnoVelInfo(PelnoVelInfoBean data, boolean goToWeb) {
        // Null data leaves pelnoVelInfo, label and the picture unchanged.
        if (data == null) return;
        pelnoVelInfo = data;

        LogUtils.info("######[OpenPelnoVelDynamic] ----- detail2: " + JsonUtils.toJsonString(pelnoVelInfo));

        label = data.getLabel();

        //设置盲盒封面
        String url = getPelnoVelCoverUrl(data);
        ImageLoader.getInstance().load(this, url, mIvPelnoVelPic, R.drawable.placeholder, R.drawable.placeholder);

        // The notice click asks for the info with true, so that path ends in
        // navigateToGoodsDetail; initData passes false.
        if (goToWeb) navigateToGoodsDetail();
    }

    /**
     * 开盒结果
     */
    @Override
    public void showOpenedProducts(ArrayList<ArtProductInfoBean> products, int openNum) {
        LogUtils.info("###### OpenPelnoVelDynamic -------------- 5");
        LogUtils.info("###### OpenPelnoVelDynamic list: " + JsonUtils.toJsonString(products));
        // openNum comes from the presenter. With num 7 and openNum 3, four boxes remain before the
        // buttons are laid out again.
        num -= openNum;

        updateOpenButtons(num, label);

        String videoUrl1 = findVideoUrl(albumId);
        LogUtils.info("###### OpenPelnoVelDynamic videoDynamicUrl1: " + videoUrl1);

        // With an animation, the products are parked in productList and shown after playback ends
        // in onVideoFinished; without one, the result screen opens at once.
        if (!ClassifyUtil.isEmpty(videoUrl1)) {
            productList = products;
            String videoUrl2 = getLocalVideoPath(videoUrl1);
            LogUtils.info("###### OpenPelnoVelDynamic videoDynamicUrl2: " + videoUrl2);
            playVideo(videoUrl2);
        } else {
            showOpenResult(products);
        }
    }

    @Override
    public void showDynamics(List<OpenPelnoVelDynamicBean> list) {
        dynamicList = list;
    }

    @Override
    public void showResellPoundage(ArtResellPoundageBean data) {
        if (data == null) return;
        // Only a positive count replaces num, so a count of zero or less keeps the value taken
        // from the extras.
        int resellNum = ClassifyUtil.toInt(data.getNum());
        if (resellNum > 0) {
            num = resellNum;
            updateOpenButtons(num, label);
        }
    }

    @Override
    public void showOpenFailure(String errorCode, String message) {
        ToastUtils.showToast(message);
        // Only the error code "error" closes the screen; any other failure just shows the message.
        if ("error".equals(errorCode)) finish();
    }

    /**
     * Loads the rarity picture from the extras, with all corners rounded, into the same ImageView
     * that showPelnoVelInfo fills with the cover.
     */
    public final void loadPelnoVelPic(String urlStr) {
        String url = ImageUrlUtils.toImageUrl(urlStr);
        url = ImageUrlUtils.toImageUrl(url);

        ImageLoader.getInstance().loadRounded(this, url, mIvPelnoVelPic, R.drawable.error_image, 0, ImageView.ScaleType.CENTER_CROP, ScaleTypeCornersTransformation.CornerType.ALL, null);
    }

    // 请求开盒
    public final void requestOpenBox(boolean showLoading) {
        // Sends the current openLabel and openCount, so callers set both of them first.
        getPresenter().openPelnoVel(this, albumId, openLabel, openCount, "", showLoading);
    }

    /**
     * Held as fields so that onDestroy can remove these same Runnable instances from
     * MainThreadHelper.
     */
    public Runnable refreshTask = () -> refreshPelnoVelData();
    public Runnable reloadTask = () -> reloadBoxInfo();
    public Runnable finishTask = () -> closeActivity();


    /**
     * 跳转到开盒结果页
     */
    public final void showOpenResult(ArrayList<ArtProductInfoBean> products) {
        // The list is copied before it is stored because the passed list is cleared below. The
        // result screen gets the products and detail bean through PrefixedStore and the series
        // fields through the bundle.
        if (products != null && !products.isEmpty()) {
            ArrayList<ArtProductInfoBean> list = new ArrayList<>(products);
            PrefixedStore.getInstance().put("productList", list);
            PrefixedStore.getInstance().put("pelnoVelDetailInfo", pelnoVelInfo);
            Bundle bundle = new Bundle();
            bundle.putString("albumId", albumId);
            bundle.putString("albumName", albumName);
            bundle.putString("rarity", rarity);
            ArouterNavigator.navigate(OpenPelnoVelPageActivity.this, "/module_product/activity/openPelnoVelResultActivity", bundle);
        }

        //通知已开盒数量
        EventBus.getDefault().post(new EventMessage<>(10001008, new MyArtOpenBlindNumData(albumId, openCount)));

        //清空数据
        if (products != null) products.clear();

        // finish checks this panel's visibility; left visible, the panel would send every finish
        // back into onVideoFinished.
        ViewUtils.setVisibility(mFlPlayerPanel, View.GONE);

        // When no boxes remain, the screen closes 100 ms later through finishTask, which onDestroy
        // cancels if the activity is destroyed first.
        if (num <= 0) {
            MainThreadHelper.getInstance().postDelayed(finishTask, 100);
        }

    }

    /**
     * Needs the bean for its goods id. finish follows the navigation, so the detail page takes the
     * place of this screen.
     */
    public final void navigateToGoodsDetail() {
        if (pelnoVelInfo == null) return;
        Navigation.instance.navigateToUrl(this, RouterKt.resellUrl("1", albumId, pelnoVelInfo.getgId()));
        finish();
    }

    public final void playVideo(String url) {
        // The play event handlers below hide the loading view again.
        showLoading(10000);
        ViewUtils.setVisibility(mFlPlayerPanel, View.VISIBLE);
        player.startPlay(url); // 播放地址
    }

    public final void onVideoFinished() {
        // Stops playback, rebinds the view and resumes the player, then hands the parked
        // productList to showOpenResult, which clears it.
        player.stopPlay(false); // 停止播放
        player.setPlayerView(mVideoCloudView);
        player.resume(); //继续播放
        showOpenResult(productList);
    }


    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Codes -2301 and 2006 both end the animation and lead to the result screen; 2004, 2005
        // and 2013 hide the loading view; 2007 only logs.
        switch (event) {
            case 2007:
                LogUtils.info("#####  OpenPelnoVelDynamic_play -------  loading");
                break;
            case 2004:
                LogUtils.info("#####  OpenPelnoVelDynamic_play -------  start");
                hideLoading();
                break;
            case -2301:
            case 2006:
                LogUtils.info("#####  OpenPelnoVelDynamic_play -------  end");
                onVideoFinished();
                break;
            case 2005:
                hideLoading();
                if (param != null) {
                    int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                    LogUtils.info("#####  OpenPelnoVelDynamic_play -------  progress: " + progress);
                }
                break;
            case 2013:
                LogUtils.info("#####  OpenPelnoVelDynamic_play -------  start");
                hideLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    /**
     * type: albumId,pelnoVelRarity,pelnoVelPic，goodsId,pelnoVelNum
     */
    @Override
    public void initData() {
        // A detail bean already in the store wins; the JSON extra is parsed only when the store
        // holds none.
        Object obj = PrefixedStore.getInstance().get("pelnoVelDetailInfo");
        if (obj != null && obj instanceof PelnoVelInfoBean)
            pelnoVelInfo = (PelnoVelInfoBean) obj;
        LogUtils.info("######[OpenPelnoVelDynamic] ----- detail0: " + JsonUtils.toJsonString(pelnoVelInfo));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            // Extras are read only when present; otherwise the field defaults remain, so num stays
            // 0.
            albumId = bundle.getString("albumId", "");
            // The album name is read from the "pelnoVelName" extra.
            albumName = bundle.getString("pelnoVelName", "");

            rarity = bundle.getString("pelnoVelRarity", "");
            goodsId = bundle.getString("goodsId", "");
            num = bundle.getInt("pelnoVelNum", 0);
            pelnoVelPic = bundle.getString("pelnoVelPic", "");

            // Shows the count from the extras; this class does not update the text when num
            // changes later.
            tvTotalNum.setText(String.format(Locale.getDefault(), "共有%d个", num));

            if (pelnoVelInfo == null && bundle.containsKey("productDetailInfo")) {
                String detail = bundle.getString("productDetailInfo", "");
                LogUtils.info("###### 盲盒信息1： " + detail);
                if (!TextUtils.isEmpty(detail)) {
                    // Parsed, re-serialized, and parsed again into PelnoVelInfoBean.
                    Object obj1 = JsonUtils.parseJsonObject(detail);
                    String str = JsonUtils.toJsonString(obj1);
                    pelnoVelInfo = JsonUtils.parseObject(str, PelnoVelInfoBean.class);
                }
            }

            LogUtils.info("###### 盲盒信息2： " + JsonUtils.toJsonString(pelnoVelInfo));
        }

        //设置类型图
        loadPelnoVelPic(pelnoVelPic);

        // Passes false so that a detail loaded here does not navigate away; it also sets label
        // before updateOpenButtons below.
        showPelnoVelInfo(pelnoVelInfo, false);

        LogUtils.info("######[OpenPelnoVelDynamic] ----- detail1 mAlbumId:  " + albumId + ", mAlbumName: " + albumName + ", mGId: " + goodsId + ", mNum: " + num);

        //刷新数据
        MainThreadHelper.getInstance().postDelayed(refreshTask, 50);

        // Lays out the buttons now from the extras; the resell count fetched by refreshTask may
        // lay them out again.
        updateOpenButtons(num, label);

    }

    @Override
    public void bindListeners() {
        // The back arrow calls finish, so during an animation it shows the result rather than
        // leaving.
        mTbvTopToolBar.setLeftClick(this::onBackClick);
    }

    /**
     * The decision reads the field num. With label 1, or label 0 and num 1, the batch controls are
     * hidden and the first button reads 立即拆开. Label 0 with num 3, or label 2 with num 1, shows the
     * batch controls and 逐个拆开.
     */
    public final void updateOpenButtons(int mNum, int label) {
        boolean isMultiple = false; //是否显示批量
        if (label == 1 || (label == 0 && num == 1)) {
            isMultiple = false;
        } else {
            isMultiple = true;
        }
        if (mTvOpenPelnoVel != null) {
            mTvOpenPelnoVel.setClickable(isMultiple);
            // INVISIBLE rather than GONE keeps the hidden controls' layout space.
            mTvOpenPelnoVel.setVisibility(isMultiple ? View.VISIBLE : View.INVISIBLE);
        }

        if (mTvOpenMaxNumTips != null) {
            mTvOpenMaxNumTips.setClickable(isMultiple);
            mTvOpenMaxNumTips.setVisibility(isMultiple ? View.VISIBLE : View.INVISIBLE);
        }

        if (mTvOpenOneByOne != null) {
            mTvOpenOneByOne.setText(isMultiple ? "逐个拆开" : "立即拆开");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_blind_box_page;
    }

    @Override
    public void finish() {
        // While the animation panel is visible, finishing is diverted to onVideoFinished, which
        // hides the panel and opens the result. The activity then closes on a later finish, or
        // through finishTask when no boxes remain.
        if (mFlPlayerPanel.getVisibility() == View.VISIBLE) {
            onVideoFinished();
        } else {
            super.finish();
        }
    }

    @Override
    public void initView() {

        hideStatusBar();

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast requires the spacer to sit in a ConstraintLayout. Missing params are replaced
        // by match-parent-wide ones.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVTopStatusBar.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(-1, statusBarHeight);
        }
        // The spacer takes the status bar height, so content starts below the transparent status
        // bar.
        layoutParams.height = statusBarHeight;
        mVTopStatusBar.setLayoutParams(layoutParams);

        //初始化腾讯播放器
        initVodPlayer(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels pending tasks so that none of them runs against a destroyed activity.
        MainThreadHelper.getInstance().removeCallbacks(refreshTask);
        MainThreadHelper.getInstance().removeCallbacks(reloadTask);
        MainThreadHelper.getInstance().removeCallbacks(finishTask);

        // The player is stopped before its video view is destroyed.
        if (player != null) player.stopPlay(true);
        if (mVideoCloudView != null) mVideoCloudView.onDestroy();
    }

    @OnClick({R.id.tv_open_one_by_one, R.id.tv_open_blind_box, R.id.tv_notice})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_open_one_by_one) {//逐个拆开
            // Every branch returns without feedback when the user is not logged in.
            if (!LoginChecker.isLoggedIn()) return;
            if (num <= 0) {
                ToastUtils.showToast("盲盒已全部开启");
                finish();
                return;
            }
            openLabel = pelnoVelInfo != null ? pelnoVelInfo.getLabel() : 0;
            openCount = 1;
            requestOpenBox(true);

        } else if (view.getId() == R.id.tv_notice) {//开盒须知
            if (!LoginChecker.isLoggedIn()) return;
            getPresenter().requestPelnoVelInfo(albumId, goodsId, true);
        } else if (view.getId() == R.id.tv_open_blind_box) {//最多拆10个
            if (!LoginChecker.isLoggedIn()) return;
            // With one box left the batch button does nothing; the one-by-one button handles it.
            if (num == 1) return;
            if (num <= 0) {
                ToastUtils.showToast("盲盒已开完");
                finish();
                return;
            }
            openLabel = pelnoVelInfo != null ? pelnoVelInfo.getLabel() : 0;
            // The smaller of num and maxBatch: num 23 sends 10, num 4 sends 4.
            openCount = num >= maxBatch ? maxBatch : num;
            requestOpenBox(true);
        }

    }

    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        super.onMessageEvent(eventMessage);
        // Subtracts the last openCount from num, then zeroes openCount so a repeated event leaves
        // num unchanged. For example, num 5 with openCount 1 becomes 4, and a second event keeps
        // it at 4. At zero or below, finish is called.
        if (eventMessage.getCode() == 10001012) {//开盒成功
            LogUtils.info("#####  OpenPelnoVelDynamic_play -------  openPelnoVelSuccess");
            if (!LoginChecker.isLoggedIn()) return;
            num -= openCount;
            openCount = 0;
            LogUtils.info("#####  OpenPelnoVelDynamic_play -------  mNum" + num);
            updateOpenButtons(num, label);

            if (num <= 0) {
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
