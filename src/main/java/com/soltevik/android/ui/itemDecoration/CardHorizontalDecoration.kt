/*
 * Sets the left and right gaps of RecyclerView items, with the pattern chosen by the type given to
 * the constructor. Type 1 gives a two-column gutter. Types 23, 4, 5 and 24 give the first item a
 * wider left inset, and every item gets 10dp on the right. Any other type keeps the zero offsets
 * that the base call sets.
 */
package com.soltevik.android.ui.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltevik.android.util.DensityUtil

class CardHorizontalDecoration(private val type: Int) : RecyclerView.ItemDecoration() {

	/**
	 * Holds the first position this decoration ever measured. It is never reset, so it fixes which
	 * side is even for its whole life.
	 */
	var mCurrentPosition: Int = -1

	override fun getItemOffsets(outRect: Rect,view: View,parent: RecyclerView,state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		val context = parent.context
		val layoutManager = parent.layoutManager!!
		val position = layoutManager.getPosition(view)
		when (type) {
			1   -> {
				if (mCurrentPosition == -1) {
					mCurrentPosition = position
				}
				// If the first measured position is 3, positions 3 and 5 get 14dp left and 7dp
				// right, and position 4 gets the mirror.
				if ((position - mCurrentPosition) % 2 == 0) {
					outRect.left = DensityUtil.dip2px(context,14f)
					outRect.right = DensityUtil.dip2px(context,7f)
				}else{
					outRect.left = DensityUtil.dip2px(context,7f)
					outRect.right = DensityUtil.dip2px(context,14f)
				}
			}
			23 -> {
				if (position == 0) {
					outRect.left = DensityUtil.dip2px(context,28f)
					outRect.right = DensityUtil.dip2px(context,10f)
				} else {
					outRect.right = DensityUtil.dip2px(context,10f)
				}
			}
			4,5,24   -> {
				if (position == 0) {
					outRect.left = DensityUtil.dip2px(context,15f)
					outRect.right = DensityUtil.dip2px(context,10f)
				} else {
					outRect.right = DensityUtil.dip2px(context,10f)
				}
			}
		}
	}

}
