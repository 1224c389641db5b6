/*
 * Stores ItemType entries and looks them up by index or item class.
 */
package multitype

interface TypeRegistry {

    fun <T : Any> register(type: ItemType<T>)

    fun <T : Any> getType(index: Int): ItemType<T>

    fun indexOfClass(clazz: Class<*>): Int

    fun supports(clazz: Class<*>): Boolean
}
