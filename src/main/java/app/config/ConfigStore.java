/*
 * Wraps a KeyValueStore file named "IAppConfig" and adds "_product" or "_test" to every key
 * according to BuildConfig.IS_PRODUCT, so product and test builds keep separate values in the same
 * file.
 */
package app.config;

import android.content.Context;

import art.i8.slhn.BuildConfig;
import app.init.AppInit;
import app.storage.KeyValueStore;

public final class ConfigStore {

    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    // Built with AppInit.application, so that field must be set before the first
                    // call.
                    instance = new ConfigStore(AppInit.application);
                }
            }
        }
        return instance;
    }

    public static volatile ConfigStore instance;

    public final String storeName = "IAppConfig";
    public KeyValueStore backend = null;

    public ConfigStore() {
    }

    public ConfigStore(Context context) {
        backend = new KeyValueStore(context, storeName);
    }

    /**
     * 全量清除
     */
    public boolean clear() {
        // Clears the whole file, removing keys with both suffixes.
        return backend.clear();
    }

    public final String buildKey(String key) {
        // For example, "APP_CONFIG_INFO_STRING" becomes "APP_CONFIG_INFO_STRING_product" in a
        // product build.
        return key + (BuildConfig.IS_PRODUCT ? "_product" : "_test");
    }

    public Object get(String key) {
        return backend.get(buildKey(key));
    }

    public boolean put(String key, Object value) {
        return backend.put(buildKey(key), value);
    }
}
