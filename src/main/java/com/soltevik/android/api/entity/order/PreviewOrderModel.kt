/*
 * Holds the server's order-preview reply as Gson maps it from JSON: the price breakdown as
 * separate Double amounts, the gift artwork ids and gift ad that were reached, a message, and the
 * previewed goods.
 */
package com.soltevik.android.api.entity.order

import com.google.gson.annotations.SerializedName
import com.soltevik.android.api.entity.cart.AdsBean

/**
 * Gson fills properties by reflection under the SerializedName keys, so a key absent from the JSON
 * leaves a non-null property null or zero instead of failing; Kotlin names can change, key strings
 * cannot.
 */
data class PreviewOrderModel(
    @SerializedName("Limit5Discount")
    val limit5Discount: Boolean,
    @SerializedName("TotalAmount")
    val totalAmount: Double,
    @SerializedName("DiscountAmout")
    val discountAmout: Double,
    @SerializedName("VipDiscountAmount")
    val vipDiscountAmount: Double,
    @SerializedName("CodeDiscountAmount")
    val codeDiscountAmount: Double,
    @SerializedName("ActionDiscountAmount")
    val actionDiscountAmount: Double,
    @SerializedName("VoucherAmount")
    val voucherAmount: Double,
    @SerializedName("FreightVoucherAmount")
    val freightVoucherAmount: Double,
    @SerializedName("GiftCardAmount") val giftCardAmount: Double,
    @SerializedName("Sum") val sum: Double,
    @SerializedName("TotalSumAmount") val totalSumAmount: Double,
    @SerializedName("Freight") val freight: Double,
    @SerializedName("FrameAmount") val frameAmount: Double,
    @SerializedName("ReachedGiftArtworks") val giftWorkIds: List<Int>,
    @SerializedName("ReachedGiftAD") val giftAd: AdsBean,
    @SerializedName("Msg") val msg: String,
    @SerializedName("Goods")
    val goods: List<PreviewOrderGoodModel>
)
