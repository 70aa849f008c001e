/*
 * An EditText subclass with no state or overrides: both constructors forward to EditText
 * unchanged, so it acts as plain EditText.
 */
package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText of the PingFang family.
 */
public class EditTextForPingFang extends EditText {

	public EditTextForPingFang(Context context) {
		super(context);
	}

	public EditTextForPingFang(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
