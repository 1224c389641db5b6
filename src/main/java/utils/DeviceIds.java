package utils;

import android.content.Context;

import java.util.UUID;

import app.storage.KeyValueStore;
import app.util2.Md5Utils;
import app.util3.ContextKt;
import art.i8.slhn.BuildConfig;

/**
 * This installation's device id: a random UUID made on first use and kept in the app's storage,
 * so it survives restarts but not a reinstall.
 */
public final class DeviceIds {

    private static final String STORE = "device_ids";
    private static final String KEY_DEVICE_ID = "device_id";

    private static String deviceId;

    private DeviceIds() {
    }

    public static synchronized String getDeviceId() {
        if (deviceId != null) return deviceId;
        Context context = ContextKt.getAppContext();
        if (context == null) return "";
        KeyValueStore store = new KeyValueStore(context, STORE);
        String stored = store.getOrDefault(KEY_DEVICE_ID, "");
        if (stored == null || stored.isEmpty()) {
            stored = UUID.randomUUID().toString();
            store.put(KEY_DEVICE_ID, stored);
        }
        deviceId = stored;
        return deviceId;
    }

    /**
     * The device id mixed with the build's key, so the server can tell it came from this app.
     */
    public static String getKeyedId() {
        String id = getDeviceId();
        return id.isEmpty() ? "" : Md5Utils.md5OfString(BuildConfig.KEY_PREFIX + id + BuildConfig.KEY_SUFFIX);
    }
}
