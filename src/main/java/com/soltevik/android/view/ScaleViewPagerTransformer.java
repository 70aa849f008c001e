package com.soltevik.android.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks pages as they leave the centre, down to MIN_SCALE one page away.
 */
public class ScaleViewPagerTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.85f;

	public ScaleViewPagerTransformer(Context context) {
	}

	@Override
	public void transformPage(View page, float position) {
		float distance = Math.min(Math.abs(position), 1f);
		float scale = 1f - distance * (1f - MIN_SCALE);
		page.setScaleX(scale);
		page.setScaleY(scale);
	}
}
