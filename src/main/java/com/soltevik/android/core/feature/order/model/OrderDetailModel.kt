/*
 * Gson model of one order's details: the shipping address, money amounts as Double, the order
 * items as a list of SubOrderModel, and status, remark, package and invoice text.
 */
package com.soltevik.android.core.feature.order.model

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.address.model.AddressItemModel

/**
 * Nothing is computed here, so sum, totalAmount and every discount or voucher amount hold the
 * server's values unchanged. Times stay as raw strings, and status is a String while type is an
 * Int. Gson matches the SerializedName strings, not the property names, so renaming a property is
 * harmless, but each key string, including the ones spelled Dscount, must match the JSON exactly.
 */
data class OrderDetailModel(
    /**地址信息*/
    @SerializedName("Address") val address: AddressItemModel,
    /*使用购物卡余额*/
    @SerializedName("GiftCardAmount")val giftCardAmount:Double,
    /**订单号*/
    @SerializedName("Code") val code: String,
    /**生成时间*/
    @SerializedName("CreateTime") val createTime: String,
    /**总金额*/
    @SerializedName("TotalAmount") val totalAmount: Double,
    /**优惠金额*/
    @SerializedName("TotalDiscountAmount") val totalDiscountAmount: Double,
    /*积分优惠*/
    @SerializedName("PromoAmount")val promoAmount:Double,
    /**显示金额*/
    @SerializedName("Sum") val sum: Double,
    /**支付过期时间*/
    @SerializedName("PaymentExpired") val paymentExpired: String,
    /**邮费金额*/
    @SerializedName("TotalExpressAmount") val totalExpressAmount: Double,
    /**商品金额*/
    @SerializedName("GoodsAmount") val goodsAmount: Double,
    /**订单商品项*/
    @SerializedName("SubDetail") val subDetail: List<SubOrderModel>,
    /**订单状态*/
    @SerializedName("Status") val status: String,
    /**订单备注*/
    @SerializedName("Remark") val remark: String,
    /**画框金额*/
    @SerializedName("FrameAmount") val frameAmount: Double,
    /**使用代金券金额*/
    @SerializedName("VoucherAmount") val voucherAmount: Double,
    /**运费券金额*/
    @SerializedName("FreightVoucherAmount") val freightVoucherAmount: Double,
    /**全场优惠活动优惠金额*/
    @SerializedName("ActionDscountAmount") val actionDscountAmount: Double,
    /**VIP享受优惠金额*/
    @SerializedName("VipDscountAmount") val vipDscountAmount: Double,
    /**套餐名称*/
    @SerializedName("PackageName") val packageName: String,
    /**套餐图片地址*/
    @SerializedName("PackageImgUrl") val packageImgUrl: String,
    /**订单类型*/
    @SerializedName("Type") val type: Int,
    /**发票抬头*/
    @SerializedName("InvoiceTitle") val invoiceTitle: String,
    /**税号*/
    @SerializedName("BusinessTax") val businessTax: String
)
