/*
 * Binds each MineGridModel to one button, using its string resource as the label and its drawable
 * as the top icon.
 */
package com.soltevik.android.mine.ui.adapter

import androidx.appcompat.widget.AppCompatButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.mine.R
import com.soltevik.android.mine.data.MineGridModel

class MineGridAdapter : BaseQuickAdapter<MineGridModel,BaseViewHolder>(R.layout.layout_mine_grid_item){
    override fun convert(holder: BaseViewHolder, item: MineGridModel) {
        val button = holder.getView<AppCompatButton>(R.id.btn_mine_grid)
        button.text = context.getString(item.itemTextRes)
        // The arguments are left, top, right and bottom resource ids, and 0 means no drawable, so
        // only the top icon is set, at its intrinsic size.
        button.setCompoundDrawablesWithIntrinsicBounds(0, item.itemDrawableId, 0, 0)
    }
}
