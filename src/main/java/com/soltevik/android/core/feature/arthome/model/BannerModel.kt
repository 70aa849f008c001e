/*
 * Gson maps each banner's capitalised JSON keys onto these camel-case properties through
 * @SerializedName.
 */
package com.soltevik.android.core.feature.arthome.model

import com.google.gson.annotations.SerializedName

data class BannerModel(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("MainImg")
    val mainImg: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Index")
    val index: String,
    @SerializedName("CreateTime")
    val createTime: String
)
