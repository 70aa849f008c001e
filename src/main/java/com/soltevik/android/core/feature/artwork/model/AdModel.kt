/*
 * Holds one ad or activity entry, with Gson filling each property from the capitalized JSON key in
 * its SerializedName annotation.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

/**
 * Expand is typed Any, so its runtime type follows whatever JSON shape Gson finds there.
 */
data class AdModel(
    @SerializedName("LogoUrl") val logoUrl: String,
    @SerializedName("TagName") val tagName: String,
    @SerializedName("ActivityId") val activityId: Int,
    @SerializedName("ActivityType") val activityType: Int,
    @SerializedName("Content") val content: String,
    @SerializedName("Url") val url: String,
    @SerializedName("VoucherEnable") val voucherEnable: Boolean,
    @SerializedName("Expand") val expand: Any
)
