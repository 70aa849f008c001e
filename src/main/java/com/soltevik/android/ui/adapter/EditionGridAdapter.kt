/*
 * Renders edition numbers as fixed-width grid cells with a single selection. Sold or locked
 * editions are drawn grey, the selected position white on black, and the rest black on grey.
 * selectedNumber changes the selection and redraws every cell, and getSelected reads the chosen
 * item back.
 */
package com.soltevik.android.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.R
import com.soltevik.android.api.entity.cart.EditionItemBean

class EditionGridAdapter(data: List<EditionItemBean>, private val width: Int) :
    BaseQuickAdapter<EditionItemBean, BaseViewHolder>(
        R.layout.item_dialog_edition,
        data as MutableList<EditionItemBean>
    ) {

    /**
     * -1 means nothing is selected.
     */
    private var mSelectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: EditionItemBean) {
        holder.getView<TextView>(R.id.text_number).apply {
            // Reassigns layoutParams so the view picks up the width passed to the constructor.
            layoutParams = layoutParams.apply { width = this@EditionGridAdapter.width }
        }
        holder.setText(R.id.text_number, item.edition)
        val position = holder.layoutPosition
        // Sold or locked editions never appear selected, even when their position matches the
        // selection.
        if (item.isSold || item.isLock) {
            holder.setTextColor(R.id.text_number, ContextCompat.getColor(context, R.color.acolor_c7))
            holder.setBackgroundResource(R.id.text_number, R.drawable.fragment_detail_textview_gray_c)
        } else {
            if (mSelectedPosition == position) {
                holder.setTextColor(R.id.text_number, ContextCompat.getColor(context, R.color.white))
                holder.setBackgroundResource(R.id.text_number, R.drawable.fragment_detail_textview_black_c)
            } else {
                holder.setTextColor(R.id.text_number, ContextCompat.getColor(context, R.color.black))
                holder.setBackgroundResource(R.id.text_number, R.drawable.fragment_detail_textview_gray_c)
            }
        }
    }

    fun selectedNumber(position: Int) {
        if (mSelectedPosition != position) {
            this.mSelectedPosition = position
            notifyDataSetChanged()
        }
    }

    fun getSelected(): EditionItemBean? {
        // Out-of-range positions give null; with 5 items, a stored position of 5 returns null.
        if (mSelectedPosition < 0 || mSelectedPosition > data.size - 1) {
            return null
        }
        return data[mSelectedPosition]
    }
}
