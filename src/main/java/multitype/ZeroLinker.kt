/*
 * A Linker that returns 0 for every position and item.
 */
package multitype

class ZeroLinker<T : Any> : Linker<T> {

    override fun link(position: Int, item: T): Int {
        return 0
    }

}
