/*
 * Saves a bitmap as a lossless PNG named name.png inside dir, creating the folder when needed, and
 * passes the absolute path to the callback on the calling thread. A null bitmap or dir, a folder
 * that cannot be made, a failed compress or a write error all give an empty path.
 */
package helper;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap as name.png into a folder and reports the file's path, or "" when it could not.
 */
public final class ImageSaver {

    public interface Callback {
        void onSaved(String path);
    }

    private ImageSaver() {
    }

    public static void save(Context context, Bitmap bitmap, String name, String dir, Callback callback) {
        String path = "";
        if (bitmap != null && dir != null) {
            File folder = new File(dir);
            if (folder.isDirectory() || folder.mkdirs()) {
                File file = new File(folder, name + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        path = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    path = "";
                }
            }
        }
        if (callback != null) {
            callback.onSaved(path);
        }
    }
}
