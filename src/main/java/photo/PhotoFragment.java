/*
 * Shows one media item in a zoomable view, inside a pager of the hosting PhotoActivity. The
 * arguments give the MediaBean, which is loaded into a local file, downloading it first for http
 * URLs, before showImage sets the zoom limits. Long presses open a PictureActionPopWindow. Its
 * SAVE action copies or downloads the media into the external directory and registers it with the
 * media scanner. Its DECODE_CODE action opens the string stored from the last long-press capture
 * in a web activity when that string is an http(s) URL. A pending download lives in downloadTask
 * and is cancelled when the fragment is destroyed.
 */
package photo;

import art.i8.slhn.R;
import app.common.ImageEncoder;
import app.common.PathResolver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.brimetor.art.base.activity.PhotoActivity;
import com.brimetor.art.base.databinding.FragmentPhotoBinding;
import com.brimetor.art.base.widgets.dialog.PictureActionPopWindow;
import com.libs.platform.sdk.bean.MediaBean;
import com.liulishuo.okdownload.DownloadTask;

import download.DownloadHelper;
import app.util2.LinkUtils;
import app.util2.LogUtils;

import app.common.ActivityUtils;
import app.common.ImageSaveUtils;
import app.account.LoginChecker;
import app.util2.ToastUtils;

import app.util.ClassifyUtil;

import java.io.File;
import java.io.IOException;


import mvp.BaseMvpFragment;

import pub.devrel.easypermissions.EasyPermissions;

import app.image2.ImageLoader;

import router.ArouterNavigator;

import mvp.BasePresenter2;
import mvp.BaseView;

import app.util2.FileUtils;

