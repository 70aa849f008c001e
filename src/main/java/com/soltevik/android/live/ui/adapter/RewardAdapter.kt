/*
 * Shows reward amounts as selectable chips and tracks one selected position, restyling that chip
 * while resetting the others. Callers pick a chip with selectItem and read the choice back through
 * getCurrentSelectedItem.
 */
package com.soltevik.android.live.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.live.model.RewardAmountsModel
import com.soltevik.android.live.R

class RewardAdapter:BaseQuickAdapter<RewardAmountsModel, BaseViewHolder>(R.layout.layout_reward_amounts_item) {

    /**
     * A value of -1 means nothing is selected, and any other value is an index into data, not an
     * item.
     */
    private var _currentSelected = -1

    override fun convert(holder: BaseViewHolder, item: RewardAmountsModel) {
        val text = context.getString(R.string.text_format_price, item.amount.toString())
        holder.setText(R.id.tv_reward_amount, text)
        if(_currentSelected == holder.adapterPosition){
            holder.setTextColor(R.id.tv_reward_amount, ContextCompat.getColor(context, R.color.white))
            holder.setBackgroundResource(R.id.tv_reward_amount, R.drawable.bg_reward_selected)
        }else{
            holder.setTextColor(R.id.tv_reward_amount, ContextCompat.getColor(context, R.color.redfruit))
            holder.setBackgroundResource(R.id.tv_reward_amount, R.drawable.bg_reward_unselected)
        }
    }

    fun selectItem(position: Int){
        if(position != _currentSelected){
            _currentSelected = position
        }
        // Every row is rebound even when the position is unchanged, so both the old chip and the
        // new chip repaint.
        notifyDataSetChanged()
    }

    fun getCurrentSelectedItem():RewardAmountsModel?{
        // Returns null for -1, or for a position that has fallen out of range after data shrinks.
        if(_currentSelected in data.indices) {
            return data[_currentSelected]
        }
        return null
    }
}
