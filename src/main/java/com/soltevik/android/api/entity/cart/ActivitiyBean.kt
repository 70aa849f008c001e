/*
 * Gson-mapped activity tag record; ActivityId is a Long here, while AdsBean reads it as an Int.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActivitiyBean(
    @SerializedName("TagName") val tagName: String,
    @SerializedName("DiscountPriceImgUrl") val discountPriceImgUrl: String,
    @SerializedName("ActivityId") val activityId: Long
) : Serializable
