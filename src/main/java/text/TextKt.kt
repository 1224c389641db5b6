package text

/**
 * The text, or "" for null.
 */
fun String?.nullToEmpty(): String = this ?: ""
