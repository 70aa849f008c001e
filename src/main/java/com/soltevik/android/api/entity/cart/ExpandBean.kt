/*
 * Gson fills a start and end time pair from timeStart and timeEnd, kept as unparsed strings.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpandBean(
    @SerializedName("timeStart") val startTime: String,
    @SerializedName("timeEnd")   val endTime: String
) : Serializable
