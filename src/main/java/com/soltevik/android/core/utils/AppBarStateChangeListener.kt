/*
 * Turns an AppBarLayout's vertical offset into three states and reports only transitions to
 * subclasses through onStateChanged. The last state is kept per listener instance and starts at
 * IDLE, so a first offset that is partly scrolled reports nothing.
 */
package com.soltevik.android.core.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    private var _currentState = State.IDLE
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                if (_currentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED)
                }
                _currentState = State.EXPANDED
            }
            // The bar counts as collapsed once the offset's magnitude reaches the total scroll
            // range; e.g. offset -300 with range 300 gives COLLAPSED.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (_currentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED)
                }
                _currentState = State.COLLAPSED
            }
            else -> {
                if (_currentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE)
                }
                _currentState = State.IDLE
            }
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)
}
