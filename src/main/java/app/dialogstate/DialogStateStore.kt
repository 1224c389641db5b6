/*
 * A process-wide map holds the listeners of a dialog fragment. saveState stores its binding
 * callback, dismiss listener, view inflater and event callback under the fragment's key, restore
 * hands them back to the recreated fragment, and clearState drops them. An entry stays in the map
 * until clearState is called for a fragment with the same key.
 */
package app.dialogstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import com.syrovio.commonmodule.ui.dialog.DialogConfig

/**
 * Keeps a dialog fragment's listeners across its recreation, keyed by the fragment's tag (the
 * fragment manager gives the recreated fragment the same tag).
 */
object DialogStateStore {

    class State(
        private val dialogData: DialogBindingCallback<*>?,
        private val dismissListener: DialogConfig?,
        private val viewBinder: ((LayoutInflater, ViewGroup, Boolean) -> Any)?,
        private val callback: DialogCallback?
    ) {
        /**
         * The cast is unchecked, so the caller chooses T. A wrong T only fails later, when the
         * callback is given a binding of another type.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> dialogData(): DialogBindingCallback<T>? = dialogData as DialogBindingCallback<T>?

        fun dismissListener(): DialogConfig? = dismissListener

        fun viewBinder(): ((LayoutInflater, ViewGroup, Boolean) -> Any)? = viewBinder

        fun callback(): DialogCallback? = callback
    }

    private val states = HashMap<String, State>()

    fun saveState(
        fragment: Fragment,
        dialogData: DialogBindingCallback<*>?,
        dismissListener: DialogConfig?,
        viewBinder: ((LayoutInflater, ViewGroup, Boolean) -> Any)?,
        callback: DialogCallback?
    ) {
        // A second save under the same key replaces the earlier state.
        states[key(fragment)] = State(dialogData, dismissListener, viewBinder, callback)
    }

    fun restore(fragment: Fragment): State? = states[key(fragment)]

    fun clearState(fragment: Fragment) {
        states.remove(key(fragment))
    }

    /**
     * Fragments without a tag fall back to their class name, so two untagged dialogs of one class
     * share a single entry.
     */
    private fun key(fragment: Fragment): String = fragment.tag ?: fragment.javaClass.name
}
