package com.soltevik.android.core.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid divider: the drawable's size is left between columns and between rows and drawn there.
 */
class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    private val width get() = divider.intrinsicWidth.coerceAtLeast(0)
    private val height get() = divider.intrinsicHeight.coerceAtLeast(0)

    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = spanCount(parent)
        val right = if ((position + 1) % spanCount == 0) 0 else width
        outRect.set(0, 0, right, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Below the child, across its width plus the vertical divider
            divider.setBounds(child.left, child.bottom, child.right + width, child.bottom + height)
            divider.draw(c)
            // Right of the child
            divider.setBounds(child.right, child.top, child.right + width, child.bottom)
            divider.draw(c)
        }
    }
}
