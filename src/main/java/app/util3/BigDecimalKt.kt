/*
 * Parses decimal strings with BigDecimal and returns plain text with trailing zeros removed; blank
 * input counts as zero, and a parse failure returns an empty string.
 */
package app.util3

import java.math.BigDecimal

fun formatAmount(amount: String?): String {
	var num = ""
	try {
		num = BigDecimal(if (amount.hasContent()) amount else "0")
			.stripTrailingZeros()
			.toPlainString()
		// Zero is shown as empty, e.g. "0.00" and blank input both give "".
		if (num == "0") num = ""
	} catch (e: Exception) {
		e.printStackTrace()
	}
	return num
}

fun computeTotal(count: Int?, amount: String?, freight: String?): String {
	var total = ""
	try {
		val countNum = BigDecimal.valueOf(count?.toLong() ?: 0L)
		val amountNum = BigDecimal(if (amount.hasContent()) amount else "0")
		val freightNum = BigDecimal(if (freight.hasContent()) freight else "0")
		// For example, count 3, amount "1.50" and freight "2" give "6.5".
		total = countNum
			.multiply(amountNum)
			.add(freightNum)
			.stripTrailingZeros()
			.toPlainString()
	} catch (e: Exception) {
		e.printStackTrace()
	}
	return total
}
