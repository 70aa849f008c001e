/*
 * Builds a short toast that shows an icon beside a text. It inflates its own layout and fills in
 * the image and text views during construction, so callers only call show.
 */
package com.soltevik.android.core.ui.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources

import com.soltevik.android.core.R

class BaseToast(context: Context, drawableRes: Int, text: String, gravity: Int = Gravity.CENTER) :
    Toast(context) {
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_img_text_toast, null)

        setView(view)


        duration = LENGTH_SHORT

        // Zero offsets keep the toast exactly at the gravity, which is centered by default.
        setGravity(gravity, 0, 0)
        (view.findViewById<ImageView>(R.id.iv_toast))
            .setImageDrawable(AppCompatResources.getDrawable(context, drawableRes))
        view.findViewById<TextView>(R.id.tv_toast).text = text
    }
}
