package utils;

import android.os.Build;

/**
 * Whether this device can run the app's native parts: an ARM ABI on Android 5.0 or newer.
 */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    public static boolean isSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis == null) {
            return false;
        }
        for (String abi : abis) {
            if ("arm64-v8a".equals(abi) || "armeabi-v7a".equals(abi)) {
                return true;
            }
        }
        return false;
    }
}
