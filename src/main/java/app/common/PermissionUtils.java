/*
 * Checks and requests runtime storage, camera and audio permissions for an activity. Every public
 * method first exits early when ActivityUtils.isAlive fails or the activity's fragment manager is
 * null, destroyed or (for the FragmentActivity methods) has saved state. In that case checks
 * return false and requests start nothing. The has* methods all end in hasPermissions, which asks
 * PackageManager about each permission. Requests either go through Activity.requestPermissions
 * with fixed request codes, so the answer arrives in the activity's onRequestPermissionsResult, or
 * through PermissionRequest2, whose answer goes to Rx Consumers.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.common.ActivityUtils;

import io.reactivex.rxjava3.functions.Consumer;

import permission.PermissionRequest2;

/**
 * 获取权限的工具类，（这里主要是相机、相册等权限）
 */
public final class PermissionUtils {

    /**
     * Requests read and write storage together, but only when at least one of them is not yet
     * granted.
     */
    public static void requestWriteAndReadStorage(Activity activity) {
        if (!ActivityUtils.isAlive(activity)) return;
        if (activity.getFragmentManager() == null || activity.getFragmentManager().isDestroyed()) return;
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // This differs from the 0x10100000 code used in requestStoragePermissionsIfDenied, so the
        // activity's result handler can tell the two requests apart.
        final int REQUEST_EXTERNAL_STORAGE = 0x10100001;
        boolean hasPermission = hasPermissions(activity, PERMISSIONS_STORAGE);
        // Activity.requestPermissions exists only from API 23 (M); below that, permissions are
        // granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            activity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * When the early checks fail, neither callback is invoked, so the caller never receives a
     * result.
     */
    public static void requestCameraAndStoragePermissions(FragmentActivity activity, Consumer<Boolean> resultCallback, Consumer<Throwable> errorCallback) {
        if (!ActivityUtils.isAlive(activity)) return;
        // The request is skipped once the fragment manager has saved its state, so nothing starts
        // after onSaveInstanceState.
        if (activity.getSupportFragmentManager() == null || activity.getSupportFragmentManager().isStateSaved()) return;
        String[] PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        requestPermissions(activity, PERMISSIONS, resultCallback, errorCallback);
    }

    /**
     * The Boolean emitted by PermissionRequest2 goes to resultCallback and any error goes to
     * errorCallback. The Disposable returned by subscribe is not kept, so this method never
     * cancels the subscription.
     */
    public static void requestPermissions(final FragmentActivity activity, String[] permissionArray, final Consumer<Boolean> resultCallback, Consumer<Throwable> errorCallback) {
        if (!ActivityUtils.isAlive(activity)) return;
        if (activity.getSupportFragmentManager() == null || activity.getSupportFragmentManager().isStateSaved()) return;
        new PermissionRequest2(activity).request(permissionArray)
                .subscribe(resultCallback, errorCallback);
    }

    /**
     * Checks the same four permissions that requestCameraAndStoragePermissions asks for, and is
     * true only when all four are granted.
     */
    public static boolean hasCameraAndStoragePermissions(Activity activity) {
        if (!ActivityUtils.isAlive(activity)) return false;
        if (activity.getFragmentManager() == null || activity.getFragmentManager().isDestroyed()) return false;
        String[] PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        return hasPermissions(activity, PERMISSIONS);
    }

    public static boolean hasStoragePermissions(Activity activity) {
        if (!ActivityUtils.isAlive(activity)) return false;
        if (activity.getFragmentManager() == null || activity.getFragmentManager().isDestroyed()) return false;
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        return hasPermissions(activity, PERMISSIONS);
    }

    /**
     * Unlike requestWriteAndReadStorage, this checks the two permissions inline and always
     * requests both, read first. For example, write granted but read denied still asks for both.
     */
    public static void requestStoragePermissionsIfDenied(Activity activity) {
        if (!ActivityUtils.isAlive(activity)) return;
        if (activity.getFragmentManager() == null || activity.getFragmentManager().isDestroyed()) return;
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        boolean hasWritePermission = pm.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName) ==
                PackageManager.PERMISSION_GRANTED;
        boolean hasReadPermission = pm.checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE, packageName) ==
                PackageManager.PERMISSION_GRANTED;
        final int REQUEST_EXTERNAL_STORAGE = 0x10100000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!hasWritePermission || !hasReadPermission)) {
            activity.requestPermissions(
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    }, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Returns false for a null or empty list, so asking about no permissions counts as not
     * granted. The loop stops at the first denied permission; for {CAMERA granted, RECORD_AUDIO
     * denied} it returns false on the second entry.
     */
    public static boolean hasPermissions(Activity activity, String... permissions) {
        if (!ActivityUtils.isAlive(activity)) return false;
        if (activity.getFragmentManager() == null || activity.getFragmentManager().isDestroyed()) return false;
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        for (String permission : permissions) {
            boolean hasPermission = pm.checkPermission(permission, packageName)
                    == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                return false;
            }
        }
        return true;
    }

}
