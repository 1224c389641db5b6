package app.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.util3.ScreenUtils;

/**
 * Bitmaps to the photo gallery, and image sizes for showing pictures at screen width.
 */
public final class ImageSaveUtils {
    private static final ImageSaveUtils INSTANCE = new ImageSaveUtils();

    private ImageSaveUtils() {
    }

    public static ImageSaveUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Width and height of the image file, without decoding its pixels; {0, 0} when unreadable.
     */
    public int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * The scale that makes an image of this width fill the screen width.
     */
    public static float computeFitScale(int width, int height) {
        if (width <= 0 || height <= 0) return 1f;
        return ScreenUtils.getScreenWidth() / (float) width;
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Trimmed, "" for null, and a scheme-relative "//host/..." made https.
     */
    public static String normalizeUrl(String url) {
        if (url == null) return "";
        String u = url.trim();
        return u.startsWith("//") ? "https:" + u : u;
    }

    /**
     * Saves the bitmap as a JPEG named name.jpg into the gallery's Pictures folder and gives where
     * it went, or "" when it could not be saved. With notifyGallery the media scanner is told of
     * the new file.
     */
    public static String saveToGallery(Context context, Bitmap bitmap, String name, boolean notifyGallery) {
        if (context == null || bitmap == null) return "";
        String fileName = (name == null ? String.valueOf(System.currentTimeMillis()) : name) + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = null;
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            return uri.toString();
                        }
                    }
                }
            } catch (Exception ignored) {
                // falls back to the app's own pictures folder
            }
            if (uri != null) {
                try {
                    resolver.delete(uri, null, null);
                } catch (Exception ignored) {
                    // the entry could not be removed
                }
            }
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) return "";
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return "";
        } catch (Exception e) {
            return "";
        }
        if (notifyGallery) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
        return file.getAbsolutePath();
    }
}
