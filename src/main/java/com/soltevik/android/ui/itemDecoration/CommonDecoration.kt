/*
 * Sets gutters in a list of mixed view types. Three separate when blocks each look up the adapter
 * view type at the item's position. Types 3, 18, 23 and 28 get two-column spacing of 14/7dp or
 * 7/14dp, chosen by the item's parity from the start of its group. Each group keeps its own
 * starting position in a field.
 */
package com.soltevik.android.ui.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltevik.android.util.DensityUtil

class CommonDecoration : RecyclerView.ItemDecoration() {

	/**
	 * Set once for the first type-3 item measured and never reset.
	 */
	private var mFirstHotPosition: Int = -1
	private var mCardSecondPositon: Int = -1
	private var mArtworkSecondPositon: Int = -1
	private val positionMap: MutableMap<Int,Boolean> = mutableMapOf()

	override fun getItemOffsets(outRect: Rect,view: View,parent: RecyclerView,state: RecyclerView.State) {
		val context = parent.context
		val layoutManager = parent.layoutManager!!
		val position = layoutManager.getPosition(view)
		val viewType: Int? = parent.adapter?.getItemViewType(position)
		when (viewType) {
			3    -> {
				if (mFirstHotPosition == -1) {
					mFirstHotPosition = position
				}
				if ((position - mFirstHotPosition) % 2 == 0) {
					outRect.left = DensityUtil.dip2px(context,14f)
					outRect.right = DensityUtil.dip2px(context,7f)
				}else{
					outRect.left = DensityUtil.dip2px(context,7f)
					outRect.right = DensityUtil.dip2px(context,14f)
				}
			}
		}
		// The start of a type-18 run is cleared whenever an item of another type gets its offsets.
		// The next type-18 item then starts a new run.
		when(viewType){
			18 -> {
				if (mCardSecondPositon == -1) {
					mCardSecondPositon = position
				}
				if ((position - mCardSecondPositon) % 2 == 0) {
					outRect.left = DensityUtil.dip2px(context,14f)
					outRect.right = DensityUtil.dip2px(context,7f)
				}else{
					outRect.left = DensityUtil.dip2px(context,7f)
					outRect.right = DensityUtil.dip2px(context,14f)
				}
			}
			else -> mCardSecondPositon = -1
		}
		when (viewType) {
			23,28    -> {
				// A run of 23 or 28 starts wherever the previous item has a different type. For
				// example, a run starting at 5 puts position 5 on the left side with 14dp and
				// position 6 on the right.
				if (parent.adapter?.getItemViewType(position - 1) != viewType) {
					mArtworkSecondPositon = position
				}
				val condition = (position - mArtworkSecondPositon) % 2 == 0
				// The first side computed for a position is cached and never cleared. Later layout
				// passes keep that side even if the run start moves.
				if(positionMap[position] == null){
					positionMap[position] = condition
				}
				if(positionMap[position]!!){
					outRect.left = DensityUtil.dip2px(context,14f)
					outRect.right = DensityUtil.dip2px(context,7f)
				}else{
					outRect.left = DensityUtil.dip2px(context,7f)
					outRect.right = DensityUtil.dip2px(context,14f)
				}
			}
			else -> mArtworkSecondPositon = -1
		}

	}

}
