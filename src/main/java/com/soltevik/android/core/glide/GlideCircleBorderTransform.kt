/*
 * Glide bitmap transformation that circle-crops the image and strokes a ring along the inside of
 * the circle's edge. transform crops with Glide's TransformationUtils.circleCrop, paints the ring
 * onto that result in place and returns it. updateDiskCacheKey, equals and hashCode all use the
 * class ID, the border width and the border colour, so Glide treats two instances with equal
 * settings as the same transformation in its caches.
 */
package com.soltevik.android.core.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Circle crop with a ring of borderWidth pixels in borderColor drawn inside its edge.
 */
class GlideCircleBorderTransform(private val borderWidth: Float, private val borderColor: Int) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // circleCrop gives a square bitmap whose side is the smaller of outWidth and outHeight,
        // and the ring is drawn onto that bitmap.
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
        // A stroke is centred on its path, so shrinking the radius by half the width puts the
        // ring's outer edge on the bitmap edge. For example, width 100 and borderWidth 4 give a
        // radius of 50, a path at 48 and paint from 46 to 50.
        val radius = circle.width / 2f
        Canvas(circle).drawCircle(radius, radius, radius - borderWidth / 2, paint)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is GlideCircleBorderTransform && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = ID.hashCode() * 31 + borderWidth.hashCode() * 17 + borderColor

    companion object {
        private const val ID = "com.soltevik.android.core.glide.GlideCircleBorderTransform"
    }
}
