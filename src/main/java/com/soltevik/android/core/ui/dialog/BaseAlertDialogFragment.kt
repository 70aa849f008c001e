/*
 * Builds a simple alert dialog fragment whose title, content and button labels are stored in the
 * fragment arguments bundle, so they come back when the system recreates the fragment. newInstance
 * writes the four strings. initView, which the base class calls while building the dialog, reads
 * them back, fills the layout and sends button taps to the optional clickListener.
 */
package com.soltevik.android.core.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.soltevik.android.core.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class BaseAlertDialogFragment : BaseDialogFragment() {

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_CONTENT = "extra_content"
        private const val EXTRA_DONE_TEXT = "extra_done_text"
        private const val EXTRA_CANCEL_TEXT = "extra_cancel_text"

        @JvmOverloads
        fun newInstance(
            title: String,
            content: String,
            doneText: String,
            cancelText: String = ""
        ): BaseAlertDialogFragment {
            val dialog = BaseAlertDialogFragment()
            val bundle = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_CONTENT, content)
                putString(EXTRA_DONE_TEXT, doneText)
                putString(EXTRA_CANCEL_TEXT, cancelText)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * This is not saved in the arguments, so it is null again after the system recreates the
     * fragment.
     */
    var clickListener: ClickListener? = null

    override fun layoutRes() = R.layout.layout_base_alert

    override fun initView(view: View) {
        arguments?.let {
            val title = it.getString(EXTRA_TITLE)
            val content = it.getString(EXTRA_CONTENT)
            val doneText = it.getString(EXTRA_DONE_TEXT)
            val cancelText = it.getString(EXTRA_CANCEL_TEXT)

            val contentTv = view.findViewById<TextView>(R.id.alert_content)
            contentTv.text = content

            val titleTv = view.findViewById<TextView>(R.id.alert_title)
            // A null or empty title removes the title view from the layout (GONE) instead of
            // showing it empty.
            if (title.isNullOrEmpty()) {
                titleTv.visibility = View.GONE
            } else {
                titleTv.text = title
            }

            val cancelBtn = view.findViewById<Button>(R.id.btn_cancel)
            // An empty label keeps the layout's default cancel text, and the cancel button stays
            // visible either way.
            cancelText?.let { text ->
                if (text.isNotEmpty()) {
                    cancelBtn.text = text
                }
            }

            val doneBtn = view.findViewById<Button>(R.id.btn_done)
            // An empty label hides the done button, so doneText = "" gives a one-button alert.
            doneText?.let { text ->
                if (text.isEmpty()) {
                    doneBtn.visibility = View.GONE
                }

                doneBtn.text = text
            }

            // Done only notifies the listener and does not dismiss, so closing the dialog is left
            // to the listener.
            doneBtn.onClick {
                clickListener?.done()
            }

            // Cancel dismisses the dialog first and then notifies the listener.
            cancelBtn.onClick {
                dismiss()
                clickListener?.cancel()
            }
        }
    }

    interface ClickListener {
        fun done()
        fun cancel()
    }
}
