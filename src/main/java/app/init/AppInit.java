/*
 * Reads the product flavor from the manifest meta-data into static BuildConfig fields, and
 * performs one-time application setup: storing the Application, initializing toasts, recording
 * device support and registering an activity lifecycle tracker. initFlavor delegates to
 * readFlavor, which sets BuildConfig.isProduct as a side effect before returning the flavor
 * string.
 */
package app.init;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import art.i8.slhn.BuildConfig;
import utils.DeviceChecker;
import lifecycle.ActivityTracker;
import app.util2.ToastUtils;

public class AppInit {

    /**
     * Written by init and volatile so other threads see the stored Application; null until init
     * runs.
     */
    public static volatile Application application;

    public static void initFlavor(Context context) {
        BuildConfig.flavor = readFlavor(context);
    }

    //获取flavor
    public static String readFlavor(Context context) {
        // Returned unchanged when the package lookup fails or the manifest has no meta-data; in
        // those cases isProduct keeps whatever value it already had.
        String financial = "";
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                financial = metaData.getString("FLAVOR_PRODUCT_KEY");
                // A missing key yields null, which both comparisons reject, so isProduct becomes
                // false and null is returned.
                if ("product".equalsIgnoreCase(financial)
                        || "preProduct".equalsIgnoreCase(financial)) {
                    BuildConfig.isProduct = true;
                } else {
                    BuildConfig.isProduct = false;
                }
            }
        }

        new StringBuilder().append("------------------ ").append(BuildConfig.isProduct)
                .append(" --------------------");
        return financial;
    }

    public static void init(Application app) {
        application = app;
        ToastUtils.init(application);
        // Only ever sets the flag to true, and skips the DeviceChecker call entirely when checking
        // is disabled.
        if (!BuildConfig.deviceCheckDisabled && DeviceChecker.isSupported()) BuildConfig.deviceSupported = true;
        application.registerActivityLifecycleCallbacks(ActivityTracker.get());
    }

}
