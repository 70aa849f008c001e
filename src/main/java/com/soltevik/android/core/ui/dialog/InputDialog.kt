/*
 * A bottom-sheet text input. The layout is inflated once, lazily, and wired up in onCreate: the
 * edit field takes focus, the send button passes the current text to the send callback, and the
 * supplied TextWatcher observes edits. Cancelling hides the soft keyboard before the sheet closes.
 */
package com.soltevik.android.core.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltevik.android.core.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class InputDialog(context: Context, val send: (String)-> Unit, private val textWatcher: TextWatcher):
    BottomSheetDialog(context, R.style.InputBottomSheet) {

    private val _rootView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_input, null)
    }

    /**
     * This stays null until onCreate runs, so clearText and setHintText do nothing if called
     * before the dialog is first created.
     */
    private var _inputEdit: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_rootView)
        _inputEdit = _rootView.findViewById(R.id.et_float)
        _inputEdit?.requestFocus()
        _rootView.findViewById<View>(R.id.btn_send).onClick {
            send(_inputEdit?.text.toString())
        }
        _inputEdit?.addTextChangedListener(textWatcher)
    }

    override fun cancel() {
        hideKeyboard()
        super.cancel()
    }

    fun clearText() {
        _inputEdit?.setText("")
    }

    fun setHintText(@StringRes textRes: Int) {
        _inputEdit?.setHint(textRes)
    }

    private fun hideKeyboard() {
        // With no window token the view is not attached to a window, so there is nothing to hide
        // the keyboard from.
        val token = _rootView.windowToken ?: return
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
