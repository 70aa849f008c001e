package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment replies' pull-to-refresh with load-more; OnRefreshListener and OnLoadListener are the
 * inherited ones.
 */
public class SwipeRefreshLayout extends RefreshLayout {

	public SwipeRefreshLayout(Context context) {
		super(context);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
