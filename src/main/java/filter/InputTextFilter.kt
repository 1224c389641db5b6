package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of a search box: emoji and other pictographs are dropped, all other text is kept.
 */
class InputTextFilter : InputFilter {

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
            val type = Character.getType(cp)
            if (type != Character.OTHER_SYMBOL.toInt() && type != Character.SURROGATE.toInt()) {
                kept.appendCodePoint(cp)
            }
            i += Character.charCount(cp)
        }
        return if (kept.length == end - start) null else kept
    }
}
