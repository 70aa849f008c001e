package com.soltevik.android.core.feature.appview.model.index

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.artwork.model.ArtworkModel

/**
 * 大家都看过模块模型
 */
class ViewdArtworksModel(
        @SerializedName("Artworks")
        val artworks: List<ArtworkModel>,

        @SerializedName("MoreUrl")
        val moreUrl: String,

        @SerializedName("Index")
        val index: Int,

        @SerializedName("Title")
        val title: String,

        @SerializedName("Url")
        val url: String,

        @SerializedName("Summary")
        val summary: String
)
