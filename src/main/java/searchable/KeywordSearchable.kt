package searchable

/**
 * A page that shows the results for a keyword the search page hands it.
 */
interface KeywordSearchable {
    fun searchByKeyword(key: String)
}
