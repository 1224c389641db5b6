package app.util3

/**
 * Lenient number parsing for text fields: unparseable or null text gives the default.
 */
fun String?.toIntOrDefault(default: Int): Int = this?.trim()?.toIntOrNull() ?: default

fun String?.toIntOrZero(): Int = toIntOrDefault(0)

fun String?.toDoubleOrDefault(default: Double): Double = this?.trim()?.toDoubleOrNull() ?: default

fun String?.toDoubleOrZero(): Double = toDoubleOrDefault(0.0)

/** [formatAmount] called on the amount itself. */
fun String?.formatAmount(): String = formatAmount(this)
