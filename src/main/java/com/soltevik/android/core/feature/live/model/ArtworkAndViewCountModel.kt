package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

/**
 * 艺术品及观看参与数
 */
data class ArtworkAndViewCountModel(
    @SerializedName("ViewCount")
    val viewCount: Int,
    @SerializedName("InterateContent")
    val interateContent: InteratArtworkModel?
)
