/*
 * Drives the top media area of an art detail page: a banner pager, a video player with overlay
 * buttons, and a web view used for "html/3d" media. A bind method rebuilds bannerBeans from a
 * detail bean and stores the tallest entry's size and type in viewWidth, viewHeight and mediaType,
 * then refreshes the adapter and calls showBanner(0). showBanner copies the selected entry into
 * shared fields (videoId, convertPicUrl, autoPlayMode, h3dUrl) and, for video, posts reloadTask;
 * that calls loadPlayerModel, which reuses a cached model or requests a play sign, then
 * playWithSign and refreshPlayerState start playback or show the cover. Player callbacks and click
 * handlers switch the overlay views and isPlaying; openMediaPreview hands the shared state to a
 * preview route, and destroy cancels pending reloads and requests.
 */
package com.brimetor.art.product.widgets.product;

import art.i8.slhn.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.common.MainThreadHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import app.api2.ApiRequestManager;
import app.rest.NetObserver;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.util3.ContextKt;
import app.web.ImageUrlUtils;

import app.util3.ScreenUtils;
import app.util3.ScreenUtils;
import app.util3.ScreenUtils;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.base.bean.PlayVideoSignResp;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.art.base.widgets.banner.RollPagerAdapter;
import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;
import com.brimetor.art.product.beans.ArtDetailTopBannerBean;
import com.brimetor.art.product.beans.PictureDetailInfoBean;
import com.brimetor.art.product.databinding.ViewArtDetailTopLayoutBinding;
import com.tencent.liteav.kit.superplayer.TecSuperPlayerModel;
import com.tencent.liteav.kit.superplayer.TecSuperPlayerVideoId;

import app.account.LoginChecker;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import user.UserManager;

import player.PlayerStateListener;


import app.image2.ImageLoader;

public class ArtDetailTopView extends FrameLayout {

    // VOD application id
    private static final int VOD_APP_ID = 0;

    /**
     * Saved in initView and used later to inflate banner items, read the screen width, load images
     * and navigate.
     */
    public Context context;

    public ViewArtDetailTopLayoutBinding binding;

    /**
     * Holds each sign request's disposable from onStart so destroy can cancel requests still in
     * flight.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by each bind method and sent with videoId in the play sign request.
     */
    public String albumId = "";

    /**
     * Id of the selected banner entry, reset by showBanner; also the playerModelCache key and the
     * value stale sign responses are checked against.
     */
    public String videoId = "";

    //媒体播放模式，0 手动播放， 1 自动播放
    public int autoPlayMode = 0;

    //是否为试看模式，true:试看，false:正常播放
    public boolean trialMode = false;

    /**
     * True from onPlayBegin until completion, error or stop; onProgress reveals the player only
     * while it is true, and onCompleted acts only if it was true.
     */
    public boolean isPlaying = false;

    /**
     * Derived in showBanner as autoPlayMode == 1.
     */
    public boolean autoPlay = false;

    /**
     * Model for the selected video; set to null when album or video id is empty, and passed both
     * to the player and to the preview bundle.
     */
    public TecSuperPlayerModel playerModel;

    /**
     * This class only adds entries, in playWithSign, so returning to a video page reuses its model
     * without another sign request.
     */
    public ConcurrentHashMap<String, TecSuperPlayerModel> playerModelCache = new ConcurrentHashMap<>();

    /**
     * The adapter reads this list on every call, so each change is followed by
     * notifyDataSetChanged.
     */
    public List<ArtDetailTopBannerBean> bannerBeans = new ArrayList<>();

    /**
     * Converted image URL of the selected entry, sent to the preview as "convertPic".
     */
    public String convertPicUrl = "";

    /**
     * Loaded into the web view when mediaType is "html/3d"; empty when the selected entry has
     * none.
     */
    public String h3dUrl = "";

    /**
     * Defaults to 300dp square until a bind method replaces them with the chosen media's width and
     * height; the width/height ratio sizes banner items and the player container.
     */
    public int viewWidth = ScreenUtils.dpToPx(300);
    public int viewHeight = ScreenUtils.dpToPx(300);

