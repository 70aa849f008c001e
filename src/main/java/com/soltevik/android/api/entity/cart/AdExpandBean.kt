/*
 * Gson-mapped loop flag, string-keyed discount map, limit amounts and artwork ids.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A plain class, so equals compares identity and there is no copy.
 */
class AdExpandBean(
    @SerializedName("IsLoop") val isLoop: Boolean,
    @SerializedName("DiscountAmounts") val discountAmounts: Map<String, Double>,
    @SerializedName("LimitAmountList") val limitAmountList: List<Double>,
    @SerializedName("ArtworkIds") val artworkIds: List<Long>
) : Serializable
