/*
 * Opens the space of the tapped recommendation, reading the item from the adapter passed in at
 * construction rather than from the callback's adapter argument.
 */
package com.soltevik.android.homeart.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.soltevik.android.homeart.ui.adapter.RecommendAdapter

/**
 * Opens the space that the tapped recommendation shows.
 */
class LikeItemClickListener(private val adapter: RecommendAdapter) : OnItemClickListener {

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SpaceDetailActivity.startActivity(adapter.data[position].id)
    }
}
