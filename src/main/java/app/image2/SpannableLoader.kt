package app.image2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads a small picture as text: one character carrying the image as an [ImageSpan], scaled to
 * [sizePx] square. The callback gets null when the picture cannot be loaded.
 */
object SpannableLoader {

    fun load(context: Context?, url: String?, sizePx: Int, callback: (CharSequence?) -> Unit) {
        if (context == null || url.isNullOrEmpty() || (context is Activity && context.isDestroyed)) {
            callback(null)
            return
        }
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>(sizePx, sizePx) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                resource.setBounds(0, 0, sizePx, sizePx)
                val text = SpannableString(" ")
                text.setSpan(ImageSpan(resource, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                callback(text)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
