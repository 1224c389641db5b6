/*
 * Property delegate that stores a value under one MMKV key, choosing the typed get/put call from
 * the runtime type of the default when reading and of the value when writing.
 */
package app.prefs2

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * MMKV 偏好委托：按默认值的类型选择对应的 getXxx / putXxx 读写 [name] 键。
 *
 * 用法：`var xxx by MmkvPrefDelegate(sharedPrefsMMKV, "id", default)`。
 */
class MmkvPrefDelegate<T>(

    private val sharedPrefs: MMKV,
    private val name: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {

    /** 按默认值类型选 getXxx；其他类型按 String 读取。 */
    @Suppress("UNCHECKED_CAST")
    fun read(key: String, defaultValue: T): T = when (defaultValue) {
        is Long -> sharedPrefs.getLong(key, defaultValue)
        is String -> sharedPrefs.getString(key, defaultValue) ?: ""
        is Int -> sharedPrefs.getInt(key, defaultValue)
        is Boolean -> sharedPrefs.getBoolean(key, defaultValue)
        is Float -> sharedPrefs.getFloat(key, defaultValue)
        else -> sharedPrefs.getString(key, defaultValue as String) ?: ""
    } as T

    /**
     * Long, String, Int, Boolean and Float go to their typed put; any other value is stored as its
     * toString() text.
     */
    fun write(key: String, value: T): SharedPreferences.Editor = when (value) {
        is Long -> sharedPrefs.putLong(key, value)
        is String -> sharedPrefs.putString(key, value)
        is Int -> sharedPrefs.putInt(key, value)
        is Boolean -> sharedPrefs.putBoolean(key, value)
        is Float -> sharedPrefs.putFloat(key, value)
        else -> sharedPrefs.putString(key, value.toString())
    }

    /**
     * Each property read goes to MMKV, e.g. an Int default of -1 calls getInt(name, -1); a null
     * String result becomes "".
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        read(name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The returned editor is not used; the typed put is the whole write.
        write(name, value)
    }
}
