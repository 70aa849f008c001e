package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

/**
 * 互动艺术品
 */
data class InteratArtworkModel(
    @SerializedName("ArtworkId")
    val artworkId: Long,
    @SerializedName("ArtworkCode")
    val artworkCode: String,
    @SerializedName("ArtworkName")
    val artworkName: String,
    @SerializedName("ArtistId")
    val artistId: Long,
    @SerializedName("ArtistName")
    val artistName: String,
    @SerializedName("ArtistCode")
    val artistCode: String,
    @SerializedName("MainImage")
    val mainImage: String,
    @SerializedName("IsArtwork")
    val isArtwork: Boolean,
    @SerializedName("Link")
    val link: String
)
