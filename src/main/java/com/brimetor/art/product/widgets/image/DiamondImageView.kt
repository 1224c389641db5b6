/*
 * An image view that shows a diamond icon: setDiamondType maps an integer type through
 * DiamondTypeEnum to its icon URL and has ImageLoader load it into this view.
 */
package com.brimetor.art.product.widgets.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import diamond.DiamondTypeEnum
import app.image2.ImageLoader

class DiamondImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    fun setDiamondType(type: Int) {
        val url = DiamondTypeEnum.fromType(type).iconUrl
        ImageLoader.run {
            loadImage(this@DiamondImageView, url)
        }
    }

}
