package com.soltevik.android.core.feature.appview.model.index

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.artwork.model.ArtworkModel

/**
 * 首页模块模型
 */
data class IndexSubjectModel(
        @SerializedName("Artworks")
        val artworks: List<ArtworkModel>,

        @SerializedName("Id")
        val id: Long,

        @SerializedName("Name")
        val name: String,

        @SerializedName("Desc")
        val desc: String,

        @SerializedName("CoverImg")
        val coverImg: String,

        @SerializedName("StyleType")
        val styleType: String,

        @SerializedName("Index")
        val index: Int,

        @SerializedName("Title")
        val title: String,

        @SerializedName("Url")
        val url: String,

        @SerializedName("Summary")
        val summary: String
)
