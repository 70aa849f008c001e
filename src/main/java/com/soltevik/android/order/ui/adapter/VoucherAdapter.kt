/*
 * Binds each voucher to the voucher item layout. The face value becomes the price text, the
 * minimum is inserted into a condition string, and the start and expiration times are formatted as
 * a date range.
 */
package com.soltevik.android.order.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.voucher.model.VoucherModel
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.order.R

class VoucherAdapter : BaseQuickAdapter<VoucherModel, BaseViewHolder>(
    R.layout.layout_voucher_item,
    null
) {

    override fun convert(holder: BaseViewHolder, item: VoucherModel) {
        with(holder) {
            setText(R.id.tv_voucher_price, item.faceValue.toString())
            setText(R.id.tv_voucher_condition,context.getString(R.string.text_voucher_minimum,item.minimum.toString()))
            // Both timestamps use the same dotted year-month-day pattern, so the two ends of the
            // range read alike.
            val startDate = DateUtils.formatDate("yyyy.MM.dd",item.startTime)
            val endDate = DateUtils.formatDate("yyyy.MM.dd",item.expirationTime)
            setText(R.id.tv_voucher_date,context.getString(R.string.text_voucher_date,startDate,endDate))
        }
    }

}
