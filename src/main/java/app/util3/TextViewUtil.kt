/*
 * Java entry points into the Kotlin view-styling extensions: colour lookup, colour blending and
 * shape backgrounds. Every background method ends in setShapeBackground, which builds a new
 * GradientDrawable and replaces the view's whole background. Many names here are aliases for the
 * same rounded-fill call. A null view is passed along and ignored.
 */
package app.util3

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Colours, drawables and shape backgrounds for views, callable from Java; radii and widths in px.
 */
object TextViewUtil {

	@JvmStatic
	fun getColor(context: Context?, @ColorRes id: Int): Int = getColorCompat(context, id)

	@JvmStatic
	fun getColor(fragment: Fragment?, @ColorRes id: Int): Int = getColorCompat(fragment?.context, id)

	/**
	 * Unlike getColor, this needs a non-null context.
	 */
	@JvmStatic
	fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

	/**
	 * The fraction is clamped to 0..1 before blending, so 1.5 gives endColor.
	 */
	@JvmStatic
	fun evaluateColor(fraction: Float, startColor: Int, endColor: Int): Int = blendColor(fraction, startColor, endColor)

	/**
	 * Two or more colours form a left-to-right gradient. A single colour becomes a solid fill.
	 */
	@JvmStatic
	fun setGradientBackground(view: View?, colors: IntArray, radius: Number) =
		view.setShapeBackground(gradientColors = colors, radius = radius)

	/**
	 * A null orientation also means left to right.
	 */
	@JvmStatic
	fun setGradientBackground(view: View?, colors: IntArray, orientation: GradientDrawable.Orientation?, radius: Number) =
		view.setShapeBackground(gradientColors = colors, radius = radius, orientation = orientation)

	/**
	 * One colour with the two top corners rounded.
	 */
	@JvmStatic
	fun setGradientBackground(view: View?, color: Int, topLeft: Number, topRight: Number) =
		view.setShapeBackground(color = color, topLeft = topLeft, topRight = topRight)

	@JvmStatic
	fun setGradientColors(view: View?, colors: IntArray, radius: Number) = setGradientBackground(view, colors, radius)

	@JvmStatic
	fun setRoundBackground(view: View?, color: Int, radius: Number) = view.setShapeBackground(color = color, radius = radius)

	@JvmStatic
	fun setBackground(view: View?, color: Int, radius: Number) = setRoundBackground(view, color, radius)

	@JvmStatic
	fun setCornerBackground(view: View?, color: Int, radius: Number) = setRoundBackground(view, color, radius)

	@JvmStatic
	fun getTextStyle(view: View?, color: Int, radius: Number) = setRoundBackground(view, color, radius)

	@JvmStatic
	fun applyStyle(view: View?, color: Int, radius: Number) = setRoundBackground(view, color, radius)

	/**
	 * A stroke width of zero or less draws no stroke.
	 */
	@JvmStatic
	fun setStroke(view: View?, color: Int, radius: Number, strokeWidth: Int, strokeColor: Int) =
		view.setShapeBackground(color = color, radius = radius, strokeWidth = strokeWidth, strokeColor = strokeColor)

	/**
	 * radius and ridus, width and borderWidth, bColor and borderColor each name one setting, and
	 * the first non-null of each pair wins. No fill colour is passed, so the shape is filled with
	 * 0, which is transparent.
	 */
	@JvmStatic
	fun setShapeBackground(
		view: View?,
		radius: Number? = null,
		width: Int? = null,
		bColor: Int? = null,
		ridus: Number? = null,
		borderWidth: Int? = null,
		borderColor: Int? = null,
	) = view.setShapeBackground(
		radius = radius ?: ridus,
		strokeWidth = width ?: borderWidth,
		strokeColor = bColor ?: borderColor,
	)

	/**
	 * A null colour leaves a transparent fill, and the bottom corners stay square because no
	 * shared radius is given.
	 */
	@JvmStatic
	fun applyBackground(view: View?, color: Int?, topLeftRadius: Number, topRightRadius: Number) =
		view.setShapeBackground(color = color, topLeft = topLeftRadius, topRight = topRightRadius)

	/**
	 * A background colour with the given start and bottom padding; the other sides keep theirs.
	 */
	@JvmStatic
	fun setPadding(view: View?, bgColor: Int, startPx: Int, bottomPx: Int) {
		view ?: return
		view.setBackgroundColor(bgColor)
		// The relative form treats startPx as the leading edge: left in left-to-right layouts,
		// right in right-to-left ones. Top and end padding are read back so they are kept.
		view.setPaddingRelative(startPx, view.paddingTop, view.paddingEnd, bottomPx)
	}

	/**
	 * Views that are not ImageViews become null through the safe cast and are left untouched.
	 */
	@JvmStatic
	fun applyDefaultStyle(view: View?) = (view as? android.widget.ImageView).setImageStyle()
}
