/*
 * Spaces items of a three-column grid by column. Every item gets a bottom gap, and its horizontal
 * insets depend on whether it sits in the first, middle or last column.
 */
package com.soltevik.android.order.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltevik.android.core.utils.dp2px

/**
 *
 * describe： grid decoration
 *
 */
class GridDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Without a layout manager, only the default offsets from super apply.
        parent.layoutManager?.getPosition(view)?.let {
            // The last-column test runs first. Position 5 gives (5+1)%3==0, so it gets a left
            // inset only. Position 3 gives 3%3==0, so it gets a right inset only. Position 4 gets
            // 2.5dp on each side.
            when {
                (it + 1) % 3 == 0 -> {
                    outRect.left = 5f.dp2px().toInt()
                }
                it % 3 == 0 -> {
                    outRect.right = 5f.dp2px().toInt()
                }
                else -> {
                    outRect.left = 2.5f.dp2px().toInt()
                    outRect.right = 2.5f.dp2px().toInt()
                }
            }
            outRect.bottom = 7.5f.dp2px().toInt()
        }
    }
}
