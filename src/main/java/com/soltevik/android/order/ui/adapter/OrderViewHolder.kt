/*
 * Shows one order row with a nested three-column grid of its detail items, which has its own
 * OrderGridAdapter. updateGridData swaps the grid's list. A touch that ends on the grid counts as
 * a click on the whole row.
 */
package com.soltevik.android.order.ui.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.order.model.DetailsModel
import com.soltevik.android.order.R
import com.soltevik.android.order.ui.decoration.GridDecoration

class OrderViewHolder(view: View) : BaseViewHolder(view) {

    private var adapter = OrderGridAdapter()

    init {
        getViewOrNull<RecyclerView>(R.id.grid_layout)?.apply {   // none in the load-more row, which BRVAH also makes with this class
            layoutManager = GridLayoutManager(itemView.context, 3)
            addItemDecoration(GridDecoration())
            adapter = this@OrderViewHolder.adapter
            //解决点击item失效，邦定触摸事件
            setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    this@OrderViewHolder.itemView.performClick()
                }
                // Returning false leaves the event unconsumed, so the grid's own touch handling
                // still runs.
                false
            }
        }
    }

    fun updateGridData(details: List<DetailsModel>?) {
        // A null list leaves whatever items the grid showed before.
        details?.let {
            adapter.setNewInstance(it.toMutableList())
        }
    }
}
