/*
 * Wraps Glide loads in one-call helpers that put an image source into an ImageView or a custom
 * target. Each helper builds a fresh request from the given context, sets caching, placeholder or
 * shape options, and starts the load. The object keeps no state, so the helpers can be called in
 * any order.
 */
package com.soltevik.android.core.glide

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.soltevik.android.core.ConstantUrl

object GlideHelpper {

    fun displayCircleWithBorder(
        context: Context,
        url: Any,
        imageView: ImageView,
        borderWidth: Float,
        borderColor: Int
    ) {
        // DATA caches only the fetched source on disk, so the border transform is rerun on each
        // load.
        val requestOptions: RequestOptions = RequestOptions()
            .centerCrop()
            .transform(GlideCircleBorderTransform(borderWidth, borderColor))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        GlideApp.with(context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    fun diaplay(
        context: Context,
        url: Any,
        imageView: ImageView,
        @ColorInt color: Int = Color.WHITE
    ) {
        // The source stays unchanged unless it is a host-less image path.
        var tempUrl = url
        // Image paths without a host are relative to the CDN
        if (url is String && (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg"))) {
            // A path like "/img/a.png" has no host and gets the prefix, while a full URL passes
            // through. The extension check is case-sensitive, so ".PNG" and non-string sources are
            // never rewritten.
            val uri = Uri.parse(url)
            if (uri.host == null) {
                tempUrl = ConstantUrl.cdn("https://cdn.gallery.example" + url)
            }
        }
        GlideApp.with(context)
            .load(tempUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(ColorDrawable(color))
            .into(imageView)
    }

    /**
     * asGif forces GIF decoding, so a non-GIF source fails instead of showing a still frame.
     */
    fun displayAsGif(context: Context, url: Any, imageView: ImageView) {
        GlideApp.with(context)
            .asGif()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * The caller's CustomTarget receives the drawable and handles its callbacks instead of a view.
     */
    fun diaplayInTarget(
        context: Context, url: Any, target: CustomTarget<Drawable>,
        @ColorInt color: Int = Color.WHITE
    ) {
        GlideApp.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(ColorDrawable(color))
            .into(target)
    }

    fun diaplayCircle(
        context: Context,
        resId: Any,
        imageView: ImageView,
        @ColorInt color: Int = Color.WHITE
    ) {
        GlideApp.with(context)
            .load(resId)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(ColorDrawable(color))
            .into(imageView)
    }

    fun displayOveridSize(
        context: Context, url: String, imageView: ImageView, width: Int, height: Int,
        @ColorInt color: Int = Color.WHITE
    ) {
        // override decodes at width by height instead of the view's size, and Glide's default disk
        // caching applies.
        GlideApp.with(context)
            .load(url)
            .placeholder(ColorDrawable(color))
            .override(width, height)
            .into(imageView)
    }
}
