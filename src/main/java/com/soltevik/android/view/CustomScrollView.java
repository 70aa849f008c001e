/*
 * A ScrollView subclass whose two constructors only pass to ScrollView. It adds no state or
 * behaviour, so it scrolls exactly like ScrollView.
 */
package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the detail and selection pages.
 */
public class CustomScrollView extends ScrollView {

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
