package backpress

/**
 * A fragment that takes the back press before its host does.
 */
interface BindingHost {
    /**
     * True when the press was consumed here.
     */
    fun handleBackPress(): Boolean
}
