package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of a person's name: letters (Chinese included), digits, spaces and the name dot
 * "·" are kept; emoji and other symbols are dropped.
 */
class InputCharFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            if (Character.isLetterOrDigit(cp) || Character.isSpaceChar(cp) || cp == '·'.code) {
                kept.appendCodePoint(cp)
            }
            i += Character.charCount(cp)
        }
        return if (kept.length == end - start) null else kept
    }
}
