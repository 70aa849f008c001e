/*
 * Wraps Glide for the app's image views and bitmap targets. Every call starts from
 * Glide.with(context), so each request lives and is cancelled with that context's lifecycle. The
 * overloads differ only in decode type, placeholder, crop, size and listener.
 */
package com.soltevik.android.libs.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget

/**
 * Glide loads for the app's screens.
 */
object ImageLoader {

    fun display(context: Context, imageView: ImageView, url: String?) {
        // A null url fails the load instead of throwing, and the view is left without a picture
        // because no placeholder or error drawable is set.
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * The colour fills the view until the picture is there.
     */
    fun display(context: Context, imageView: ImageView, url: String?, @ColorInt placeholderColor: Int) {
        Glide.with(context).load(url).placeholder(ColorDrawable(placeholderColor)).into(imageView)
    }

    /**
     * Hands the decoded bitmap to the target instead of a view.
     */
    fun display(context: Context, url: String?, target: CustomTarget<Bitmap>) {
        Glide.with(context).asBitmap().load(url).into(target)
    }

    fun displaycenterCrop(context: Context, imageView: ImageView, url: String?) {
        // centerCrop scales the picture to fill the view's bounds and crops the overflow, whatever
        // the view's scaleType is.
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    fun displayAsGif(context: Context, imageView: ImageView, url: String?) {
        // asGif fails the load when the source is not a GIF.
        Glide.with(context).asGif().load(url).into(imageView)
    }

    fun displayAsGif(context: Context, imageView: ImageView, url: String?, listener: RequestListener<GifDrawable>) {
        Glide.with(context).asGif().load(url).listener(listener).into(imageView)
    }

    fun displayWithListener(context: Context, url: String?, imageView: ImageView, listener: RequestListener<Bitmap>) {
        // asBitmap decodes a single still frame, so an animated source shows without motion; the
        // listener is told of success or failure before the view is set.
        Glide.with(context).asBitmap().load(url).listener(listener).into(imageView)
    }

    /**
     * The drawable shows while loading and when the load fails.
     */
    fun displayWithPlaceholder(context: Context, imageView: ImageView, url: String?, @DrawableRes placeholder: Int,
                               listener: RequestListener<Bitmap>) {
        // A null url also ends on this drawable. The listener still gets onLoadFailed, and its
        // return value decides whether the error drawable is applied.
        Glide.with(context).asBitmap().load(url).placeholder(placeholder).error(placeholder)
            .listener(listener).into(imageView)
    }

    /**
     * As above, decoding at most width x height pixels.
     */
    fun displayWithPlaceholder(context: Context, imageView: ImageView, url: String?, @DrawableRes placeholder: Int,
                               width: Int, height: Int, listener: RequestListener<Bitmap>) {
        Glide.with(context).asBitmap().load(url).placeholder(placeholder).error(placeholder)
            .override(width, height).listener(listener).into(imageView)
    }
}
