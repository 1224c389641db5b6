package app.util.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 属性代理工具类 观察值是否改变
 */
abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    /** The observed value. */
    private var value: V = initialValue

    /**
     * Called before the value is changed.
     *
     * @param property The property object for the value being changed
     * @param oldValue The currently stored value
     * @param newValue The new value
     *
     * @return `true` if the value of the property should be changed to `newValue`, `false`
     * if the value should be left as `oldValue`
     */
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * Called after the value was changed.
     *
     * @param property The property object for the value that was just changed
     * @param oldValue The old value that was previously stored
     * @param newValue The new, changed value
     */
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V = value


    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value

        // A veto keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }

        // The value is stored before afterChange, so a getValue inside the callback already sees
        // the new value.
        this.value = value

        // This runs even when the new value equals the old one, because no equality check is made.
        afterChange(property, oldValue, value)
    }
}
