package com.soltevik.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView; overflowing text ends in an ellipsis (TextViewForPingFangNoOmit keeps all
 * lines).
 */
public class TextViewForPingFang extends TextView {

	public TextViewForPingFang(Context context) {
		super(context);
		init();
	}

	public TextViewForPingFang(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.END);
	}
}
