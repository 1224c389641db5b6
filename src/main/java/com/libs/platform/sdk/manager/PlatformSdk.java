package com.libs.platform.sdk.manager;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * The platform layer the app starts once: it tells whether the device is rooted (an su binary or a superuser app in the system paths, or a build signed with
 * test-keys).
 */
public final class PlatformSdk {

    public interface RootCheckCallback {
        void onRootCheck(boolean isRoot);
    }

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/app/Superuser.apk", "/system/app/SuperSU.apk"
    };

    private static volatile PlatformSdk instance;

    private PlatformSdk() {
    }

    public static PlatformSdk getInstance() {
        if (instance == null) {
            synchronized (PlatformSdk.class) {
                if (instance == null) {
                    instance = new PlatformSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Runs a first root check in the background; the result comes back
     * on the main thread.
     */
    public void init(Application application, boolean debug, RootCheckCallback callback) {
        checkRoot(true, callback);
    }

    /**
     * With async false the callback runs before this returns; with async true the check runs on a
     * background thread and the callback on the main thread.
     */
    public void checkRoot(boolean async, RootCheckCallback callback) {
        if (!async) {
            boolean root = isRooted();
            if (callback != null) {
                callback.onRootCheck(root);
            }
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean root = isRooted();
            if (callback != null) {
                main.post(() -> callback.onRootCheck(root));
            }
        }, "root-check").start();
    }

    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
