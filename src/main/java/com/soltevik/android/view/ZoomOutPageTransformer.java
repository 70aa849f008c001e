package com.soltevik.android.view;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * Pages leaving the centre shrink and fade, to MIN_SCALE and MIN_ALPHA one page away.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.5f;

	@Override
	public void transformPage(View page, float position) {
		float distance = Math.min(Math.abs(position), 1f);
		float scale = 1f - distance * (1f - MIN_SCALE);
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(1f - distance * (1f - MIN_ALPHA));
	}
}
