/*
 * Holds a titled entry with a URL, index, summary and list of parameter items, mapped by Gson from
 * JSON keys.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * Params keeps the ParamsItemModel rows in the order Gson reads them from the JSON array.
 */
data class PaintParamsModel(
    @SerializedName("Url") val url: String,
    @SerializedName("Index") val index: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Summary") val summary: String,
    @SerializedName("Params") val params: List<ParamsItemModel>
)
