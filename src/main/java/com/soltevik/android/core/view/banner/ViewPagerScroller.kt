package com.soltevik.android.core.view.banner

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller whose every scroll takes the duration set here, whatever length the ViewPager asks for.
 */
class ViewPagerScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    private var scrollDuration = 250

    fun setDuration(duration: Int) {
        scrollDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
