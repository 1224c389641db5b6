package app.image2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.config.AppConfigManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads a diamond icon and hands it back as a one-character span (a TextIconSpan of size x size
 * pixels) for appending to a price text. The icon is given by its URL or by the diamond's name,
 * which the remote config's pointIcons list maps to a URL. The callback gets null when there is
 * no context, no icon, or the image fails to load.
 */
object DiamondSpanLoader {

    fun load(context: Context?, icon: String?, size: Int, callback: (SpannableStringBuilder?) -> Unit) {
        val iconUrl = if (icon != null && icon.contains("://")) icon
        else AppConfigManager.getInstance().pointIcons?.firstOrNull { it != null && it.name == icon }?.url
        if (context == null || iconUrl.isNullOrEmpty() || (context is Activity && context.isDestroyed)) {
            callback(null)
            return
        }
        Glide.with(context)
            .load(iconUrl)
            .into(object : CustomTarget<Drawable>(size, size) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    resource.setBounds(0, 0, size, size)
                    val span = SpannableStringBuilder(" ")
                    span.setSpan(TextIconSpan(resource), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    callback(span)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
