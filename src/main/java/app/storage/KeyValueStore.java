package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * A named SharedPreferences file that keeps any value. Each is stored with its class name (objects
 * as JSON), so get returns the type that was put: an Integer stays an Integer.
 */
public class KeyValueStore {

    private final SharedPreferences prefs;

    public KeyValueStore(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing is stored under key, or when the stored class no longer exists.
     */
    public Object get(String key) {
        String stored = prefs.getString(key, null);
        return stored == null ? null : decode(stored);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(String key, T defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : (T) value;
    }

    /**
     * Writes at once; a null value removes the key.
     */
    public boolean put(String key, Object value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        return prefs.edit().putString(key, encode(value)).commit();
    }

    public boolean clear() {
        return prefs.edit().clear().commit();
    }

    private static String encode(Object value) {
        // a collection keeps its elements' classes, e.g. a list of beans comes back as those beans
        String body = value instanceof String ? (String) value : value instanceof java.util.Collection
                ? JSON.toJSONString(value, com.alibaba.fastjson.serializer.SerializerFeature.WriteClassName) : JSON.toJSONString(value);
        return value.getClass().getName() + ":" + body;
    }

    private static Object decode(String stored) {
        int split = stored.indexOf(':');
        String body = stored.substring(split + 1);
        try {
            Class<?> type = Class.forName(stored.substring(0, split));
            return type == String.class ? body : JSON.parseObject(body, type, com.alibaba.fastjson.parser.Feature.SupportAutoType);
        } catch (ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
