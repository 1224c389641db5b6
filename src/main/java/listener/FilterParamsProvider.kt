package listener

/**
 * Extra request parameters (the list page's filters) that a list item adds to its own requests.
 */
interface FilterParamsProvider {
    fun getFilterParams(): Map<String, Any>
}
