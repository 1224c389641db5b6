package price

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An amount in fen as yuan with two decimals: "12345" gives "123.45"; null, blank or
 * non-numeric text gives "0.00".
 */
fun String?.convertFenToYuan(): String {
    val fen = this?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    return fen.movePointLeft(2).setScale(2, RoundingMode.DOWN).toPlainString()
}
