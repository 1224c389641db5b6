package callback

/**
 * How many rows a nested list holds (null when unknown).
 */
fun interface CountProvider {
    fun count(): Int?
}
