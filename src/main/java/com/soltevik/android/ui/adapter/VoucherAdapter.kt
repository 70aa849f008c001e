/*
 * Binds each VIP voucher to a row that shows its face value, its minimum-spend condition and its
 * validity period.
 */
package com.soltevik.android.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.R
import com.soltevik.android.api.entity.vouchers.VipVoucherBean
import com.soltevik.android.util.DateUtil

class VoucherAdapter : BaseQuickAdapter<VipVoucherBean, BaseViewHolder>(R.layout.layout_voucher_pay_success) {

    override fun convert(holder: BaseViewHolder, item: VipVoucherBean) {
        holder.apply {
            setText(R.id.tv_voucher_price, item.faceValue.toString())
            setText(
                R.id.tv_voucher_condition,
                context.getString(R.string.vip_voucher_minimum, item.minimum.toString())
            )
            val startTime = item.startTime
            val endTime = item.expirationTime
            // Both ISO 8601 timestamps are parsed by DateUtil and then formatted with the
            // yyyy.MM.dd pattern. The two formatted strings are filled into the date string
            // resource as a start-to-end range.
            val startTimeL = DateUtil.getTimeFromISO8601TimeType(startTime)
            val endTimeL = DateUtil.getTimeFromISO8601TimeType(endTime)
            val startTimeS = DateUtil.formatDate("yyyy.MM.dd", startTimeL)
            val endTimeS = DateUtil.formatDate("yyyy.MM.dd", endTimeL)
            setText(R.id.tv_voucher_date, context.getString(R.string.vip_voucher_date, startTimeS, endTimeS))
        }
    }
}
