/*
 * Extends the X5 WebView to forward each scroll change to one optional callback with the new
 * horizontal and vertical offsets.
 */
package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView that reports its scroll position (left, top) to a callback.
 */
public class X5ObserWebView extends WebView {

	public interface OnScrollChangedCallback {
		void onScroll(int l, int t);
	}

	private OnScrollChangedCallback onScrollChangedCallback;

	public X5ObserWebView(Context context) {
		super(context);
	}

	public X5ObserWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OnScrollChangedCallback getOnScrollChangedCallback() {
		return onScrollChangedCallback;
	}

	public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
		this.onScrollChangedCallback = onScrollChangedCallback;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// super runs first so the view's own scroll handling completes; oldl and oldt are not
		// passed on.
		super.onScrollChanged(l, t, oldl, oldt);
		// With no callback set, the scroll change is simply not reported.
		if (onScrollChangedCallback != null) {
			onScrollChangedCallback.onScroll(l, t);
		}
	}
}
