package refresh

/**
 * A page that reloads its data from the first page when its parent asks.
 */
interface Refreshable {
    fun refresh()
}
