/*
 * Lists gift artworks where at most one can be chosen. checkWork toggles the tapped item's
 * isActive flag and clears all the others. convert then draws the active item checked in normal
 * colours, while every other item turns grey and half transparent. When nothing is active, all
 * items look normal and unchecked. The adapter keeps isAnyActive and mSelectedPosition alongside
 * the items' own isActive flags, and checkWork and setNewData update them together.
 */
package com.soltevik.android.ui.adapter.cart

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.R
import com.soltevik.android.api.entity.cart.GiftBean
import com.soltevik.android.libs.image.ImageLoader
import com.soltevik.android.util.StringUtil

class GiftListAdapter(layoutId:Int) : BaseQuickAdapter<GiftBean, BaseViewHolder>
    (layoutId){
    private var mSelectedPosition = -1
    /**
     * True while one gift is active; convert uses it to decide whether the inactive items are
     * dimmed.
     */
    private var isAnyActive = false

    override fun convert(holder: BaseViewHolder, item: GiftBean) {
        with(item) {
            holder.setText(R.id.tv_gift_work_artist_name, artistName)
            holder.setText(R.id.tv_gift_work_name, artworkName)
            holder.setText(R.id.tv_gift_work_size, "$artworkMaterial, $size")
            val priceStr = StringUtil.formatPrice(price.toString())
            holder.setText(R.id.tv_gift_work_price, context.getString(R.string.works_list_price, priceStr))
            if (isAnyActive) {
                if (isActive) {
                    normalState(holder)
                    holder.getView<CheckBox>(R.id.cb_work).isChecked = true
                    // Binding also records the active row's position, which keeps the selection in
                    // step after a redraw.
                    mSelectedPosition = holder.layoutPosition
                } else {
                    selectedState(holder)
                    holder.getView<CheckBox>(R.id.cb_work).isChecked = false
                }
            } else {
                normalState(holder)
                holder.getView<CheckBox>(R.id.cb_work).isChecked = false
            }
            val iv = holder.getView<ImageView>(R.id.iv_gift_work_img)
            val imgUrl = item.imgUrl
            ImageLoader.display(context, iv, imgUrl)

            // Only the first row shows the large divider.
            holder.getView<View>(R.id.view_divider_big).visibility =
                    if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
        }
    }

    private fun normalState(helper: BaseViewHolder) {
        helper.getView<TextView>(R.id.tv_gift_work_artist_name).setTextColor(ContextCompat.getColor(context, R.color.black_two))
        helper.getView<TextView>(R.id.tv_gift_work_name).setTextColor(ContextCompat.getColor(context, R.color.black_two))
        helper.getView<TextView>(R.id.tv_gift_work_price).setTextColor(ContextCompat.getColor(context, R.color.tomato))
        helper.getView<ImageView>(R.id.iv_gift_work_img).alpha = 1.0f
    }

    private fun selectedState(helper: BaseViewHolder) {
        helper.getView<TextView>(R.id.tv_gift_work_artist_name).setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
        helper.getView<TextView>(R.id.tv_gift_work_name).setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
        helper.getView<TextView>(R.id.tv_gift_work_price).setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
        helper.getView<ImageView>(R.id.iv_gift_work_img).alpha = 0.5f
    }

    fun checkWork(position: Int) {
        data.forEachIndexed { selfPosition, giftBean ->
            if (position <= -1) {
                isAnyActive = false
                mSelectedPosition = -1
                giftBean.isActive = false
            } else {
                if (position == selfPosition) {
                    giftBean.apply {
                        // Tapping the active item again deselects it: if position 2 is tapped
                        // twice, the first tap sets isActive true and selection 2, and the second
                        // sets false and -1.
                        isActive = !isActive
                        isAnyActive = isActive
                        mSelectedPosition = if (isAnyActive) position else -1
                    }
                } else {
                    giftBean.isActive = false
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setNewData(data: List<GiftBean>, anyActive: Boolean) {
        isAnyActive = anyActive
        // The selection is the index of the first active item, or -1 when anyActive is false;
        // indexOfFirst also gives -1 if no item is active.
        mSelectedPosition = if (anyActive) data.indexOfFirst { it.isActive } else -1
        setNewInstance(data as MutableList<GiftBean>)
    }

    fun getSelected(): GiftBean? {
        // Assumes mSelectedPosition is either -1 or a valid index into data.
        return if (mSelectedPosition > -1) data[mSelectedPosition] else null
    }
}
