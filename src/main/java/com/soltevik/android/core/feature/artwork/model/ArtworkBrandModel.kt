/*
 * Describes one artwork brand as Gson reads it from capitalized JSON keys.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

/**
 * CreateTime stays a raw String, so no date parsing or time zone handling happens in this model.
 */
data class ArtworkBrandModel(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("Introduce") val introduce: String,
    @SerializedName("Logo") val logo: String,
    @SerializedName("CoverImg") val coverImg: String,
    @SerializedName("IsEnable") val isEnable: Boolean,
    @SerializedName("Promise") val promise: String,
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("Remark") val remark: String,
)
