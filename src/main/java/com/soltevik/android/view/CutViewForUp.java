package com.soltevik.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent overlay laid over the content that marks the cut frame: everything below the top bar
 * (setCustomTopBarHeight), across the full width. It draws nothing and takes no touches; after its
 * first draw, when its size is known, it tells the listener.
 */
public class CutViewForUp extends View {

	public interface OnDrawListenerComplete {
		void onDrawCompelete();
	}

	private int customTopBarHeight;
	private OnDrawListenerComplete onDrawListenerComplete;

	public CutViewForUp(Context context) {
		super(context);
	}

	public CutViewForUp(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCustomTopBarHeight(int customTopBarHeight) {
		this.customTopBarHeight = customTopBarHeight;
	}

	public void addOnDrawCompleteListener(OnDrawListenerComplete listener) {
		onDrawListenerComplete = listener;
	}

	public void removeOnDrawCompleteListener() {
		onDrawListenerComplete = null;
	}

	public int getCutLeftMargin() {
		return 0;
	}

	public int getCutTopMargin() {
		return customTopBarHeight;
	}

	public int getCutWidth() {
		return getWidth();
	}

	public int getCutHeight() {
		return Math.max(0, getHeight() - customTopBarHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (onDrawListenerComplete != null) {
			onDrawListenerComplete.onDrawCompelete();
		}
	}
}
