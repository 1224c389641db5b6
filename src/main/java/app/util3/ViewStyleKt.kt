/*
 * Builds GradientDrawable backgrounds for views and shapes their outlines. shapeDrawable is the
 * one builder. setShapeBackground maps its many alternative parameter names onto it, and each
 * other background extension maps its own names onto setShapeBackground, so the first non-null
 * alias decides each setting. Every call creates a new drawable and replaces the whole background.
 * The remaining helpers round a view's outline, restyle a view by its type, and wrap the current
 * background in a ripple.
 */
@file:JvmName("ViewStyleKt")

package app.util3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A rectangle filled with one colour or a gradient, with per-corner radii (px) and an optional
 * stroke. A null corner takes [radius].
 */
fun shapeDrawable(
	solidColor: Int? = null,
	gradientColors: IntArray? = null,
	orientation: GradientDrawable.Orientation? = null,
	radius: Number? = null,
	topLeft: Number? = null,
	topRight: Number? = null,
	bottomRight: Number? = null,
	bottomLeft: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
): GradientDrawable {
	val drawable = GradientDrawable()
	drawable.shape = GradientDrawable.RECTANGLE
	// Two or more colours make a gradient. A one-colour array is drawn as a solid fill, because
	// GradientDrawable's gradient takes at least two colours.
	if (gradientColors != null && gradientColors.size >= 2) {
		drawable.orientation = orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
		drawable.colors = gradientColors
	} else {
		// The first gradient colour wins over solidColor. With neither, the fill is 0 (fully
		// transparent), which leaves only a stroke visible.
		drawable.setColor(gradientColors?.firstOrNull() ?: solidColor ?: 0)
	}
	// Each corner uses its own value when given, else radius, else 0. For example, radius 8 with
	// topLeft 0 gives a square top-left corner and 8 px on the others.
	val all = radius?.toFloat() ?: 0f
	val tl = topLeft?.toFloat() ?: all
	val tr = topRight?.toFloat() ?: all
	val br = bottomRight?.toFloat() ?: all
	val bl = bottomLeft?.toFloat() ?: all
	// cornerRadii takes an x and a y radius for each corner, in the order top-left, top-right,
	// bottom-right, bottom-left, so each value appears twice.
	drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
	// No stroke is set unless the width is positive; a missing stroke colour gives a transparent
	// stroke.
	if (strokeWidth != null && strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor ?: 0)
	return drawable
}

/**
 * Several names mean the same setting, checked from left to right. The fill is the first non-null
 * of colors, solidColor, filledColor, color and bgColor, so color red with bgColor blue fills red.
 * radius wins over cornerRadius. For the top-left corner, radiusTopLeft wins over topLeft, which
 * wins over topLeftRadius. A null receiver does nothing.
 */
fun View?.setShapeBackground(
	colors: Int? = null,
	solidColor: Int? = null,
	filledColor: Int? = null,
	color: Int? = null,
	bgColor: Int? = null,
	gradientColors: IntArray? = null,
	radius: Number? = null,
	cornerRadius: Number? = null,
	radiusTopLeft: Number? = null,
	radiusTopRight: Number? = null,
	topLeft: Number? = null,
	topRight: Number? = null,
	bottomLeft: Number? = null,
	bottomRight: Number? = null,
	topLeftRadius: Number? = null,
	topRightRadius: Number? = null,
	bottomLeftRadius: Number? = null,
	bottomRightRadius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
	orientation: GradientDrawable.Orientation? = null,
) {
	this ?: return
	background = shapeDrawable(
		solidColor = colors ?: solidColor ?: filledColor ?: color ?: bgColor,
		gradientColors = gradientColors,
		orientation = orientation,
		radius = radius ?: cornerRadius,
		topLeft = radiusTopLeft ?: topLeft ?: topLeftRadius,
		topRight = radiusTopRight ?: topRight ?: topRightRadius,
		bottomLeft = bottomLeft ?: bottomLeftRadius,
		bottomRight = bottomRight ?: bottomRightRadius,
		strokeWidth = strokeWidth,
		strokeColor = strokeColor,
	)
}

/**
 * fillColor wins over solidColor, which wins over colorNormal. Here the IntArray colors becomes
 * the gradient, whereas in setShapeBackground colors is a single fill.
 */
fun View?.setShape(
	fillColor: Int? = null,
	solidColor: Int? = null,
	colorNormal: Int? = null,
	colors: IntArray? = null,
	radius: Number? = null,
	cornerRadius: Number? = null,
	cornerTopLeft: Number? = null,
	cornerTopRight: Number? = null,
	bottomLeftRadius: Number? = null,
	bottomRightRadius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
) = setShapeBackground(
	solidColor = fillColor ?: solidColor ?: colorNormal,
	gradientColors = colors,
	radius = radius ?: cornerRadius,
	topLeft = cornerTopLeft,
	topRight = cornerTopRight,
	bottomLeft = bottomLeftRadius,
	bottomRight = bottomRightRadius,
	strokeWidth = strokeWidth,
	strokeColor = strokeColor,
)

