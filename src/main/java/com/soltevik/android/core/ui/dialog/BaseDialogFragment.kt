/*
 * Base class for full-screen dialog fragments. Subclasses supply a layout and an initView hook.
 * This class inflates the layout into a themed Dialog, lets initView wire it up, and shows it
 * under one fixed tag. Because every subclass uses that tag, showing one replaces any fragment
 * from this family already added to the same FragmentManager.
 */
package com.soltevik.android.core.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.soltevik.android.core.R

abstract class BaseDialogFragment : DialogFragment() {

    abstract fun layoutRes(): Int

    abstract fun initView(view: View)

    /**
     * With no context attached, this falls back to the framework's default dialog, and initView is
     * not called.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = context?.let {
            val view = LayoutInflater.from(it).inflate(layoutRes(), null)
            val dialog = Dialog(it, R.style.AlterDialogStyle)
            dialog.setContentView(view)
            initView(view)
            dialog
        } ?: return super.onCreateDialog(savedInstanceState)

        return root
    }

    fun showDialog(fm: FragmentManager) {
        val transaction = fm.beginTransaction()
        val prevF = fm.findFragmentByTag("BaseDialogFragment")
        if (prevF != null) {
            transaction.remove(prevF)
        }
        show(transaction, "BaseDialogFragment")
        // Runs the transaction at once, so the fragment is added when showDialog returns.
        fm.executePendingTransactions()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            it.attributes = lp
            // Turns off the window dim and uses a translucent black background across the
            // full-screen window instead.
            it.setDimAmount(0.0f)
            val bgDrawable = ColorDrawable(ContextCompat.getColor(context!!, R.color.black_50))
            it.setBackgroundDrawable(bgDrawable)
        }
    }
}
