/*
 * A Button subclass that adds nothing of its own: both constructors pass straight to Button, so it
 * behaves as a plain Button.
 */
package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the PingFang family.
 */
public class ButtonForPingFang extends Button {

	public ButtonForPingFang(Context context) {
		super(context);
	}

	public ButtonForPingFang(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
