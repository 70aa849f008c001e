/*
 * Holds one app-wide helper for two kinds of toast. imageToast builds a new image toast on every
 * call, while plain text goes through one reused Toast that is created lazily on first use and
 * reconfigured before each show.
 */
package com.soltevik.android.core.ui.toast

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.Toast

class ToastHelpper(private val context: Application) {
    companion object {
        @Volatile
        private var instance: ToastHelpper? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside stops two threads from creating two helpers.
         */
        fun getInstance(context: Application) =
            instance ?: synchronized(this) {
                instance ?: ToastHelpper(context).also {
                    instance = it
                }
            }
    }

    private val toastLazy = lazy {
        Toast.makeText(context, "", Toast.LENGTH_SHORT)
    }

    fun imageToast(
        context: Context,
        drawabelRes: Int,
        text: String,
        gravity: Int = Gravity.BOTTOM
    ) {
        BaseToast(context, drawabelRes, text, gravity).show()
    }

    fun toast(
        text: String,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.BOTTOM
    ) {
        toast.setText(text)
        toast.setGravity(gravity, 0, 0)
        toast.duration = duration
        toast.show()
    }

    /**
     * Relies on toastLazy being declared above, since properties initialize in declaration order.
     */
    private val toast by toastLazy
}
