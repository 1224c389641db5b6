package multitype

/**
 * The registry of [MultiTypeAdapter]: types in registration order; a class matches its own
 * registration first, else the first registration of a supertype.
 */
open class MutableTypes(
    open val types: MutableList<ItemType<*>> = ArrayList()
) : TypeRegistry {

    override fun <T : Any> register(type: ItemType<T>) {
        types.add(type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getType(index: Int): ItemType<T> = types[index] as ItemType<T>

    override fun indexOfClass(clazz: Class<*>): Int {
        val exact = types.indexOfFirst { it.clazz == clazz }
        if (exact != -1) return exact
        return types.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
    }

    override fun supports(clazz: Class<*>): Boolean = indexOfClass(clazz) != -1
}
