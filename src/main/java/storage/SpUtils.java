package storage;

import app.storage.KeyValueStore;
import app.util3.ContextKt;

/**
 * The app's plain settings file ("sp_utils"): the environment switch keeps the chosen hosts and
 * environment type here, so they outlive a logout and a config reset.
 */
public final class SpUtils {

    private static volatile SpUtils instance;

    private final KeyValueStore store = new KeyValueStore(ContextKt.getAppContext(), "sp_utils");

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    public Object get(String key) {
        return store.get(key);
    }

    public Object get(String key, Object defaultValue) {
        return store.getOrDefault(key, defaultValue);
    }

    public boolean put(String key, Object value) {
        return store.put(key, value);
    }
}
