/*
 * Extends ScrollView to pass each new vertical offset to one listener, for example to change a
 * header as the page scrolls.
 */
package com.soltevik.android.artists.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every change of its vertical offset to an OnMyScrollListener.
 */
public class MyScrollview extends ScrollView {

	/**
	 * Null until set; scroll changes are then ignored.
	 */
	private OnMyScrollListener mListener;

	public MyScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnMyScrollListener(OnMyScrollListener listener) {
		mListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Changes that leave the vertical offset unchanged are skipped, so the listener hears only
		// vertical movement.
		if (mListener != null && t != oldt) {
			mListener.onScroll(t);
		}
	}

	public interface OnMyScrollListener {
		void onScroll(int scrollY);
	}
}
