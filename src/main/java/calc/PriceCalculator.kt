package calc

import app.util3.computeTotal
import java.math.BigDecimal

/**
 * Order amounts shown on the confirm pages.
 */
object PriceCalculator {

    /** unitPrice × count as price text, e.g. 9.9 × 3 gives "29.7". */
    @JvmStatic
    fun calculate(unitPrice: Double, count: Int): String =
        computeTotal(count, BigDecimal.valueOf(unitPrice).toPlainString(), null)
}
