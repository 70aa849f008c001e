package com.soltevik.android.homeart.ui.activity

import com.soltevik.android.homeart.ui.widget.tag.TagModel
import com.soltevik.android.homeart.ui.widget.tag.TagTreeLayout
import com.soltevik.android.homeart.ui.widget.tag.TagView
import kotlinx.android.synthetic.main.activity_space_detail.*

/**
 * A tapped tag opens or closes its text and brings its artwork into view in the commodity list.
 */
class TagItemClick(private val activity: SpaceDetailActivity) : TagTreeLayout.ItemClickListener {

    override fun onItemClick(view: TagView, model: TagModel, index: Int) {
        view.showTagText = !view.showTagText
        activity.space_commodity_list.smoothScrollToPosition(index)
    }
}
