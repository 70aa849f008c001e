/*
 * Shows edition choices as a single-selection list. selectedPosition marks the highlighted row,
 * selectedEdition moves it and redraws all rows, and getCurrentEdition maps it back to a model.
 */
package com.soltevik.android.homeart.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.appview.model.index.ArtEditionModel
import com.soltevik.android.homeart.R

class EditionAdapter : BaseQuickAdapter<ArtEditionModel, BaseViewHolder>(R.layout.layout_edition_item) {
    /**
     * -1 means nothing is selected; it is compared with holder layout positions.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ArtEditionModel) {
        //选中后的填充颜色
        when (holder.layoutPosition) {
            selectedPosition -> {
                holder.setBackgroundResource(R.id.tv_edition, R.drawable.bg_edition_selected)
                val color: Int = ContextCompat.getColor(context, R.color.white)
                holder.setTextColor(R.id.tv_edition, color)
            }
            else -> {
                holder.setBackgroundResource(R.id.tv_edition, R.drawable.bg_edition_normal)
                val color: Int = ContextCompat.getColor(context, R.color.black_two)
                holder.setTextColor(R.id.tv_edition, color)
            }
        }
        //设置文字
        holder.setText(R.id.tv_edition, item.name)
    }

    fun selectedEdition(currentPosition: Int) {
        selectedPosition = currentPosition
        // A full refresh lets the old row lose its highlight while the new one gains it.
        notifyDataSetChanged()
    }

    fun getCurrentEdition(): ArtEditionModel? {
        // Gives null for -1 or any index past the current data, for example after the list
        // shrinks.
        return when (selectedPosition) {
            in 0 until data.size -> data[selectedPosition]
            else -> null
        }
    }
}
