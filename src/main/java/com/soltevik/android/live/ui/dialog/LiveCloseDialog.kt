/*
 * Full-screen confirmation dialog for ending a live session. The close button runs the supplied
 * close callback first and then dismisses. The continue button only dismisses.
 */
package com.soltevik.android.live.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.core.content.ContextCompat
import com.soltevik.android.live.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class LiveCloseDialog(context: Context, close: () -> Unit) : Dialog(context) {

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_close_live, null)

        view.findViewById<Button>(R.id.btn_close_live).onClick {
            close()
            dismiss()
        }

        view.findViewById<Button>(R.id.btn_continue_live).onClick { dismiss() }

        // requestFeature has to run before setContentView or the window throws. The translucent
        // background and match-parent layout are applied after the content so the backdrop covers
        // the whole screen.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.black_30)))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
