package com.soltevik.android.core.feature.appview.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these by reflection, so a missing key yields null here.
 */
data class BannerItemModel(
    @SerializedName("Url")
    val url: String,
    @SerializedName("WebUrl")
    val webUrl: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Summary")
    val summary: String,
    @SerializedName("MediaUrl")
    val mediaUrl: String,
    @SerializedName("AppUrl")
    val appUrl: String,
)
