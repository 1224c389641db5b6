/*
 * Helpers for TextViews, EditTexts and the soft keyboard. They build SpannableStringBuilder text
 * with size, color, bold and clickable spans, format times and dates, run a one-second countdown,
 * set compound drawables, backgrounds and auto-size, and show or hide the input method.
 * autoSizeText and setTextWithCurrencySymbol both hand their builder to applyCurrencySymbolSpan,
 * which shrinks a leading ¥ or ￥ after the main size is set. The keyboard helpers reach the
 * InputMethodManager through the passed activity or the activity found for the EditText, and do
 * nothing when any step of that chain is null. The trailing extension functions forward to the
 * top-level keyboard functions of the same name.
 */
package com.syrovio.basemodule.utils

import android.R
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.TextViewCompat

import app.util3.ScreenUtils
import app.util3.TextViewUtil
import app.util3.ThrottledListener
import app.util3.findFragmentActivityOf
import app.util3.hasContent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文本变化监听
 */
fun TextView?.addTextChangedAction(action: (Editable?) -> Unit) {
    // Each call adds another watcher and none is removed here; only afterTextChanged forwards to
    // action.
    this?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            action(s)
        }
    })
}

/**
 * 自动适配float格式文本到最大sp范围
 * @param text 需要适配的文本
 * @param maxSize TextView可显示的文本最大
 * @param maximumLength 文本显示的最大长度
 * textReduceFactor 文本每次减少的 sp
 * minSize 文本最小sp
 */
fun autoSizeText(
    text: CharSequence?,
    maxSize: Float = 18f,
    maximumLength: Int = 5,
    minSize: Float = 5f,
    textReduceFactor: Float = 0.85f
): SpannableStringBuilder {
    val sp = SpannableStringBuilder()
    // When hasContent rejects text, an empty builder comes back with no spans.
    if (!text.hasContent()) {
        sp.append("")
        return sp
    } else {
        sp.append(text)
    }
    val size = text!!.length

    var textSize = maxSize

    var reducedSizeFactor = 1
    // Each character beyond maximumLength lowers the size by textReduceFactor, clamped at minSize.
    // For example, an 8-character text with the defaults runs three times (8 > 5, 6, 7), giving 18
    // − 3 × 0.85 = 15.45.
    while (size > maximumLength + reducedSizeFactor - 1) {
        textSize = maxSize - reducedSizeFactor * textReduceFactor
        reducedSizeFactor++

        if (textSize <= minSize) {
            textSize = minSize
            break
        }
    }

    // The true flag makes the size dip; toInt truncates, so 15.45 becomes 15.
    sp.setSpan(AbsoluteSizeSpan(textSize.toInt(), true), 0, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // The symbol span is added after the whole-text span over the same first character, so it sets
    // the symbol's size, e.g. (15.45 × 0.7).toInt() = 10 dip.
    applyCurrencySymbolSpan(text.toString(), textSize, sp)

    return sp
}

/**
 * 创建一个倒计时器
 * @param [millisInFuture] 毫秒
 * @param [withUnits] 是否需要单位
 * @param [onTick] 每次回调 时分秒
 * @param [onFinish] 结束回调
 * @return [CountDownTimer]
 */
fun createCountDownTimer(
    millisInFuture: Long,
    withUnits: Boolean = false,
    onTick: (String, String, String) -> Unit,
    onFinish: () -> Unit
): CountDownTimer? {
    val countDownInterval = 1000L
    var timer: CountDownTimer? = null

    // timer is declared before the object so that onFinish can refer to it.
    timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // For example, 3,725,000 ms left gives 3725 s, so 1 hour, 2 minutes and 5 seconds,
            // reported as "01", "02", "05", or as "1h", "2m", "5s" with units. Hours are not
            // wrapped at 24.
            val seconds = millisUntilFinished / 1000
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val remainingSeconds = seconds % 60
            // With withUnits, every value gets its suffix and no zero padding; without it, values
            // under 10 get a leading zero.
            val formattedHours = when {
                hours >= 10 -> if (withUnits) "${hours}h" else hours.toString()
                else -> if (withUnits) "${hours}h" else "0$hours"
            }

            val formattedMinutes = when {
                minutes >= 10 -> if (withUnits) "${minutes}m" else minutes.toString()
                else -> if (withUnits) "${minutes}m" else "0$minutes"
            }

            val formattedSeconds = when {
                remainingSeconds >= 10 -> if (withUnits) "${remainingSeconds}s" else remainingSeconds.toString()
                else -> if (withUnits) "${remainingSeconds}s" else "0$remainingSeconds"
            }

            onTick.invoke(formattedHours, formattedMinutes, formattedSeconds)
        }

        override fun onFinish() {
            onFinish.invoke()
            timer?.cancel()
        }
    }
    // The timer is started before it is returned; the caller keeps it to cancel early.
    timer.start()
    return timer
}

