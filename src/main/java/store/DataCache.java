package store;

import app.storage.KeyValueStore;
import app.util3.ContextKt;

/**
 * Objects kept across launches ("data_cache"), read back as the type they were saved as; the
 * logged-in user lives here under "I8ART_CURRENT_USER_INFO".
 */
public final class DataCache {

    private static volatile DataCache instance;

    private final KeyValueStore store = new KeyValueStore(ContextKt.getAppContext(), "data_cache");

    public static DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }
        return instance;
    }

    public Object get(String key) {
        return store.get(key);
    }

    public boolean put(String key, Object value) {
        return store.put(key, value);
    }
}
