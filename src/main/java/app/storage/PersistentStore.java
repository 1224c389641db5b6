/*
 * Holds one KeyValueStore file named persistent_store in a static field. Every accessor checks
 * that field for null first, so before build, get gives null, getOrDefault gives the default, and
 * put and contains give false.
 */
package app.storage;

import android.content.Context;

/**
 * The one process-wide store behind SecureStore and PrefixedStore: a KeyValueStore file started
 * once through init(context).build(). Reads before that give nothing and writes are refused.
 */
public final class PersistentStore {

    private static volatile KeyValueStore store;

    private PersistentStore() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public void build() {
            // Double-checked under the class lock with a volatile field. Only the first build with
            // a non-null context creates the store, and later builds keep it.
            if (store == null && context != null) {
                synchronized (PersistentStore.class) {
                    if (store == null) {
                        store = new KeyValueStore(context, "persistent_store");
                    }
                }
            }
        }
    }

    public static Object get(String key) {
        return store == null ? null : store.get(key);
    }

    public static <T> T getOrDefault(String key, T defaultValue) {
        return store == null ? defaultValue : store.getOrDefault(key, defaultValue);
    }

    public static boolean put(String key, Object value) {
        return store != null && store.put(key, value);
    }

    public static boolean contains(String key) {
        // A value whose stored class can no longer be loaded reads as null, so it counts as
        // absent.
        return get(key) != null;
    }
}
