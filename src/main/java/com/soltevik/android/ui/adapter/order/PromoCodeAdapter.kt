package com.soltevik.android.ui.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.R

/**
 * The promo codes the server has accepted for this order; each row offers its code for use.
 */
class PromoCodeAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_promo_code, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_promo_code, item)
    }
}
