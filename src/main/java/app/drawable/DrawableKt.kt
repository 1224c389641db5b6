/*
 * Renders a Drawable into a Bitmap of the requested size. A BitmapDrawable's own bitmap is reused
 * or rescaled when no other config is asked for; otherwise the drawable is drawn onto a new
 * bitmap.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
        width: Int = intrinsicWidth,
        height: Int = intrinsicHeight,
        config: Bitmap.Config? = null
): Bitmap {
    if (this is BitmapDrawable) {
        if (bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }

        if (config == null || bitmap.config == config) {
            //Fast path, re-scale only
            return if (width == bitmap.width && height == bitmap.height) {
                // This returns the drawable's own bitmap object, not a copy.
                bitmap
            } else {
                Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
        }
    }

    // Bounds are saved because drawing needs them set to the target size, and they are restored
    // afterwards so the drawable's layout is unchanged.
    val oldBounds = bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    val bitmap = Bitmap.createBitmap(
            width, height, config ?: Bitmap.Config.ARGB_8888)

    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))

    setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bitmap
}
