/*
 * Static helpers that read app details through the application context: version name, manifest
 * meta-data values, colours, string resources by name and a cache directory path. Failures are
 * caught and turned into empty strings or fallback values instead of propagating to the caller.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import app.util3.ContextKt;

public final class AppInfo {
    /**
     * Removes every occurrence of each build-type tag; "2.4.0-debug" becomes "2.4.0", and null or
     * empty input becomes "".
     */
    public static String stripBuildSuffix(String versionName) {

        return TextUtils.isEmpty(versionName) ? "" : versionName.replace("-debug", "").replace("-develop", "").replace("-test", "").replace("-preProduct", "").replace("-product", "");
    }

    /**
     * Reads the ACTUAL_VERSION_NAME_KEY meta-data entry; the result is "" when the package lookup
     * fails and null when the entry is absent, since Bundle.getString returns null for a missing
     * key.
     */
    public static String getActualVersionName() {
        String actualVersionName = "";
        try {
            Context context = ContextKt.getAppContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                actualVersionName = applicationInfo.metaData.getString("ACTUAL_VERSION_NAME_KEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return actualVersionName;
    }

    /**
     * Same lookup as getActualVersionName, for the CHANNEL meta-data entry, with the same "" and
     * null outcomes.
     */
    public static String getChannel() {
        String channel = "";
        try {
            Context context = ContextKt.getAppContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                channel = applicationInfo.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static String getStrippedVersionName() {
        return getVersionName(false);
    }

    /**
     * A null versionName becomes "" before the choice; with includeRaw false, "1.0.0-test" comes
     * back as "1.0.0".
     */
    public static String getVersionName(boolean includeRaw) {
        String versionName = "";
        try {
            Context context = ContextKt.getAppContext();
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String safeVersionName = versionName != null ? versionName : "";
        return includeRaw ? safeVersionName : stripBuildSuffix(safeVersionName);
    }

    /**
     * Any failure, such as an unknown resource id, yields a fixed fallback colour instead of
     * throwing.
     */
    public static int getColorRes(int resId) {
        Context context = ContextKt.getAppContext();
        try {
            return context.getResources().getColor(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return Color.parseColor("#141519");
        }
    }

    /**
     * Prefers the app's external cache directory when external storage is mounted or not
     * removable; an exception there, including a null directory, leaves the path empty and moves
     * on to the public Downloads folder. The internal cache directory is the last fallback
     * whenever the path is still empty.
     */
    public static String getCacheDir() {
        Context appContext = ContextKt.getAppContext();
        String cacheDir = "";
        if (Environment.getExternalStorageState().equals("mounted") || !Environment.isExternalStorageRemovable()) {
            try {
                cacheDir = appContext.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(cacheDir)) {
                cacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        }
        return TextUtils.isEmpty(cacheDir) ? appContext.getCacheDir().getAbsolutePath() : cacheDir;
    }

    public static String getStringByName(String name) {
        String str = "";
        try {
            Context context = ContextKt.getAppContext();
            // getIdentifier returns 0 for a name with no string resource, which ends the lookup
            // with "".
            int i = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (i <= 0) {
                return str;
            } else {
                try {
                    str = context.getResources().getString(i);
                } catch (Exception e1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("@");
                    stringBuilder.append(i);
                    str = stringBuilder.toString();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return str;
    }
}
