package views

import android.widget.TextView

/**
 * Null-safe setters for a text view that may not be bound yet.
 */
object TextViewHelper {

    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text
    }

    @JvmStatic
    fun setVisibility(view: TextView?, visibility: Int) {
        view?.visibility = visibility
    }

    @JvmStatic
    fun setTextSize(view: TextView?, size: Float) {
        view?.textSize = size
    }
}
