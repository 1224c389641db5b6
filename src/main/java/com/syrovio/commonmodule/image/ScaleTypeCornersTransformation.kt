package com.syrovio.commonmodule.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners of one side of a bitmap (or all four) by radius less margin pixels; meant to
 * follow a scale transformation.
 */
class ScaleTypeCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL
) : BitmapTransformation() {

    enum class CornerType { ALL, TOP, BOTTOM, LEFT, RIGHT }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = (radius - margin).coerceAtLeast(0).toFloat()
        return when (cornerType) {
            CornerType.ALL -> TransformationUtils.roundedCorners(pool, toTransform, r, r, r, r)
            CornerType.TOP -> TransformationUtils.roundedCorners(pool, toTransform, r, r, 0f, 0f)
            CornerType.BOTTOM -> TransformationUtils.roundedCorners(pool, toTransform, 0f, 0f, r, r)
            CornerType.LEFT -> TransformationUtils.roundedCorners(pool, toTransform, r, 0f, 0f, r)
            CornerType.RIGHT -> TransformationUtils.roundedCorners(pool, toTransform, 0f, r, r, 0f)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("ScaleTypeCornersTransformation:$radius:$margin:$cornerType".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is ScaleTypeCornersTransformation && other.radius == radius && other.margin == margin && other.cornerType == cornerType

    override fun hashCode(): Int = "ScaleTypeCornersTransformation:$radius:$margin:$cornerType".hashCode()
}
