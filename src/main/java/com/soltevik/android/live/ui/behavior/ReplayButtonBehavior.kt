package com.soltevik.android.live.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Slides the bottom replay bar out of and back into view. status: 1 shown, 0 hidden.
 */
class ReplayButtonBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {

    var status = 1
        private set

    fun show(view: View) {
        status = 1
        view.animate().translationY(0f).start()
    }

    fun hide(view: View) {
        status = 0
        view.animate().translationY(view.height.toFloat()).start()
    }
}
