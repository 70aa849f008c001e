package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager for a banner inside a RecyclerView row. ViewPager sets its private mFirstLayout again
 * whenever it is attached, and then jumps to the next page without scrolling; setFirstLayout(false)
 * clears it.
 */
public class BannerViewPager extends ViewPager {

	public BannerViewPager(Context context) {
		super(context);
	}

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFirstLayout(boolean firstLayout) {
		try {
			Field field = ViewPager.class.getDeclaredField("mFirstLayout");
			field.setAccessible(true);
			field.set(this, firstLayout);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
