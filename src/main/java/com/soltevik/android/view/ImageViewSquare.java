/*
 * Measures the image with its width constraint used for both sides, so an exact width yields a
 * square view.
 */
package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView as high as it is wide.
 */
public class ImageViewSquare extends ImageView {

	public ImageViewSquare(Context context) {
		super(context);
	}

	public ImageViewSquare(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed twice. For example, an EXACTLY 300 px width spec gives a
		// 300x300 view, whatever the parent asked for height.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
