/*
 * Configures and launches image and video pickers and returns one file path per pick through a
 * PickCallback. createCropOptions builds the uCrop settings that the image pickers pass to a
 * CropEngine when cropping is requested, taking status bar and toolbar colors from the shared
 * StyleConfig or from app color resources. Each picker reports a cancel through
 * PickCallback.cancel. On a non-empty result it passes only the first item's path, which for
 * images is the first that exists of the compressed, cropped and original paths.
 */
package com.libs.platform.sdk.manager;

import art.i8.slhn.R;
import android.content.Context;

import style.StyleConfig;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import colors.ColorChecker;

import app.util2.JsonUtils;

import app.util2.LogUtils;

import app.util2.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import picker.PictureSelectorEntry;

import config.ChooseModes;
import config.MimeTypes;

import listener.PickResultListener;

import app.util3.TextViewUtil;


import engine.CropEngine;
import engine.ImageEngine;
import engine.MediaEngine;

public final class PictureSelectHelper {
    /**
     * Read by createCropOptions; its status bar color decides whether styled colors or resource
     * colors are used.
     */
    public StyleConfig style = new StyleConfig();
    /**
     * volatile makes the double-checked locking in getInstance work, so a thread that skips the
     * lock never sees a half-built instance.
     */
    public static volatile PictureSelectHelper instance;

    public PictureSelectHelper() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static PictureSelectHelper getInstance() {
        if (instance == null) {
            synchronized (PictureSelectHelper.class) {
                if (instance == null) {
                    instance = new PictureSelectHelper();
                }
            }
        }

        return instance;
    }

    /**
     * widthRatio and heightRatio fix the crop aspect, for example 1 and 1 for a square. With
     * isCircle the frame is hidden and a circular dimmed layer is shown instead. Free-style
     * cropping is off, so the user cannot change the ratio.
     */
    public final com.yalantis.ucrop.UCrop.Options createCropOptions(Context context, boolean isCircle, float widthRatio, float heightRatio) {
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(!isCircle);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(isCircle);
        options.withAspectRatio(widthRatio, heightRatio);
        options.isCropDragSmoothToCenter(false);
        // Images whose types come from getCropMimeTypes skip cropping.
        options.setSkipCropMimeType(this.getCropMimeTypes());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100.0F);
        // Styled colors apply only when a status bar color is set; a color of 0 counts as unset,
        // and then the else branch uses resource colors for everything.
        if (style != null && style.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = style.getSelectMainStyle();
            boolean isDarkStatusBar = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBar);
            // A color that ColorChecker rejects falls back to R.color.barColor for both the status
            // bar and the toolbar, so the two always match.
            if (ColorChecker.isValid(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(TextViewUtil.getColor(context, R.color.barColor));
                options.setToolbarColor(TextViewUtil.getColor(context, R.color.barColor));
            }

            TitleBarStyle titleBarStyle = style.getTitleBarStyle();
            // A valid title text color also tints the toolbar widgets; otherwise
            // R.color.widgetColor is used.
            if (ColorChecker.isValid(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(TextViewUtil.getColor(context, R.color.widgetColor));
            }
        } else {
            options.setStatusBarColor(TextViewUtil.getColor(context, R.color.barColor));
            options.setToolbarColor(TextViewUtil.getColor(context, R.color.barColor));
            options.setToolbarWidgetColor(TextViewUtil.getColor(context, R.color.widgetColor));
        }

        return options;
    }

    public final String[] getCropMimeTypes() {
        return new String[]{MimeTypes.primary(), MimeTypes.secondary()};
    }

    /**
     * 单张图片获取，可设置完全圆形/固定宽高比裁切
     */
    public void openSingleImagePicker(Context context, boolean isCircle, boolean needCrop, float widthRatio, float heightRatio, PictureSelectHelper.PickCallback callback) {
        PictureSelectorEntry.create(context)
                .openGallery(ChooseModes.ofImage())
                // 最多选择图片个数
                .setMaxSelectNum(1)
                // 图片加载引擎
                .setImageEngine(ImageEngine.getInstance())
                .setMediaEngine(new MediaEngine())
                // 裁切配置(null表示不裁切)
                .setCropEngine(!needCrop ? null : new CropEngine(createCropOptions(context, isCircle, widthRatio, heightRatio)))
                .forResult(new PickResultListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        LogUtils.info("取消选择图片");
                        if (callback != null) {
                            callback.cancel();
                        }
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result returns without calling either callback method,
                        // so the caller is not notified.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LogUtils.info("###### 图片选择器result: " + JsonUtils.toJsonString(result));
                        if (callback != null) {
                            // Falls back from the compressed path to the cropped path to the
                            // original path, taking the first that exists as a file.
                            String path = result.get(0).getCompressPath();
                            if (!new File(path).exists()) {
                                path = result.get(0).getCutPath();
                            }
                            if (!new File(path).exists()) {
                                path = result.get(0).getRealPath();
                            }
                            // If none of them exists the user sees a toast, but the callback still
                            // receives the last path tried, the original one.
                            if (!new File(path).exists()) {
                                ToastUtils.showToast("文件 " + path + "不存在");
                            }
                            callback.callback(path);
                        }
                    }
                });
    }

    /**
     * 图片获取，可设置完全圆形/固定宽高比裁切
     */
    public void openMultiImagePicker(Context context, boolean isCircle, boolean needCrop, float widthRatio, float heightRatio, PickCallback callback) {
        // openPicker is the camera, so the one picture taken reaches the callback.
        PictureSelectorEntry.create(context)
                .openPicker(ChooseModes.ofImage())
                .setMediaEngine(new MediaEngine())
                // 裁切配置(null表示不裁切)
                .setCropEngine(!needCrop ? null : new CropEngine(createCropOptions(context, isCircle, widthRatio, heightRatio)))
                .forResult(new PickResultListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        LogUtils.info("取消选择图片");
                        if (callback != null) {
                            callback.cancel();
                        }
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Same empty-result rule and path fallback as openSingleImagePicker; only
                        // the first item of the result is reported.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LogUtils.info("###### 图片选择器result: " + JsonUtils.toJsonString(result));
                        if (callback != null) {
                            String path = result.get(0).getCompressPath();
                            if (!new File(path).exists()) {
                                path = result.get(0).getCutPath();
                            }
                            if (!new File(path).exists()) {
                                path = result.get(0).getRealPath();
                            }
                            if (!new File(path).exists()) {
                                ToastUtils.showToast("文件 " + path + "不存在");
                            }
                            callback.callback(path);
                        }
                    }
                });
    }

    /**
     * 视频获取，最长3分钟
     */
    public void openVideoPicker(Context context, PictureSelectHelper.PickCallback callback) {
        PictureSelectorEntry.create(context)
                .openPicker(ChooseModes.ofVideo())
                .setVideoMaxSecond(180) // 视频最大选取时长
                .forResult(new PickResultListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.cancel();
                        }
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        if (callback != null) {
                            // Videos are neither compressed nor cropped here, so only the original
                            // path is checked, and it is passed on even when the file is missing.
                            String path = result.get(0).getRealPath();
                            if (!new File(path).exists()) {
                                ToastUtils.showToast("文件 " + path + "不存在");
                            }
                            callback.callback(path);
                        }
                    }
                });
    }

    /**
     * callback receives one path per successful pick; cancel is called when the picker reports a
     * cancel.
     */
    public interface PickCallback {

        void callback(String realPath);

        void cancel();
    }
}
