/*
 * Derives a view height from an image's aspect ratio at a given width, clamped to 0.75–1.5 times
 * the width by default; e.g. 400x200 at width 300 gives 225.
 */
package com.soltevik.android.core.utils

object ArtworkImageUtils {

    fun getImageViewHieght(
        imageWidth: Float,
        imageHeight: Float,
        viewWidth: Int,
        minHeight: Float = 0.75f,
        maxHeight: Float = 1.5f
    ): Float {
        val scale = imageWidth / imageHeight
        var height = viewWidth / scale
        if (height < viewWidth * minHeight) {
            height = viewWidth * minHeight
        } else if (height >= viewWidth * maxHeight) {
            height = viewWidth * maxHeight
        }
        return height
    }
}
