package com.soltevik.android.core.feature.appview.model

import com.google.gson.annotations.SerializedName

/**
 * Banners alone is nullable; a missing Index key reads as 0.
 */
data class BannerModel(
    @SerializedName("Banners")
    val banners: List<BannerItemModel>?,
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Summary")
    val summary: String,
)
