package app.config;

import android.app.Application;

import app.storage.KeyValueStore;
import user.UserManager;

/**
 * Request switches set at start: debug logging, encryption of request bodies (release builds
 * only) and the gateway host, whose flag the gateway config job stores.
 */
public final class LoginUtils {

    private static final String GATEWAY_FLAG_KEY = "wx_gateway_flag";

    private static boolean debug;
    private static KeyValueStore store;

    private LoginUtils() {
    }

    /**
     * The flavour decides nothing here; the environment switch keeps the hosts.
     */
    public static void init(Application application, boolean debug, String flavor) {
        LoginUtils.debug = debug;
        store = new KeyValueStore(application, "login_utils");
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    /**
     * The encrypted twins of the endpoints are used in release builds; debug builds send plain
     * requests.
     */
    public static boolean isEncryptEnabled() {
        return !debug;
    }

    public static boolean isTgwEnabled(boolean defaultValue) {
        return store == null ? defaultValue : store.getOrDefault(GATEWAY_FLAG_KEY, defaultValue);
    }

    public static void setWxGateWayFlag(Boolean enabled) {
        if (store != null) {
            store.put(GATEWAY_FLAG_KEY, enabled);
        }
    }
}
