/*
 * Converts a Bitmap to a Base64 string off the calling thread. encodeAsync queues encodeBitmap on
 * the shared executor; encodeBitmap encodes the image and then posts notifySuccess to the UI
 * thread, so the callback runs there.
 */
package app.common;

import android.graphics.Bitmap;

import utils.BitmapUtils;

import app.thread.ThreadManager;

/**
 * 拍摄图片转码
 * 图片在后台线程转码，完成后在主线程回调结果
 */
public class ImageEncoder {

    /**
     * 回调接口
     */
    public interface EncodeCallback {
        /**
         * @param str 转码结果，为 null 时回调空字符串
         */
        void onSuccess(String str);
    }


    /**
     * app图片转码，IO线程，完成后主线程回调结果
     *
     * @param bitmap   图片
     * @param callback 回调接口
     */
    public static void encodeAsync(final Bitmap bitmap, final EncodeCallback callback) {
        // 1. 校验参数
        if (null == bitmap || null == callback) {
            // A null bitmap or callback produces no callback at all, so a caller waiting on
            // onSuccess is never notified.
            return;
        }

        // 2. 执行转码操作
        ThreadManager.getInstance().getExecutor().execute(() ->
                encodeBitmap(bitmap, callback));
    }

    // 主线程回调结果
    public static void notifySuccess(EncodeCallback callback, String str) {
        callback.onSuccess(str == null ? "" : str);
    }

    // 转码后切换到主线程回调
    public static void encodeBitmap(final Bitmap bitmap, final EncodeCallback callback) {
        String str = BitmapUtils.toBase64(bitmap);
        MainThreadHelper.getInstance().runOnUiThread(() -> notifySuccess(callback, str));
        System.gc();
    }

}
