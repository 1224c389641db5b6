package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util3.ContextKt;

/**
 * App storage paths and small file helpers. Directories live under the app's external files
 * directory (its internal files directory when there is none) and are created on first use.
 */
public final class FileUtils {

    private FileUtils() {
    }

    private static File root() {
        Context context = ContextKt.getCurrentApplication();
        if (context == null) return new File(System.getProperty("java.io.tmpdir"));
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }

    private static String ensure(File dir) {
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getExternalDir() {
        return ensure(root());
    }

    /**
     * A named directory under the app root, e.g. "Images" or "/dynamic".
     */
    public static String getDirectory(String name) {
        return ensure(new File(root(), name == null ? "" : name));
    }

    public static String getStoragePath(String name) {
        return getDirectory(name);
    }

    public static String getPathByType(String type) {
        return getDirectory(type);
    }

    public static String getCacheDir(Context context, String name) {
        Context ctx = context != null ? context : ContextKt.getCurrentApplication();
        File base = ctx != null ? ctx.getCacheDir() : root();
        return ensure(new File(base, name == null ? "" : name));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * The whole file as UTF-8 text; empty when it is missing or can't be read.
     */
    public static String readFile2String(File file) {
        if (!isFileExists(file)) return "";
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The last path segment, without any query.
     */
    public static String getFileName(String path) {
        if (path == null) return "";
        String clean = path.split("[?#]")[0];
        return clean.substring(clean.lastIndexOf('/') + 1);
    }

    /**
     * The extension with its dot, e.g. ".mp4"; "" when the name has none.
     */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String getMimeType(String path) {
        String ext = getExtension(path);
        if (ext.isEmpty()) return "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1).toLowerCase());
        return type == null ? "" : type;
    }

    /**
     * Writes the bitmap as JPEG into dir and gives the file's path, or "" when it can't be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName, String dir) {
        if (bitmap == null || fileName == null) return "";
        File file = new File(ensure(new File(dir == null ? getExternalDir() : dir)), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Copies source over target, replacing what target held.
     */
    public static void copy(File source, File target) throws IOException {
        try (java.io.InputStream in = new java.io.FileInputStream(source);
             FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