/**
 * Only the two top corners can differ from radius; the bottom corners use radius.
 */
fun View?.setCornerBackground(
	backgroundColor: Int? = null,
	color: Int? = null,
	radius: Number? = null,
	cornerRadiusTL: Number? = null,
	cornerRadiusTR: Number? = null,
) = setShapeBackground(
	solidColor = backgroundColor ?: color,
	radius = radius,
	topLeft = cornerRadiusTL,
	topRight = cornerRadiusTR,
)

/**
 * cornerRadius wins over radius, the reverse of setShapeBackground's order. gradientColor is a
 * plain fill, used only when gradientColors is null or empty.
 */
fun View?.setGradientBackground(
	gradientColors: IntArray? = null,
	gradientColor: Int? = null,
	solidColor: Int? = null,
	cornerRadius: Number? = null,
	radius: Number? = null,
	topLeftRadius: Number? = null,
	topRightRadius: Number? = null,
	bottomLeftRadius: Number? = null,
	bottomRightRadius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
	orientation: GradientDrawable.Orientation? = null,
) = setShapeBackground(
	solidColor = gradientColor ?: solidColor,
	gradientColors = gradientColors,
	radius = cornerRadius ?: radius,
	topLeftRadius = topLeftRadius,
	topRightRadius = topRightRadius,
	bottomLeftRadius = bottomLeftRadius,
	bottomRightRadius = bottomRightRadius,
	strokeWidth = strokeWidth,
	strokeColor = strokeColor,
	orientation = orientation,
)

/**
 * backgroundColor is the fallback fill, and the top corners follow radius.
 */
fun View?.setGradient(
	gradientColors: IntArray? = null,
	backgroundColor: Int? = null,
	radius: Number? = null,
	bottomLeftRadius: Number? = null,
	bottomRightRadius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
	orientation: GradientDrawable.Orientation? = null,
) = setGradientBackground(
	gradientColors = gradientColors,
	solidColor = backgroundColor,
	radius = radius,
	bottomLeftRadius = bottomLeftRadius,
	bottomRightRadius = bottomRightRadius,
	strokeWidth = strokeWidth,
	strokeColor = strokeColor,
	orientation = orientation,
)

/**
 * backgroundColor wins over fillColor, and the bottom corners follow radius.
 */
fun View?.setBackground(
	backgroundColor: Int? = null,
	fillColor: Int? = null,
	radius: Number? = null,
	topLeftRadius: Number? = null,
	topRightRadius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
) = setShapeBackground(
	solidColor = backgroundColor ?: fillColor,
	radius = radius,
	topLeftRadius = topLeftRadius,
	topRightRadius = topRightRadius,
	strokeWidth = strokeWidth,
	strokeColor = strokeColor,
)

/**
 * Each setting is passed on under the same name, with cornerRadius as the shared radius.
 */
fun View?.setBackgroundShape(
	solidColor: Int? = null,
	gradientColors: IntArray? = null,
	cornerRadius: Number? = null,
	topLeftRadius: Number? = null,
	topRightRadius: Number? = null,
	bottomLeftRadius: Number? = null,
	bottomRightRadius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
) = setShapeBackground(
	solidColor = solidColor,
	gradientColors = gradientColors,
	cornerRadius = cornerRadius,
	topLeftRadius = topLeftRadius,
	topRightRadius = topRightRadius,
	bottomLeftRadius = bottomLeftRadius,
	bottomRightRadius = bottomRightRadius,
	strokeWidth = strokeWidth,
	strokeColor = strokeColor,
)

/**
 * The radius and stroke width are passed on unchanged and drawn as pixels; no dp conversion
 * happens here.
 */
fun View?.background(
	backgroundColor: Int? = null,
	radiusDp: Number? = null,
	strokeWidthDp: Int? = null,
	strokeColor: Int? = null,
) = setShapeBackground(
	solidColor = backgroundColor,
	radius = radiusDp,
	strokeWidth = strokeWidthDp,
	strokeColor = strokeColor,
)

/**
 * No fill colour is given, so the inside is transparent and only the stroke shows.
 */
fun View?.setRoundStrokeBackground(
	radius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
) = setShapeBackground(radius = radius, strokeWidth = strokeWidth, strokeColor = strokeColor)

/**
 * topRadius rounds both top corners; the bottom corners stay square.
 */
fun View?.setRoundedBackground(
	background: Int? = null,
	topRadius: Number? = null,
) = setShapeBackground(solidColor = background, topLeft = topRadius, topRight = topRadius)

/**
 * Gives any view a rounded fill, not only text views.
 */
fun View?.setTextViewStyle(
	bgColor: Int? = null,
	radius: Number? = null,
) = setShapeBackground(bgColor = bgColor, radius = radius)

