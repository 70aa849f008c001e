/*
 * Gson-mapped advertisement entry; activityType and the last three fields are var, so they can
 * change after parsing.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Expand is typed Any, so Gson yields a LinkedTreeMap for a JSON object, and the untagged fields
 * bind only to keys spelled identically.
 */
data class AdsBean(
    @SerializedName("LogoUrl") val logoUrl: String,
    @SerializedName("TagName") val tagName: String,
    @SerializedName("ActivityId") val activityId: Int,
    @SerializedName("ActivityType") var activityType: Int,
    @SerializedName("Content") val content: String,
    @SerializedName("Url") val url: String,
    @SerializedName("VoucherEnable") val voucherEnable: Boolean,
    @SerializedName("Expand") val expand: Any,
    var getAgainText: String,
    var isActive: Boolean,
    var activePrice: Double
) : Serializable
