/*
 * A plain dialog that sets its content from a layout resource and places its window with the given
 * gravity when it is constructed.
 */
package com.soltevik.android.core.ui.dialog

import android.app.Dialog
import android.content.Context

class BaseDialog(context: Context, themeResId: Int, layoutResId: Int, gravity: Int) : Dialog(context, themeResId) {
    init {
        setContentView(layoutResId)
        window?.let {
            val params = it.attributes
            params.gravity = gravity
            it.attributes = params
        }
    }
}
