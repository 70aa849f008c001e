/*
 * Sets each grid item's offsets from a pixel spacing. Outer columns get the full space on their
 * outer edge and half toward the middle, full-span items get no side offsets, and every item gets
 * space below it.
 */
package com.soltevik.android.homeart.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing of a two-column grid: space (px) at the outer edges and between the columns and rows.
 */
class BrandGoodDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams
        // Staggered grids report the real column through spanIndex, and other layouts fall back to
        // position parity. With a space of 36 a left item gets 36, 0, 18, 36.
        val left = if (params is StaggeredGridLayoutManager.LayoutParams) params.spanIndex == 0 && !params.isFullSpan
        else parent.getChildAdapterPosition(view) % 2 == 0
        val full = params is StaggeredGridLayoutManager.LayoutParams && params.isFullSpan
        outRect.set(if (full) 0 else if (left) space else space / 2, 0, if (full) 0 else if (left) space / 2 else space, space)
    }
}
