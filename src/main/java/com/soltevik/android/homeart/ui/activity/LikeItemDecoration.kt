/*
 * Gives each item of a two-column grid its share of a 12dp gap, choosing the column from the
 * item's adapter position.
 */
package com.soltevik.android.homeart.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltevik.android.core.utils.dp2px

/**
 * Spacing of the two-column recommendation grid: 12dp around and between the items.
 */
class LikeItemDecoration : RecyclerView.ItemDecoration() {

    private val space = dp2px(12f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Even positions are the left column. With a space of 36px a left item gets 36, 18, 18, 18
        // and a right item gets 18, 18, 36, 18.
        val left = parent.getChildAdapterPosition(view) % 2 == 0
        outRect.set(if (left) space else space / 2, space / 2, if (left) space / 2 else space, space / 2)
    }
}
