package com.tencent.qcloud.tuikit.tuichat.ui.view.autolink

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that turns the parts of its text matching the added modes (URL, phone, e-mail,
 * mention, hashtag, custom patterns) into clickable links, each with the extra spans set for its
 * mode; a click hands the link's AutoLinkItem to the listener.
 */
class AutoLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    // Nullable: TextView's constructor calls setText before these are initialised.
    private var modes: MutableSet<Mode>? = null
    private var spanMap: MutableMap<Mode, Array<out CharacterStyle>>? = null
    private var onAutoLinkClick: ((AutoLinkItem) -> Unit)? = null

    var autoLinkColor = Color.parseColor("#1E6FFF")
    var pressedAutoLinkColor = Color.parseColor("#0F4BB8")

    init {
        movementMethod = LinkTouchMovementMethod()
        highlightColor = Color.TRANSPARENT
    }

    fun addAutoLinkMode(vararg modes: Mode) {
        (this.modes ?: LinkedHashSet<Mode>().also { this.modes = it }).addAll(modes)
    }

    fun addSpan(mode: Mode, vararg spans: CharacterStyle) {
        (spanMap ?: HashMap<Mode, Array<out CharacterStyle>>().also { spanMap = it })[mode] = spans
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        onAutoLinkClick = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val modes = modes
        if (text.isNullOrEmpty() || modes.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        for (item in findItems(text.toString(), modes)) {
            val span = object : TouchableSpan(autoLinkColor, pressedAutoLinkColor) {
                override fun onClick(widget: View) {
                    onAutoLinkClick?.invoke(item)
                }
            }
            spannable.setSpan(span, item.startPoint, item.endPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanMap?.get(item.mode)?.forEach {
                spannable.setSpan(CharacterStyle.wrap(it), item.startPoint, item.endPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        super.setText(spannable, type)
    }

    // Matches in the order the modes were added; a match overlapping an earlier one is dropped.
    private fun findItems(text: String, modes: Set<Mode>): List<AutoLinkItem> {
        val items = ArrayList<AutoLinkItem>()
        for (mode in modes) {
            for (pattern in mode.toPattern()) {
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    if (start == end || items.any { start < it.endPoint && end > it.startPoint }) continue
                    val matched = matcher.group()
                    items.add(AutoLinkItem(start, end, matched, matched, mode))
                }
            }
        }
        return items
    }
}
