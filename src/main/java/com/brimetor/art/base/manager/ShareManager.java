/*
 * Saves a bitmap into a share folder and reports either the saved path or a failure through
 * ShareCallback. getLocalImgFromNet checks storage permission and then moves to a background
 * thread. There ImageSaver.save runs first, and its result goes to saveAndNotify. If that result
 * is empty, saveAndNotify saves the bitmap again with FileUtils and posts success to the UI
 * thread. A lazily created singleton holds the folder path used by every call.
 */
package com.brimetor.art.base.manager;

import app.common.PermissionUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.util2.LogUtils;

import app.common.MainThreadHelper;
import helper.ImageSaver;

import java.io.File;
import java.io.Serializable;

import app.util2.FileUtils;

public final class ShareManager implements Serializable {
    public static volatile ShareManager instance;
    private String mLocalSharePath;

    /**
     * Resolves the share folder once. The .nomedia entry is created with mkdir, so as a directory,
     * and only when it is absent.
     */
    private ShareManager() {
        mLocalSharePath = FileUtils.getStoragePath("/share");
        File file = new File(mLocalSharePath + "/.nomedia");
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once the instance
     * exists, and the second null check stops two threads from both constructing it.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * When result is empty, the bitmap is saved as fileName + ".jpg". Success is posted to the UI
     * thread, but onShareFailed runs directly on the thread that called this method.
     */
    private void saveAndNotify(Activity ms, Bitmap bitmap, String fileName, ShareCallback callback, String result) {
        if(TextUtils.isEmpty(result)) {
            result = FileUtils.saveBitmap(ms, bitmap, fileName + ".jpg", mLocalSharePath);
        }

        if (!TextUtils.isEmpty(result)) {
            // result is reassigned above, so it is not effectively final and cannot be captured by
            // the lambda; this copy can.
            final String resultPath = result;
            MainThreadHelper.getInstance().runOnUiThread(()->{
                        notifyImageReady(callback, resultPath, bitmap);
                    });
            return;
        }

        if (callback != null) {
            callback.onShareFailed("", "分享图片失败");
        }
    }

    private void saveLocally(Activity ms , Bitmap bitmap, String fileName, ShareCallback callback) {
        ImageSaver.save(ms, bitmap, fileName, mLocalSharePath, (result) -> {
                    ShareManager.this.saveAndNotify(ms, bitmap, fileName, callback, result);
                });
    }

    /**
     * Without permission, the callback gets onShareFailed("permission", ...) at once and then the
     * permission request starts; nothing here retries the save after it is granted.
     */
    public void getLocalImgFromNet(Activity ms, String fileName, Bitmap bitmap, ShareCallback callback) {
        try {
            boolean isAllGranted = PermissionUtils.hasStoragePermissions(ms);
            if (isAllGranted) {
                MainThreadHelper.getInstance().runInBackground(()->{
                            saveLocally(ms, bitmap, fileName, callback);
                        });
            } else {
                LogUtils.info("##### [SharePosterFragment] ----------- No Permission! ");
                // 没有存储权限
                if (callback != null) {
                    callback.onShareFailed("permission", "没有存储权限！");
                }
                PermissionUtils.requestWriteAndReadStorage(ms);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onShareFailed("", "分享图片失败");
            }
        }
    }

    public interface ShareCallback {
        void onImageSaved(String imagePath, Bitmap bitmap);

        void onShareFailed(String reason, String failHint);

    }

    /**
     * Static so that the posted lambda can call it; a null callback is silently skipped.
     */
    public static void notifyImageReady(ShareCallback callback, String imagePath, Bitmap bitmap) {
        if (callback != null) {
            callback.onImageSaved(imagePath, bitmap);
        }
    }

}
