/*
 * Maps a position and its item to an Int; usable as a lambda.
 */
package multitype

fun interface Linker<in T : Any> {

    fun link(position: Int, item: T): Int
}