import app.util2.Md5Utils;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class PhotoFragment extends BaseMvpFragment implements PhotoActivity.PageChangeListener {
    public FragmentPhotoBinding binding;
    /**
     * Set only by saveToGallery for remote paths, and cancelled in onDestroy.
     */
    public DownloadTask downloadTask;
    public MediaBean media;
    /**
     * Type 1 is treated as an image everywhere in this class, and any other value as video. The
     * value is overwritten from the MediaBean in initData.
     */
    public int mediaType = 1;
    public int position;
    public Boolean showShareButton;
    /**
     * Last non-empty string reported by ImageEncoder for a long-press capture. DECODE_CODE reads
     * it.
     */
    public String scanResult;
    /**
     * Stays null if the activity was not alive during initView. The long-press handlers check for
     * this.
     */
    public PictureActionPopWindow actionPopWindow = null;

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout comes from view binding in createView.
        return 0;
    }

    public View getImageView() {
        return this.binding.photoView;
    }

    @Override
    public View createView() {
        this.binding = FragmentPhotoBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void initView() {
        LogUtils.info(">>>>  [PhotoActivity] ------- initViews");
        this.binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoFragment.this.onImageClick(view);
            }
        });
        this.binding.photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return PhotoFragment.this.onImageLongClick(view);
            }
        });
        this.binding.vipFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoFragment.this.onScanClick(view);
            }
        });
        this.binding.vipFrameLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return PhotoFragment.this.onMenuLongClick(view);
            }
        });
        // The popup needs a live activity as its context, so it is created only then.
        if (ActivityUtils.isAlive(getActivity())) {
            this.actionPopWindow = new PictureActionPopWindow(getActivity(), new PictureActionPopWindow.ActionListener() {
                @Override
                public final void onAction(PictureActionPopWindow.ActionType actionType) {
                    PhotoFragment.this.onActionSelected(actionType);
                }
            });
        }
        this.binding.photoView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoFragment.this.onCodeButtonClick(view);
            }
        });
    }

    public void initData() {
        LogUtils.info(">>>>  [PhotoActivity] ------- initData");
        Bundle arguments = getArguments();
        // With missing or empty arguments, media stays null and showShareButton stays null.
        if (arguments != null && !arguments.isEmpty()) {
            this.media = (MediaBean) arguments.getSerializable("media");
            this.position = arguments.getInt("position", 0);
            this.showShareButton = Boolean.valueOf(arguments.getBoolean("isShowShareBtn"));
        }
        LogUtils.info(">>>>  [PhotoActivity] ------- mediaMsg: " + this.media + ", position: " + this.position);
        this.actionPopWindow.setSendFriendVisible(this.showShareButton);
        MediaBean mediaBean = this.media;
        // Must run before any long press or save, because the popup label and the save path both
        // depend on mediaType.
        this.mediaType = mediaBean.type;
        LogUtils.info(">>>>  [PhotoActivity] 长图  mediaMsg.width: " + mediaBean.width + ", mediaMsg.height: " + mediaBean.height);
        // Shown here while the image is resolved and loaded. showImage hides it again.
        this.binding.frameLayout2.setVisibility(0);
        LogUtils.info(">>>>  [PhotoActivity] ------- initData  长图");
        String resolveUrl = PathResolver.getInstance().resolveUrl(ImageSaveUtils.normalizeUrl(this.media.imageUrl));
        // http and https URLs are first loaded into a local file by ImageLoader. Any other
        // resolved string is used directly as a file path.
        if (resolveUrl.startsWith("http")) {
            // A dead activity means the load is skipped, so the image is never shown.
            if (!ActivityUtils.isAlive(getActivity())) {
                return;
            }
            ImageLoader.getInstance().loadFile(getActivity(), resolveUrl, new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File file, Transition<? super File> transition) {
                    PhotoFragment.this.showImage(Uri.fromFile(file).getPath(), PhotoFragment.this.media);
                }
            });
            return;
        }
        showImage(resolveUrl, this.media);
    }

    public void afterInit() {
        LogUtils.info(">>>>  [PhotoActivity] ------- afterInit");
        initData();
    }

    @Override
    public BaseView getMvpView() {
        return null;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onPageSelected(int index, PhotoActivity activity) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadTask downloadTask = this.downloadTask;
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    /**
     * A plain tap on the image closes the activity, through openScanner.
     */
    private void onImageClick(View view) {
        openScanner();
    }

    private boolean onImageLongClick(View view) {
        PictureActionPopWindow pictureActionPopWindow = this.actionPopWindow;
        if (pictureActionPopWindow != null) {
            // Shows the popup with label 0, whatever the media type.
            pictureActionPopWindow.showWithLabel(0);
            this.binding.photoView.setDrawingCacheEnabled(true);
            // Destroying the cache before reading it makes getDrawingCache build a fresh bitmap of
            // what is shown now, not an earlier capture.
            this.binding.photoView.destroyDrawingCache();
            Bitmap drawingCache = this.binding.photoView.getDrawingCache();
            if (drawingCache != null) {
                // The result arrives asynchronously. setScanResult ignores empty strings, so a
                // failed capture leaves the earlier scanResult in place.
                ImageEncoder.encodeAsync(drawingCache, new ImageEncoder.EncodeCallback() {
                    @Override
                    public final void onSuccess(String result) {
                        PhotoFragment.this.setScanResult(result);
                    }
                });
            }
        }
        return true;
    }

    private void onScanClick(View view) {
        openScanner();
    }

    private boolean onMenuLongClick(View view) {
        PictureActionPopWindow pictureActionPopWindow = this.actionPopWindow;
        if (pictureActionPopWindow != null) {
            // Label 0 for images (type 1) and label 1 for any other type.
            pictureActionPopWindow.showWithLabel(this.mediaType != 1 ? 1 : 0);
        }
        return true;
    }

    private void onActionSelected(PictureActionPopWindow.ActionType actionType) {
        // Every action is ignored when the user is not logged in.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        switch (actionType) {
            case SAVE:
                if (!ActivityUtils.isAlive(getActivity())) {
                    return;
                }
                String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                // Saves only when EasyPermissions.hasPermissions returns true for both storage
                // permissions. Otherwise requestPermissions is called with request code 100.
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    saveToGallery();
                } else {
                    // A later grant does not call saveToGallery from this method. Request code 100
                    // has to be handled elsewhere for the save to happen.
                    EasyPermissions.requestPermissions(getActivity(), ClassifyUtil.getString(R.string.permissionRationale), 100, permissions);
                }
                break;
            case DECODE_CODE:
                decodeCode();
                break;
            default:
                break;
        }
    }

    /**
     * Despite its name, this only finishes the host activity, running its exit transition when one
     * is set. A dead activity is left alone.
     */
    public final void openScanner() {
        if (ActivityUtils.isAlive(getActivity())) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    private void onCodeButtonClick(View view) {
        openScanner();
    }

    private void setScanResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        this.scanResult = result;
        // Reveals the popup content only once a non-empty result exists. The field is read without
        // a null check, so a popup must exist whenever a result is delivered.
        this.actionPopWindow.setContentVisible(true);
    }

    public final void decodeCode() {
        openUrlFromResult(this.scanResult);
    }

    public final void openUrlFromResult(String result) {
        LogUtils.info("读取二维码数据result: " + result);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String url = result.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            LinkUtils.parseQuery(url);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            ArouterNavigator.navigate(getActivity(), "/module_x5_web/activity/commonWebActivity", bundle);
        }
    }

    /**
     * Chooses the source path, then copies a local file or downloads a remote one. Either way the
     * copy ends in the external directory under a timestamped name.
     */
    public final void saveToGallery() {
        String path;
        // For video, a non-empty localVideoPath is preferred over videoUrl. For images, imageUrl
        // replaces both.
        if (TextUtils.isEmpty(this.media.localVideoPath)) {
            path = this.media.videoUrl;
        } else {
            path = this.media.localVideoPath;
        }
        try {
            if (this.mediaType == 1) {
                path = this.media.imageUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Local paths keep their own extension from FileUtils.getExtension. Downloaded files get
        // .jpg or .mp4 in onSuccess instead.
        if (!path.startsWith("http") && !path.startsWith("https")) {
            copyFile(path, FileUtils.getExternalDir() + File.separator + "EXAMPLEAPP_" + System.currentTimeMillis() + FileUtils.getExtension(path));
            return;
        }
        // Downloads go to the Images or Video directory under the MD5 of the URL, so the same URL
        // always maps to the same file name.
        this.downloadTask = DownloadHelper.start(path, this.mediaType == 1 ? FileUtils.getDirectory("Images") : FileUtils.getDirectory("Video"), Md5Utils.md5OfString(path), new DownloadHelper.DownloadCallback() {
            @Override
            public void onProgress(long offset, long total, String url) {
                // Callbacks may arrive after the fragment is detached. isAdded guards every use of
                // binding.
                if (PhotoFragment.this.isAdded()) {
                    if (PhotoFragment.this.binding.loadProgressView.getVisibility() == 0) {
                        // Converts bytes into a percentage. For example, offset 512 of total 2048
                        // gives 25. The bar is updated only while it is visible.
                        PhotoFragment.this.binding.loadProgressView.setProgress((int) ((((float) offset) * 1.0f) / ((float) total) * 100.0f));
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String filePath) {
                if (PhotoFragment.this.isAdded()) {
                    if (PhotoFragment.this.binding.loadProgressView.getVisibility() == 0) {
                        PhotoFragment.this.binding.loadProgressView.setVisibility(8);
                    }
                    // The downloaded file is copied to the external dir with a .jpg extension for
                    // the image type and .mp4 otherwise.
                    PhotoFragment.this.copyFile(filePath, FileUtils.getExternalDir() + File.separator + "EXAMPLEAPP_" + System.currentTimeMillis() + (PhotoFragment.this.mediaType == 1 ? ".jpg" : ".mp4"));
                }
            }

            @Override
            public void onFailure(String url, String error) {
                if (!PhotoFragment.this.isAdded()) {
                    return;
                }
                if (PhotoFragment.this.binding.loadProgressView.getVisibility() == 0) {
                    PhotoFragment.this.binding.loadProgressView.setVisibility(8);
                }
                ToastUtils.showToast(ClassifyUtil.getString(R.string.downloadFailed));
            }
        });
    }

    /**
     * Does nothing when the source is missing or the target already exists, so an existing file is
     * never overwritten.
     */
    public final void copyFile(String sourcePath, String targetPath) {
        File sourceFile = new File(sourcePath);
        if (sourceFile.exists()) {
            File targetFile = new File(targetPath);
            if (targetFile.exists()) {
                return;
            }
            try {
                targetFile.createNewFile();
                targetFile.setLastModified(System.currentTimeMillis());
                FileUtils.copy(sourceFile, targetFile);
                // Only a non-empty copy is handed to the media scanner.
                if (targetFile.length() > 0) {
                    scanMediaFile(targetFile.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from creating or copying the file shows the same toast as a
                // failed download.
                ToastUtils.showToast(ClassifyUtil.getString(R.string.downloadFailed));
            }
        }
    }

    public final void scanMediaFile(String path) {
        try {
            if (ActivityUtils.isAlive(getActivity())) {
                // The null MIME type lets the scanner infer the type from the file.
                MediaScannerConnection.scanFile(getActivity(), new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public final void onScanCompleted(String scannedPath, Uri uri) {
                        PhotoFragment.this.onMediaScanned(scannedPath, uri);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this shows the scanCompleted string. It runs after every finished scan.
     */
    public static void showScanFailed() {
        ToastUtils.showToast(ClassifyUtil.getString(R.string.scanCompleted));
    }

    private void onMediaScanned(String path, Uri uri) {
        LogUtils.info("scan path: " + path);
        if (ActivityUtils.isAlive(getActivity())) {
            // Moves the toast onto the UI thread, because the scan callback is not guaranteed to
            // arrive on it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    PhotoFragment.showScanFailed();
                }
            });
        }
    }

    public final void showImage(String path, MediaBean mediaBean) {
        this.binding.frameLayout2.setVisibility(8);
        float fitScale = getFitScale(getContext(), path, mediaBean.width, mediaBean.height);
        this.binding.photoView.setMinimumScaleType(3);
        int width = mediaBean.width;
        int height;
        // Very tall images, whose height is at least three times their width (e.g. 1000 x 3000),
        // may zoom out to 0.8 and in to 2 times fitScale, and double tap returns to fitScale. All
        // other images stay between 1 and 3 times fitScale, and double tap goes to 1.75 times
        // fitScale. These checks use the MediaBean sizes, not the file's.
        if (width > 0 && (height = mediaBean.height) > 0 && height >= width * 3) {
            this.binding.photoView.setMinScale(fitScale * 0.8f);
            this.binding.photoView.setDoubleTapZoomStyle(1);
            this.binding.photoView.setMaxScale(fitScale * 2.0f);
            this.binding.photoView.setDoubleTapZoomScale(fitScale);
        } else {
            this.binding.photoView.setMinScale(fitScale);
            this.binding.photoView.setDoubleTapZoomStyle(2);
            this.binding.photoView.setMaxScale(3.0f * fitScale);
            this.binding.photoView.setDoubleTapZoomScale(fitScale * 1.75f);
        }
        // Starts at fitScale, with the source point (0, 0) as the view centre and no rotation.
        this.binding.photoView.setImage(ImageSource.uri(Uri.fromFile(new File(path))), new ImageViewState(fitScale, new PointF(0.0f, 0.0f), 0));
    }

    /**
     * Prefers the decoded file size when it is valid and the passed size is missing or differs.
     * For example, passed 1080 x 1920 with a 540 x 960 file scales for 540 x 960. Otherwise the
     * passed width and height are used.
     */
    public float getFitScale(Context context, String path, int displayWidth, int displayHeight) {
        try {
            if (!TextUtils.isEmpty(path)) {
                int[] imageSize = ImageSaveUtils.getInstance().getImageSize(path);
                LogUtils.info(">>>>>>>>>> localImgWH: " + imageSize + ", 传参 dw: " + displayWidth + ", dh: " + displayHeight);
                boolean validSize = true;
                if (imageSize == null || imageSize.length != 2 || imageSize[0] <= 0 || imageSize[1] <= 0) {
                    validSize = false;
                }
                // The file's own dimensions are used when the passed ones are not positive or
                // differ from them. An empty path, an invalid size or any exception falls back to
                // the passed width and height.
                if (validSize && (displayWidth <= 0 || displayHeight <= 0 || displayWidth != imageSize[0] || displayHeight != imageSize[1])) {
                    return ImageSaveUtils.computeFitScale(imageSize[0], imageSize[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ImageSaveUtils.computeFitScale(displayWidth, displayHeight);
    }
}
