package com.soltevik.android.core.feature.appview.model.index

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable; String and Long fields need no custom serialization.
 */
class ActivityModel(
    @SerializedName("TagName")
    val tagName:String,

    @SerializedName("DiscountPriceImgUrl")
    val discountPriceImgUrl:String,

    @SerializedName("ActivityId")
    val activityId:Long,

    ):Serializable
