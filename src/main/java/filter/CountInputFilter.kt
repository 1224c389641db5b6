package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of a count field: only digits are kept, and the count can't begin with 0.
 */
class CountInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val digits = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c.isDigit()) digits.append(c)
        }
        // A zero typed at the front is dropped (the rest of the text shifts left of it).
        while (dstart == 0 && digits.isNotEmpty() && digits[0] == '0') {
            digits.deleteCharAt(0)
        }
        if (dstart == 0 && digits.isEmpty() && dend < dest.length && dest[dend] == '0') {
            return dest.subSequence(dstart, dend)
        }
        return if (digits.length == end - start) null else digits
    }
}
