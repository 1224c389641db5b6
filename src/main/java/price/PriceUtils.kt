package price

import app.util.ClassifyUtil

/**
 * Price text helpers of the goods pages.
 */
object PriceUtils {

    /** A price without trailing zeros ("20.0" gives "20"). */
    @JvmStatic
    fun formatPrice(value: String?): String = ClassifyUtil.formatPrice(value)

    /** The price as a number; 0.0 when it is not one. */
    @JvmStatic
    fun parseDouble(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
}
