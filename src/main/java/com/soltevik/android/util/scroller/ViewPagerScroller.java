/*
 * Replaces the duration of every scroll with one fixed value, settable through setDuration.
 */
package com.soltevik.android.util.scroller;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager scroller whose page changes take a set duration.
 */
public class ViewPagerScroller extends Scroller {
    /**
     * The fixed duration in milliseconds.
     */
    private int duration = 250;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        // The caller's duration is discarded, so every page change takes the same time.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form also uses the fixed duration instead of Scroller's default.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
