package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView of the PingFang family that keeps all its lines (no ellipsis).
 */
public class TextViewForPingFangNoOmit extends TextView {

	public TextViewForPingFangNoOmit(Context context) {
		super(context);
	}

	public TextViewForPingFangNoOmit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
