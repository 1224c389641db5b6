package listener

/**
 * A tap on a row of a pick list, with the row's item and adapter position.
 */
interface SearchFilterItemClickListener<T> {
    fun onItemClick(item: T?, position: Int)
}
