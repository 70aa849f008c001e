/*
 * Gson model for one detail entry: an integer key with its name.
 */
package com.soltevik.android.core.feature.order.model

import com.google.gson.annotations.SerializedName

data class DetailsModel(
    /**明细项标识*/
    @SerializedName("Key") val key: Int,
    /**明细项名称*/
    @SerializedName("Value") val value: String
)
