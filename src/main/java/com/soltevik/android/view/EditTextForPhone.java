package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText of the login and settings forms (phone, code, password, name).
 */
public class EditTextForPhone extends EditText {

	public EditTextForPhone(Context context) {
		super(context);
	}

	public EditTextForPhone(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
