package listener

/**
 * Whether the target-goods rows of an order may page through more goods numbers.
 */
interface BatchItemCallback {
    fun isItemEnabled(): Boolean
}
