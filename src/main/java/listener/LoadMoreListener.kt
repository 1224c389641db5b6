package listener

/**
 * Told when a sorted goods page has finished loading, with the page's sort type and direction, so
 * the host can restyle that sort tab.
 */
fun interface LoadMoreListener {
    fun onLoaded(pageType: Int, ascending: Boolean)
}

/** The host's name for the same callback. */
typealias TabStyleListener = LoadMoreListener
