/*
 * Property delegate that binds a property to one fixed key in a KeyValueStore, leaving type
 * handling to the store rather than branching on the value's type.
 */
package app.prefs2

import app.storage.KeyValueStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Hawk 偏好委托：读写都交给 [KeyValueStore]，键为 [name]，读不到时返回 [defaultValue]。
 */
class HawkPrefDelegate<T>(
    private val sharedPrefs: KeyValueStore,
    private val name: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {

    /**
     * Takes an explicit key and default, so callers may read or write keys other than name; the
     * property accessors pass name and defaultValue.
     */
    fun read(key: String, defaultValue: T): T =
        sharedPrefs.getOrDefault(key, defaultValue)

    fun write(key: String, value: T): Boolean =
        sharedPrefs.put(key, value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        read(name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        write(name, value)
    }
}