/**
 * 高亮文本
 * @param [source] 原字符串
 * @param [lightText] 需要变色的字符串
 * @param [lightColor] 变色的颜色
 * @param [isTextBold] 是否加粗
 * @receiver [TextView] this
 */
fun TextView.highlightText(
    source: String,
    lightText: Array<String>? = null,
    lightColor: Int = 0,
    isTextBold: Boolean = false
) {
    val sp = SpannableStringBuilder()
    sp.append(source)
    if (lightText.hasContent()) {
        // Each word is searched only after the end of the previous match. For example, "a b a"
        // with ["a", "a"] colors index 0 and then index 4. A word that isn't found leaves
        // startIndex unchanged for the next word.
        var startIndex = -1
        lightText!!.forEach {
            val index = if (startIndex != -1) {
                val i = source.subSequence(startIndex, source.length).indexOf(it)
                if (i != -1) i + startIndex else i
            } else {
                source.indexOf(it)
            }
            if (index != -1) {
                startIndex = index + it.length
                sp.setSpan(
                    ForegroundColorSpan(lightColor),
                    index,
                    startIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Bold uses the same range as the color span.
                if (isTextBold) {
                    sp.setSpan(StyleSpan(Typeface.BOLD), index, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
    text = sp
}

/**
 * 设置 TextView 显示日期，格式为 yyyy-MM-dd HH:mm
 *
 * @param textView 要设置文本的 TextView
 * @param timestamp 时间戳，单位为毫秒
 */
fun setTimestampText(textView: TextView?, timestamp: Long) {
    // 定义日期格式
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    // 将时间戳转换为日期对象
    val date = Date(timestamp)

    // 使用 SimpleDateFormat 格式化日期
    val formattedDate = dateFormat.format(date)

    // 设置 TextView 的文本
    textView?.text = formattedDate
}

/**
 * 获取当前年月的字符串的形式
 *
 * @return 当前的年月格式为 "yyyy-MM"
 */
fun getCurrentYearMonth(): String {
    // 创建 SimpleDateFormat 对象，指定格式为 "yyyy-MM"
    val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    // 获取当前日期时间
    val currentDate = Date()

    // 格式化当前日期为 "yyyy-MM" 格式
    return sdf.format(currentDate)
}

/**
 * 隐藏指定 Activity 的软键盘。
 *
 * 此函数接受一个 Activity 实例作为参数，并尝试隐藏其软键盘。如果 Activity 实例为空或无法获取软键盘管理器，则不会执行任何操作。
 * @param activity 要隐藏软键盘的 Activity 实例，可以为空。
 */
fun hideKeyboard(activity: Activity?) {
    // The decor view's window token identifies the activity's window. With a null activity, both
    // the manager and the token are null and nothing is called.
    val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    val decorView = activity?.window?.decorView
    val iBinder = if (decorView != null) decorView.windowToken else null
    inputMethodManager?.hideSoftInputFromWindow(iBinder, 0)
}


/**
 * 隐藏软输入键盘并设置窗口属性为 SOFT_INPUT_STATE_ALWAYS_HIDDEN
 *
 * @param et EditText 对象，用于获取输入法管理器和窗口令牌
 */
fun hideSoftInputAdjustPan(et: EditText?) {
    // 获取输入法管理器
    val inputMethodManager = et?.findFragmentActivityOf()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // The window's soft-input state is set to always hidden as well as the keyboard being hidden,
    // unlike hideSoftInput below, which leaves the window mode unchanged.
    et?.findFragmentActivityOf()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    inputMethodManager?.hideSoftInputFromWindow(et?.windowToken, 0)
}

/**
 * 隐藏键盘  不改变输入法设置
 */
fun hideSoftInput(et: EditText?) {
    val inputMethodManager = et?.findFragmentActivityOf()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(et?.windowToken, 0)
}

/**
 * 为 TextView 设置货币符号样式。
 * @param source 要设置的文本。
 *
 * 此函数创建一个 SpannableStringBuilder，将原始文本添加到构建器中，并应用货币符号样式。
 * @receiver 扩展了 TextView，以便可以直接对 TextView 调用此函数。
 */
fun TextView?.setTextWithCurrencySymbol(source: String) {
    this ?: return

    val spannable = SpannableStringBuilder()
    spannable.append(source)
    // textSize is in pixels, so the false flag keeps the symbol in pixels too, e.g. 42 px text
    // gives a 29 px symbol.
    applyCurrencySymbolSpan(source, this.textSize, spannable, false)

    this!!.text = spannable
}

/**
 * 内部函数：应用货币符号样式。
 * @param text 要检查的文本。
 * @param soureTextSize 原始文本的大小。
 * @param spannable 要应用样式的 SpannableStringBuilder。
 * @param isIndependentSize 是否与原始文本大小独立。
 *
 * 此函数检查文本是否以货币符号（¥或￥）开头，如果是，则将该符号缩小为原始大小的 0.7 倍。
 */
internal fun applyCurrencySymbolSpan(
    text: String,
    soureTextSize: Float,
    spannable: SpannableStringBuilder,
    isIndependentSize: Boolean = true
) {
    // Only the first character is styled, and only when it is ¥ or ￥; the size is truncated, e.g.
    // 20 × 0.7 = 14.
    if (text.startsWith("¥") || text.startsWith("￥")) {
        spannable.setSpan(
            AbsoluteSizeSpan((soureTextSize * 0.7f).toInt(), isIndependentSize),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 文本自动调整大小
1. 接收者是需要进行自动调整的 AppCompatTextView
2. 参数 maxSize 是最大的文字大小，默认为 null（使用当前文字大小）
3. 参数 minSize 是最小的文字大小，默认为 ScreenUtils.dpToPx(6)
4. 参数 granularity 是文字大小调整的粒度，默认为 1px（即每次变化的文字大小）
 */
fun AppCompatTextView?.setAutoSizeTextConfig(
    maxSize: Int? = null,
    minSize: Int = ScreenUtils.dpToPx(6),
    granularity: Int = 1
) {
    if (this == null) return
    // Type 1 is uniform auto-sizing.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        1
    )
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so minSize, maxSize and granularity are pixels. The
    // default maximum uses textSize, which is already in pixels.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, minSize,
        maxSize ?: this.textSize.toInt(), granularity, 0
    )
}

/**
 * 设置 文本图片
 * @param position 1,2,3,4 -> left top right bottom
 */
fun TextView?.setCompoundDrawable(
    @DrawableRes resId: Int = -1,
    position: Int = 1,
    padding: Int = 0,
    width: Int = 0,
    height: Int = 0
) {
    this ?: return

    // A resId of -1 or 0 means no drawable.
    var compoundDrawable = if (resId != -1 && resId != 0) {
        context?.let { TextViewUtil.getDrawable(it, resId) }
    } else null

    // The drawable is rescaled to a bitmap only when both width and height are nonzero; otherwise
    // it keeps its intrinsic size.
    if (width != 0 && height != 0) {
        compoundDrawable = BitmapDrawable(
            this?.context?.resources,
            compoundDrawable?.toBitmap(width, height)
        )
    }

    // Positions 1–4 are left, top, right and bottom; any other value clears all four drawables.
    when (position) {
        1 -> this?.setCompoundDrawablesWithIntrinsicBounds(compoundDrawable, null, null, null)
        2 -> this?.setCompoundDrawablesWithIntrinsicBounds(null, compoundDrawable, null, null)
        3 -> this?.setCompoundDrawablesWithIntrinsicBounds(null, null, compoundDrawable, null)
        4 -> this?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, compoundDrawable)
        else -> this?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    this?.compoundDrawablePadding = padding
}

/**
 * Passes no width or height, so the drawable keeps its intrinsic size.
 */
fun TextView?.setCompoundDrawableSimple(
    @DrawableRes resId: Int, position: Int, padding: Int
) {
    this.setCompoundDrawable(resId, position, padding)
}

/** 显示键盘 */
fun showSoftInputImplicit(et: EditText?) {
    // Focus is requested first because showSoftInput acts on the focused view.
    et?.run {
        requestFocus()
    }

    val inputManager = et?.findFragmentActivityOf()
        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    // SHOW_IMPLICIT marks the request as not explicitly made by the user; showSoftInput below
    // passes 0 instead.
    inputManager?.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}

fun showSoftInput(et: EditText?) {
    et?.run {
        requestFocus()
    }

    val inputManager = et?.findFragmentActivityOf()
        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    inputManager?.showSoftInput(et, 0)
}

/**
 * TextView 局部文本变色可点击
 * @param clickContent 需要点击的文字字符数组
 * @param clickListener 点击文字的回调接口
 * @param textClickColor 文字颜色 为空时使用黑色
 * 每个需要点击的文字从上一个匹配结束的位置开始查找，只匹配第一次出现的位置。
 */
fun TextView?.setClickableSpans(
    source: String,
    clickContent: Array<String>,
    clickListener: Array<((View) -> Unit)?>,
    textClickColor: Int?
) {
    this ?: return

    val sp = SpannableStringBuilder()
    sp.append(source)

    // An empty clickContent returns before text is assigned, so the view keeps its old text.
    if (!clickContent.hasContent()) {
        return
    }

    var startIndex = -1
    clickContent.forEachIndexed { index, it ->
        val start = if (startIndex != -1) {
            val i = source.subSequence(startIndex, source.length).indexOf(it).let { index ->
                if (index == -1) {
                    return@forEachIndexed
                } else {
                    index + startIndex
                }
            }
            i
        } else {
            source.indexOf(it)
        }
        if (start != -1) {
            startIndex = start + it.length

            // Listeners pair with words by position; a missing or null listener makes that span's
            // click do nothing.
            val clickAction = if (index < clickListener.size) clickListener[index] else null
            // Each span gets its own ThrottledListener wrapping its action.
            val throttledListener = ThrottledListener<View>(listener = { view -> clickAction?.invoke(view) })
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    throttledListener.dispatch(widget)
                }

                // super is not called, so the span draws no underline and no link color; the color
                // comes from the ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // A zero-width space is appended at the end for each match; appending does not shift
            // the spans set on the earlier indices.
            sp.append("\u200B")
            // 设置点击事件
            sp.setSpan(clickableSpan, start, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 改变部分颜色
            val textColor = textClickColor ?: TextViewUtil.getColor(context, R.color.black)
            sp.setSpan(
                ForegroundColorSpan(textColor),
                start,
                startIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is needed for a ClickableSpan to receive touches.
            this.movementMethod = LinkMovementMethod.getInstance()
            // 点击时不显示高亮背景
            this.highlightColor = Color.TRANSPARENT
        }
    }

    this.text = sp
}

/**
 * TextView 局部文本变色可点击
 * @param source 原字符串
 * @param clickContent 需要点击的单个文字
 * @param clickListener 点击文字监听事件
 * @param textClickColor 需要点击的文字颜色
 */
fun TextView?.setClickableSpan(
    source: String,
    clickContent: String,
    clickListener: (View) -> Unit,
    textClickColor: Int?
) {
    // Single-word form of setClickableSpans.
    this.setClickableSpans(
        source,
        arrayOf(clickContent),
        arrayOf(clickListener),
        textClickColor
    )
}

/**
 * The drawable as background, its corners rounded by strokeRadius when it is a shape; no
 * drawable clears the background.
 */
fun TextView?.setTextBackground(@DrawableRes resId: Int = 0, strokeRadius: Int = 0) {
    this ?: return
    if (resId == 0) {
        background = null
        return
    }
    // mutate keeps the corner change from reaching other users of the same drawable state.
    val drawable = TextViewUtil.getDrawable(context, resId)?.mutate()
    // Only a GradientDrawable gets the radius; other drawables are used as they are.
    if (strokeRadius > 0) (drawable as? android.graphics.drawable.GradientDrawable)?.cornerRadius = strokeRadius.toFloat()
    background = drawable
}

/** Plain typeface, no compound drawables. */
fun TextView?.resetTextStyle() {
    this ?: return
    setTypeface(null, Typeface.NORMAL)
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

/**
 * Both this and the top-level hideKeyboard(Activity?) would compile to the same static method, so
 * each extension gets its own JVM name.
 */
@JvmName("hideKeyboardOf")
fun Activity?.hideKeyboard() = hideKeyboard(this)

@JvmName("showSoftInputImplicitOf")
fun EditText?.showSoftInputImplicit() = showSoftInputImplicit(this)

@JvmName("hideSoftInputAdjustPanOf")
fun EditText?.hideSoftInputAdjustPan() = hideSoftInputAdjustPan(this)

@JvmName("showSoftInputOf")
fun EditText?.showSoftInput() = showSoftInput(this)

@JvmName("hideSoftInputOf")
fun EditText?.hideSoftInput() = hideSoftInput(this)
