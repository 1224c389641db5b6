/*
 * Adds nothing to ListRecyclerAdapter and inherits all of its list handling unchanged.
 */
package app.ui.list

class SimpleListAdapter : ListRecyclerAdapter() {
}