/**
 * Fill, uniform radius and stroke, passed on unchanged.
 */
fun View?.setUiBackground(
	solidColor: Int? = null,
	radius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
) = setShapeBackground(solidColor = solidColor, radius = radius, strokeWidth = strokeWidth, strokeColor = strokeColor)

/**
 * colors here is a gradient array; backgroundColor fills only when that array is null or empty.
 */
fun View?.setBackgroundWith(
	backgroundColor: Int? = null,
	colors: IntArray? = null,
	cornerRadius: Number? = null,
	strokeWidth: Int? = null,
	strokeColor: Int? = null,
) = setShapeBackground(
	solidColor = backgroundColor,
	gradientColors = colors,
	cornerRadius = cornerRadius,
	strokeWidth = strokeWidth,
	strokeColor = strokeColor,
)

/**
 * radiusAll is the default for any corner left null.
 */
fun setViewStyle(
	view: View?,
	color: Int? = null,
	radiusAll: Number? = null,
	topLeft: Number? = null,
	topRight: Number? = null,
	bottomRight: Number? = null,
	bottomLeft: Number? = null,
) = view.setShapeBackground(
	color = color,
	radius = radiusAll,
	topLeft = topLeft,
	topRight = topRight,
	bottomRight = bottomRight,
	bottomLeft = bottomLeft,
)

/**
 * Shape type 1 gives the view a rounded background in [colorPrimary]; without one only the
 * outline is rounded.
 */
fun setLayoutStyle(
	view: View?,
	radius: Number? = null,
	shapeType: Int = 0,
	colorPrimary: Int? = null,
) {
	// Shape type 1 gets both the rounded background and the clipped outline; any other type gets
	// only the outline.
	if (shapeType == 1) view.setShapeBackground(color = colorPrimary, radius = radius)
	// A null radius gives a zero radius, which turns clipping off.
	view.setCornerStyle(radius)
}

/**
 * Rounds only the outline; the background stays as it is.
 */
fun View?.setLayoutStyle(cornerRadius: Number? = null) = setCornerStyle(cornerRadius)

/**
 * Clips the view and its children to a rounded outline.
 */
fun View?.setCornerStyle(radius: Number? = null) {
	this ?: return
	val r = radius?.toFloat() ?: 0f
	// The provider reads width and height each time the outline is requested, so it follows later
	// size changes, while r stays fixed at the value set here.
	outlineProvider = object : ViewOutlineProvider() {
		override fun getOutline(view: View, outline: Outline) {
			outline.setRoundRect(0, 0, view.width, view.height, r)
		}
	}
	// A radius of 0 or less turns clipping off; the provider stays in place but children are no
	// longer cut.
	clipToOutline = r > 0f
}

fun View?.applyBackground(background: Drawable? = null, radius: Number? = null) {
	// A GradientDrawable is mutated before its corner radius is set (0 when radius is null), so
	// other views sharing its state keep theirs. Other drawables are set as they are, and a null
	// background clears it.
	this ?: return
	(background as? GradientDrawable)?.let { it.mutate(); it.cornerRadius = radius?.toFloat() ?: 0f }
	this.background = background
}

/**
 * A square-cornered rectangle filled with the resource colour, resolved through this context.
 */
fun Context.buildNormalDrawable(@ColorRes colorRes: Int): Drawable =
	shapeDrawable(solidColor = ContextCompat.getColor(this, colorRes))

/**
 * Text views take [textColor] as text colour; an icon keeps its picture and takes it as its ground.
 */
fun View?.applyStyle(textColor: Int) {
	// ImageView is checked first. Any other TextView, buttons included, takes the text colour, and
	// all other views are left unchanged.
	when (this) {
		is ImageView -> setBackgroundColor(textColor)
		is android.widget.TextView -> setTextColor(textColor)
	}
}

/**
 * A dialog close icon: kept inside its bounds and clickable.
 */
fun ImageView?.setImageStyle() {
	this ?: return
	// CENTER_INSIDE scales a large picture down to fit but never enlarges a small one.
	scaleType = ImageView.ScaleType.CENTER_INSIDE
	isClickable = true
}

/**
 * The theme's bounded ripple over the view's current background.
 */
fun View?.setRippleBackground() {
	this ?: return
	val value = TypedValue()
	// If the theme lacks the attribute, value keeps its data of 0, which gives a transparent
	// ripple.
	context.theme.resolveAttribute(android.R.attr.colorControlHighlight, value, true)
	val ripple = if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
	// The current background serves as both content and mask. With no background, the mask is an
	// opaque shape (colour -1), so the ripple still stays within the view's bounds. Calling this
	// again wraps the existing ripple in a new one.
	background = RippleDrawable(ColorStateList.valueOf(ripple), background, background ?: shapeDrawable(solidColor = -1))
}
