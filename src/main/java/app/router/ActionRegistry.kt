/*
 * Keeps pending callbacks grouped by an integer type key, so code can register an action now and
 * read or drain it later. ExtendedAction adds an optional bundle plus success and cancel hooks.
 */
package app.router

import android.os.Bundle

object ActionRegistry {
    open class ActionItem(val action: () -> Unit)

    class ExtendedAction(action: () -> Unit) : ActionItem(action) {
        var bundle: Bundle? = null
        var onSuccess: (() -> Unit)? = null
        var onCancel: (() -> Unit)? = null

        fun runOnSuccess() = onSuccess?.invoke()
        fun runOnCancel() = onCancel?.invoke()

        companion object Factory {
            fun create(action: () -> Unit) = ExtendedAction(action)
        }
    }

    private val actionsByType = mutableMapOf<Int, MutableList<ActionItem>>()

    fun register(type: Int, actionItem: ActionItem) {
        actionsByType.getOrPut(type) { mutableListOf() }.add(actionItem)
    }

    /**
     * Stores and returns a new empty list for an unknown type, so a lookup never yields null.
     */
    fun getActions(type: Int): List<ActionItem> = actionsByType.getOrPut(type) { mutableListOf() }

    /**
     * Hands back the type's list and drops it from the map, so the next register starts a fresh
     * list.
     */
    fun takeActions(type: Int): List<ActionItem> {
        val list = actionsByType.getOrPut(type) { mutableListOf() }
        actionsByType.remove(type)
        return list
    }
}
