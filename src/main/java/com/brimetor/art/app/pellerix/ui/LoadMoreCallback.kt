/*
 * After a load-more request, increments the page only when success is false, then reloads using
 * the last price sort and number sort.
 */
package com.brimetor.art.app.pellerix.ui

internal class LoadMoreCallback(
    private val fragment: PelleRixFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            fragment.setPage(fragment.getPage() + 1)
        }
        fragment.loadPageWithFilters(
            fragment.getLastPriceSort(),
            fragment.getLastNumSort()
        )
    }
}