    /**
     * Set only by bindProductDetailWithOwner; the other bind methods leave the previous value.
     */
    public boolean isOwner = false;

    /**
     * Type of the tallest entry, or of the single picture in bindPelnoVelDetail; showBanner
     * branches on it for every page, not on the selected entry's own type.
     */
    public String mediaType = "";

    /**
     * showBanner removes and reposts this with a 350 ms delay, and destroy removes it, so quick
     * page swipes lead to one sign request, for the last page shown.
     */
    public Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            loadVideo();
        }
    };

    /**
     * One shared instance, set on the overlay container.
     */
    public final View.OnClickListener previewClickListener = v -> onPreviewClicked(v);

    public ArtDetailTopView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflated without a parent and then added with MATCH_PARENT params, so the content fills
        // this view.
        binding = ViewArtDetailTopLayoutBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Must follow the inflate, because it sizes views inside the binding.
        adjustLayoutSizes(context);

        binding.bannerView.setHintView(null);

        // Gives the banner 10dp rounded corners; setClipToOutline below makes its children clip to
        // them.
        binding.bannerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dpToPx(10));
            }
        });
        binding.bannerView.setClipToOutline(true);
        // The banner changes page only when the user swipes.
        binding.bannerView.setAutoPlay(false);

        binding.bannerView.setAdapter(new RollPagerAdapter(binding.bannerView)
        {

            @Override
            public int getRealCount() {
                // Read at call time, so the count follows bannerBeans after notifyDataSetChanged.
                return bannerBeans == null ? 0 : bannerBeans.size();
            }

            @Override
            public View getView(ViewGroup container, int position) {
                LogUtils.info("####### ArtDetail_banner_position: " + position);
                // A position out of range gives an item with empty URL and type instead of
                // throwing.
                int count = bannerBeans != null ? bannerBeans.size() : 0;
                ArtDetailTopBannerBean bannerBean = null;
                if (position >= 0 && position < count)
                    bannerBean = bannerBeans.get(position);

                String convertPicUrl = "";
                String type = "";
                int height = 0;
                if (bannerBean != null) {
                    height = bannerBean.getHeight();
                    type = bannerBean.getType();
                    convertPicUrl = ImageUrlUtils.toImageUrl(bannerBean.getUrl());
                }

                View rootView = createBannerItemView();
                RoundedImageView imageView = rootView.findViewById(R.id.banner_image);
                AppCompatImageView thumbView = rootView.findViewById(R.id.banner_thumb);
                // Every banner thumb tap opens the preview, with no login check.
                thumbView.setOnClickListener(v -> onBannerClick(v));

                // For "html/3d" entries the thumb is always center-cropped.
                boolean isComicPanel = "html/3d".equals(type);
                //修改banner图等比例居中显示
                thumbView.setScaleType(height > 0 && height < viewHeight && !isComicPanel && !TextUtils.isEmpty(convertPicUrl) ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);
                if (viewWidth > 0 && viewHeight > 0) {
                    // Item width is the real screen width minus 40dp per side; the ratio is width
                    // over height, so media 900×1200 gives 0.75, applied to both image views.
                    int width = ScreenUtils.getRealScreenWidth(context) - ScreenUtils.dpToPx(40) * 2;
                    float ratio = (float)(viewWidth * 1.0 / viewHeight);
                    //调整控件大小，保持原比例
                    ContextKt.setSizeRatio(imageView, width, ratio);
                    ContextKt.setSizeRatio(thumbView, width, ratio);
                }

                // Both image views load the same URL; the thumb adds 10dp rounded corners and a
                // placeholder.
                ImageLoader.getInstance().loadImage(context, convertPicUrl, imageView);
                ImageLoader.INSTANCE.loadWithIcon(thumbView, convertPicUrl, ScreenUtils.dpToPx(10), R.drawable.image_placeholder);

                return rootView;
            }
        });

        binding.bannerView.setOnBannerChangedListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.info("##### ArtDetail_banner_position_onPageSelected: " + position);
                // Each page change re-runs showBanner, which replaces the shared fields and
                // cancels any reload still pending.
                showBanner(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.overlayContainer.setOnClickListener(previewClickListener);

        // The favorite button acts as the manual play button; see onPlayClick.
        binding.favoriteButton.setOnClickListener(v -> onPlayClick(v));

        binding.playerView.setOnClickListener(v -> onVideoViewClick(v));

        // The player runs without its own controller; playModel turns it off again after each play
        // call.
        binding.playerView.setSuperPlayerControllerEnable(false);

        binding.playerView.setSuperPlayerStateCallback(new PlayerStateListener() {
            @Override
            public void onProgress(long progress, long duration) {
                // Progress hides the loading spinner; the player view is shown only after
                // onPlayBegin has set isPlaying.
                binding.moreButton.setVisibility(View.VISIBLE);
                binding.loadingProgress.setVisibility(View.GONE);
                if (isPlaying) {
                    binding.favoriteButton.setVisibility(View.GONE);
                    binding.playerView.setVisibility(View.VISIBLE);
                    binding.playerView.setBackgroundResource(R.drawable.player_background);
                }
            }

            @Override
            public void onPlayBegin() {
                isPlaying = true;
                // Clears the player background once playback starts.
                binding.playerView.setBackgroundResource(0);
            }

            @Override
            public void onLoading() {
                binding.loadingProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                // Auto-play entries release the player when done; manual ones go back to the cover
                // without a reset.
                if (isPlaying) {
                    if (autoPlay) {
                        releasePlayer();
                    }
                    else {
                        showCover(false);
                    }
                }

                isPlaying = false;
            }

            @Override
            public void onError(int code, String message) {
                isPlaying = false;
                // The player's error message is shown to the user, and showCover(true) also resets
                // the player.
                ToastUtils.showToast(message);
                showCover(true);
            }

            @Override
            public void onStopped() {
                isPlaying = false;
                // A stop returns to the cover but, unlike an error, does not reset the player.
                showCover(false);
            }
        });
    }

    public final void adjustLayoutSizes(Context context) {
        // 调整屏幕选项图标位置
        float screenWidth = ScreenUtils.getScreenWidth(context);
        ContextKt.setSizeRatio(binding.shareButton, screenWidth, 4.360465f);

        //返回按钮大小和位置，保持原比例
        ContextKt.setSizeRatio(binding.backButton, screenWidth, 1.062323f);
        int marginTop = -ScreenUtils.dpToPx(16);
        // Scales the -16dp offset by (screenWidth / 4.360465) over 86dp, the same quotient used
        // for the share button; when that quotient is 86dp the margin stays -16dp, at twice that
        // it becomes -32dp, and the int cast truncates toward zero.
        marginTop = (int)(screenWidth / 4.360465f / ScreenUtils.dpToPx(86) * marginTop);
        ContextKt.setMargins(binding.backButton, 0, marginTop, 0, 0);
    }

    public final View createBannerItemView()
    {
        // Inflated with a null root, so each getView call builds a new item; the MATCH_PARENT
        // params below make both images fill it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_art_detail_banner, null);
        RoundedImageView imageView = rootView.findViewById(R.id.banner_image);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AppCompatImageView thumbView = rootView.findViewById(R.id.banner_thumb);
        thumbView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootView;
    }

    public void bindProductDetail(ArtProductDetailBean productDetailBean)
    {
        // A null bean leaves all previous state and banners unchanged.
        if (productDetailBean == null)
            return;

        albumId = productDetailBean.getAlbumId();
        // Resetting viewHeight lets the loop pick the tallest entry; viewWidth and mediaType are
        // not reset, so if no entry has a positive height they keep their old values while
        // viewHeight stays 0 and the sizing below is skipped.
        viewHeight = 0;
        bannerBeans.clear();

        List<ArtProductDetailBean.GUrlsDTO> gUrlsDTOList = productDetailBean.getgUrls();
        if (gUrlsDTOList == null)
            gUrlsDTOList = new ArrayList<>();

        for (ArtProductDetailBean.GUrlsDTO urlsDTO : gUrlsDTOList) {
            // 取高度最大的媒体决定展示尺寸和类型
            if (viewHeight < urlsDTO.getHeight()) {
                viewWidth = urlsDTO.getWidth();
                viewHeight = urlsDTO.getHeight();
                mediaType = urlsDTO.getType();
            }

            ArtDetailTopBannerBean bannerBean = new ArtDetailTopBannerBean(
                    urlsDTO.getId(),
                    urlsDTO.getType(),
                    urlsDTO.getUrl(),
                    urlsDTO.getVideoUrl(),
                    urlsDTO.getH3dUrl(),
                    urlsDTO.getWidth(),
                    urlsDTO.getHeight(),
                    urlsDTO.getSize(),
                    urlsDTO.getMediaPlayMode()
            );
            bannerBeans.add(bannerBean);
        }

        // The adapter must see the new list before showBanner(0) selects the first entry.
        binding.bannerView.getViewPager().getAdapter().notifyDataSetChanged();
        showBanner(0);

        if (!gUrlsDTOList.isEmpty() && viewWidth > 0 && viewHeight > 0) {
            // Example: on a 1080px-wide screen at density 3, width is 1080 − 240 = 840; media
            // 900×1200 gives ratio 0.75 and height 1120, so with 10dp (30px) added the container
            // is 870×1150.
            int width = (int)ScreenUtils.getRealScreenWidth(context) - ScreenUtils.dpToPx(40)*2;
            float ratio = (float)(viewWidth * 1.0 / viewHeight);
            //调整控件大小，保持原比例
            ContextKt.setSize(binding.playerContainer, width + (float) ScreenUtils.dpToPx(10), (width / ratio) + ScreenUtils.dpToPx(10));
        }
    }

    public void bindPelnoVelDetail(PelnoVelDetailBean productDetailBean)
    {
        if (productDetailBean == null)
            return;

        albumId = productDetailBean.getId();
        viewHeight = 0;
        bannerBeans.clear();

        String detailsPic = productDetailBean.getDetailsPic();
        // detailsPic is a JSON string; if it is empty, fails to parse or has no URL, no banner is
        // added, viewHeight stays 0 and mediaType keeps its old value.
        if (!TextUtils.isEmpty(detailsPic)) {
            PictureDetailInfoBean detailInfoBean = JsonUtils.parseObject(detailsPic, PictureDetailInfoBean.class);
            if (detailInfoBean != null && !TextUtils.isEmpty(detailInfoBean.getUrl())) {
                // The single entry has no id, video URL or 3D URL and play mode 1, so showBanner
                // sets autoPlay to true for it.
                ArtDetailTopBannerBean bannerBean = new ArtDetailTopBannerBean(
                        "",
                        detailInfoBean.getType(),
                        detailInfoBean.getUrl(),
                        "",
                        "",
                        detailInfoBean.getWidth(),
                        detailInfoBean.getHeight(),
                        detailInfoBean.getSize(),
                        1
                );
                bannerBeans.add(bannerBean);

                convertPicUrl = ImageUrlUtils.toImageUrl(detailInfoBean.getUrl());
                // Width and height are taken as given, so a zero value skips the container sizing
                // below.
                viewWidth = detailInfoBean.getWidth();
                viewHeight = detailInfoBean.getHeight();
                mediaType = detailInfoBean.getType();
                if (viewWidth > 0 && viewHeight > 0) {
                    int width = (int)ScreenUtils.getRealScreenWidth(context) - ScreenUtils.dpToPx(40)*2;
                    float ratio = (float)(viewWidth * 1.0 / viewHeight);
                    //调整控件大小，保持原比例
                    ContextKt.setSize(binding.playerContainer, width + (float) ScreenUtils.dpToPx(10), (width / ratio) + ScreenUtils.dpToPx(10));
                }
            }
        }

        binding.bannerView.getViewPager().getAdapter().notifyDataSetChanged();
        showBanner(0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void showBanner(int position) {
        // Swiping and the page counter are enabled only when there is more than one entry.
        int count = bannerBeans != null ? bannerBeans.size(): 0;
        binding.bannerView.setCanSwap(count > 1);
        binding.infoLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

        // titleText shows the 1-based page and priceText the total, e.g. "2" and "5" on the second
        // of five pages.
        binding.titleText.setText(String.valueOf(position + 1));
        binding.priceText.setText(String.valueOf(count));

        ArtDetailTopBannerBean bannerBean = null;
        if (position >= 0 && position < count)
            bannerBean = bannerBeans.get(position);

        // The fields are reset first, so an out-of-range position, such as 0 on an empty list,
        // leaves them empty and autoPlayMode 0.
        convertPicUrl = "";
        videoId = "";
        autoPlayMode = 0;
        h3dUrl = "";
        if (bannerBean != null) {
            convertPicUrl = bannerBean.getUrl();
            convertPicUrl = ImageUrlUtils.toImageUrl(convertPicUrl);
            videoId = bannerBean.getId();
            autoPlayMode = bannerBean.getMediaPlayMode();
            h3dUrl = bannerBean.getH3dUrl();
        }

        autoPlay = autoPlayMode == 1;

        // Cancels the previous page's pending reload before deciding whether to post a new one.
        MainThreadHelper.getInstance().removeCallbacks(reloadTask);

        // mediaType comes from the bind step, so every page of a video detail takes this branch
        // whatever its own type.
        if ("video/mp4".equals(mediaType)) {
            binding.webView.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.VISIBLE);
            binding.overlayContainer.setVisibility(View.VISIBLE);
            binding.favoriteButton.setVisibility(View.VISIBLE);
            binding.playerContainer.setVisibility(View.VISIBLE);
            // loadVideo reads albumId and videoId when it runs, 350 ms later, not when it is
            // posted.
            MainThreadHelper.getInstance().postDelayed(reloadTask, 350);
        }
        else if ("html/3d".equals(mediaType)) {
            binding.backButton.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.getSettings().setSupportZoom(false);
            // The listener returns true for every event, so the web page itself gets no touches; a
            // finger lift becomes a click, which opens the preview.
            binding.webView.setOnTouchListener((v, event) -> onWebViewTouch(v, event));
            binding.webView.setOnClickListener(v -> onWebViewClicked(v));
            if (viewWidth > 0 && viewHeight > 0) {
                // Unlike banner items, the web view uses the full real screen width with no side
                // margins.
                int width = ScreenUtils.getRealScreenWidth(context);
                float ratio = (float)(viewWidth * 1.0 / viewHeight);
                //调整控件大小，保持原比例
                ContextKt.setSizeRatio(binding.webView, width, ratio);
            }

            binding.playerContainer.setVisibility(View.GONE);
            // Loads the selected entry's 3D URL, which may be empty.
            binding.webView.loadUrl(h3dUrl);
        }
        else {
            // Image-only media: the player container stays visible for the banner, while the play
            // overlay and the web view are hidden.
            binding.backButton.setVisibility(View.VISIBLE);
            binding.playerContainer.setVisibility(View.VISIBLE);
            binding.overlayContainer.setVisibility(View.GONE);
            binding.favoriteButton.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true consumes the event whatever its action; performClick runs only on ACTION_UP.
     */
    public static boolean onWebViewTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return true;
    }

    private void onWebViewClicked(View view) {
        openMediaPreview();
    }

    private void onBannerClick(View view) {
        openMediaPreview();
    }

    public final void refreshPlayerState() {
        // Called once a player model is ready; auto-play starts playback at once, otherwise the
        // player is reset and the play button waits for a tap.
        binding.overlayContainer.setVisibility(View.VISIBLE);

        if (autoPlay) {
            binding.favoriteButton.setVisibility(View.GONE);
            binding.loadingProgress.setVisibility(View.VISIBLE);
            playModel();
        }
        else {
            binding.playerView.setVisibility(View.GONE);
            binding.playerView.resetPlayer();
            binding.favoriteButton.setVisibility(View.VISIBLE);
            binding.moreButton.setVisibility(View.GONE);
        }
    }

    public void bindProductDetailWithOwner(ArtProductDetailBean productDetailBean) {
        if (productDetailBean == null)
            return;

        albumId = productDetailBean.getAlbumId();

        String userId = UserManager.getInstance().getUserId();
        String ownerId = String.valueOf(productDetailBean.getOwnerId());
        // isOwner is true only for a signed-in user whose id equals the owner id as text; owner id
        // 42 matches user id "42".
        isOwner = !TextUtils.isEmpty(userId) && userId.equals(ownerId);

        // From here the flow matches bindProductDetail: pick the tallest entry, rebuild banners,
        // show page 0 and size the player container.
        viewHeight = 0;
        bannerBeans.clear();

        List<ArtProductDetailBean.GUrlsDTO> gUrlsDTOList = productDetailBean.getgUrls();

        if (gUrlsDTOList == null)
            gUrlsDTOList = new ArrayList<>();

        for (ArtProductDetailBean.GUrlsDTO urlsDTO : gUrlsDTOList) {
            // 取高度最大的媒体决定展示尺寸和类型
            if (viewHeight < urlsDTO.getHeight()) {
                viewWidth = urlsDTO.getWidth();
                viewHeight = urlsDTO.getHeight();
                mediaType = urlsDTO.getType();
            }

            ArtDetailTopBannerBean bannerBean = new ArtDetailTopBannerBean(
                    urlsDTO.getId(),
                    urlsDTO.getType(),
                    urlsDTO.getUrl(),
                    urlsDTO.getVideoUrl(),
                    urlsDTO.getH3dUrl(),
                    urlsDTO.getWidth(),
                    urlsDTO.getHeight(),
                    urlsDTO.getSize(),
                    urlsDTO.getMediaPlayMode()
            );
            bannerBeans.add(bannerBean);
        }

        binding.bannerView.getViewPager().getAdapter().notifyDataSetChanged();
        showBanner(0);

        if (!gUrlsDTOList.isEmpty() && viewWidth > 0 && viewHeight > 0) {
            int width = (int)ScreenUtils.getRealScreenWidth(context) - ScreenUtils.dpToPx(40)*2;
            float ratio = (float)(viewWidth * 1.0 / viewHeight);
            //调整控件大小，保持原比例
            ContextKt.setSize(binding.playerContainer, width + (float) ScreenUtils.dpToPx(10), (width / ratio) + ScreenUtils.dpToPx(10));
        }
    }

    public void playWithSign(String pSign, boolean trialMode) {
        // The sign itself is masked in the log; only whether one exists is shown.
        LogUtils.info("####### ArtDetailTopView ----- videoId: " + videoId + ", sign: " + (TextUtils.isEmpty(pSign) ? "" : "***"));
        this.trialMode = trialMode;
        // Without a video id or sign the play overlay is hidden and playerModel is left as it was.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(pSign)) {
            binding.overlayContainer.setVisibility(View.GONE);
        }
        else {
            // This local variable shadows the field, so this.videoId supplies the file id and the
            // cache key.
            TecSuperPlayerVideoId videoId = new TecSuperPlayerVideoId();
            videoId.fileId = this.videoId;
            videoId.pSign = pSign;
            playerModel = new TecSuperPlayerModel();
            playerModel.appId = VOD_APP_ID;
            playerModel.videoId = videoId;
            // Cached under the current video id; loadPlayerModel checks this cache before any
            // network call.
            playerModelCache.put(this.videoId, playerModel);
            refreshPlayerState();
        }
    }

    public void destroy() {
        MainThreadHelper.getInstance().removeCallbacks(reloadTask);

        // clear disposes every pending request but keeps the container usable for later requests.
        disposables.clear();

        // Passing true also resets the player.
        showCover(true);
    }

    public void startPlayer() {
        binding.playerView.onResume();
    }

    public void pausePlayer() {
        binding.playerView.onPause();
    }

    /**
     * The flag only decides whether the player is reset; either way the player, spinner and more
     * button are hidden and the play button is shown.
     */
    public final void showCover(boolean requestFocus) {

        if (requestFocus) {
            binding.playerView.resetPlayer();
        }

        binding.playerView.setVisibility(View.GONE);
        binding.loadingProgress.setVisibility(View.GONE);
        binding.moreButton.setVisibility(View.GONE);
        binding.favoriteButton.setVisibility(View.VISIBLE);
    }

    public void loadPlayerModel(String albumId,String videoId) {
        LogUtils.info("####### ArtDetailTopView ----- albumId: " + albumId +", videoId: " + videoId);

        // Missing ids clear the model and hide the overlay through playWithSign.
        if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(videoId)) {
            playerModel = null;
            playWithSign("", false);
            return;
        }

        // A cached model skips the sign request entirely.
        if (playerModelCache.containsKey(videoId)) {
            playerModel = playerModelCache.get(videoId);
            refreshPlayerState();
            return;
        }

        ApiRequestManager.getInstance().getPlayVideoSign(VOD_APP_ID,
                videoId,
                albumId, new NetObserver<IApiResponse<PlayVideoSignResp>>() {
                    @Override
                    public void onFailure(Throwable error) {
                        playWithSign("", false);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onData(IApiResponse<PlayVideoSignResp> response) {
                        // The sign belongs to the requested video; drop it if another page is now shown.
                        if (!videoId.equals(ArtDetailTopView.this.videoId)) {
                            return;
                        }
                        // Only a response code of 1 is treated as success; anything else hides the
                        // overlay.
                        if (response == null || response.getCode() != 1) {
                            playWithSign("", false);
                            return;
                        }

                        PlayVideoSignResp respBean = response.getData();

                        String sign = respBean != null ? respBean.getSign() : "";
                        // Trial mode defaults to false when the response has no data.
                        boolean trialMode = respBean != null ? respBean.getTrialMode() : false;
                        playWithSign(sign, trialMode);
                    }

                    @Override
                    public boolean isEmpty(IApiResponse<PlayVideoSignResp> response) {
                        return false;
                    }
                });
    }

    private void loadVideo() {
        loadPlayerModel(albumId, videoId);
    }

    public final void playModel() {
        // Does nothing until a model exists, so tapping play before the sign arrives starts
        // nothing.
        if (playerModel != null) {
            binding.playerView.playWithModel(playerModel);
            binding.playerView.setSuperPlayerControllerEnable(false);
        }
    }

    public final void releasePlayer() {
        binding.playerView.release();
    }

    private void onVideoViewClick(View view) {
        // Tapping the playing video stops it and returns to the cover state, the same views as
        // refreshPlayerState's manual branch.
        binding.playerView.setVisibility(View.GONE);
        binding.playerView.resetPlayer();
        binding.favoriteButton.setVisibility(View.VISIBLE);
        binding.moreButton.setVisibility(View.GONE);
    }

    private void onPlayClick(View view) {
        // Playback needs login; when checkLogin returns false the views are left unchanged.
        if (!LoginChecker.checkLogin()) {
            return;
        }

        binding.favoriteButton.setVisibility(View.GONE);
        binding.loadingProgress.setVisibility(View.VISIBLE);

        playModel();
    }

    private void onPreviewClicked(View view) {
        // Only the overlay path checks login; banner and web view taps open the preview directly.
        if (!LoginChecker.checkLogin()) {
            return;
        }

        openMediaPreview();
    }

    public final void openMediaPreview() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOwner", isOwner);
        bundle.putBoolean("trialMode", trialMode);
        bundle.putString("convertPic", convertPicUrl);
        bundle.putInt("autoPlayMode", autoPlayMode);
        bundle.putString("mediaType", mediaType);
        bundle.putInt("width", viewWidth);
        bundle.putInt("height", viewHeight);
        // playerModel may be null here, for example for image-only or failed-sign pages.
        bundle.putSerializable("superPlayerModel", playerModel);

        Navigation.INSTANCE.navigateWithBundle(context, "/module_app/fragment/mediaPreviewFragment", bundle);
    }

}
