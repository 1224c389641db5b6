package backpress

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Offers a back press to the fragments a host (activity or fragment) shows.
 */
object BackPressHandler {

    /**
     * The shown fragments that are BindingHosts get the press, topmost first; true when one
     * consumed it, so the host should not handle it.
     */
    @JvmStatic
    fun checkBackPress(host: Any?): Boolean {
        val fragments = when (host) {
            is FragmentActivity -> host.supportFragmentManager.fragments
            is Fragment -> if (host.isAdded) host.childFragmentManager.fragments else emptyList()
            else -> emptyList()
        }
        return fragments.asReversed().any { it is BindingHost && it.isAdded && !it.isHidden && it.handleBackPress() }
    }
}
