/*
 * A lazily created, process-wide singleton that builds BaseDialog instances and shows or hides
 * them. getInstance uses double-checked locking on a volatile field, so concurrent first calls
 * create only one instance.
 */
package com.soltevik.android.core.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.soltevik.android.core.R

class DialogHelpper {
    companion object {
        @Volatile private var INSTANCE: DialogHelpper? = null
        fun getInstance(): DialogHelpper {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = DialogHelpper()
                    INSTANCE = instance
                    instance
                }
            }
        }
    }

    /**
     * The defaults give a bottom-anchored dialog in the default style. layoutResId has no default,
     * so every caller must supply one.
     */
    fun createDialog(context: Context, @StyleRes themeResId: Int = R.style.DialogDefaultStyle,
                     @LayoutRes layoutResId: Int, gravity: Int = Gravity.BOTTOM): BaseDialog {
        return BaseDialog(context, themeResId, layoutResId, gravity)
    }

    fun defaultLoadingDialog(context: Context): BaseDialog {
        return createDialog(context, layoutResId = R.layout.layout_loading, gravity = Gravity.CENTER)
    }

    /**
     * Checking isShowing means a repeated show call does nothing on a dialog already showing, and
     * hide does the same for one already hidden.
     */
    fun show(dialog: BaseDialog) {
        if (dialog.isShowing.not()) {
            dialog.show()
        }
    }

    fun hide(dialog: BaseDialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
