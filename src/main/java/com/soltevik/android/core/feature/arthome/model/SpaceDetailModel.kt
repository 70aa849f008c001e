/*
 * Describes one space in full as Gson reads it from JSON, with image size and two nested lists.
 */
package com.soltevik.android.core.feature.arthome.model

import com.google.gson.annotations.SerializedName

/**
 * Artworks and RecRooms are nullable, so a missing key or JSON null leaves the list null, not
 * empty.
 */
data class SpaceDetailModel(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("MainImg")
    val mainImg: String,
    @SerializedName("BrandId")
    val brandId: Long,
    @SerializedName("BrandName")
    val brandName: String,
    @SerializedName("ImgWidth")
    val imgWidth: Double,
    @SerializedName("ImgHeight")
    val imgHeight: Double,
    @SerializedName("Artworks")
    val artworks: List<SpaceArtworkModel>?,
    @SerializedName("RecRooms")
    val recRooms: List<SpaceListItemModel>?
)
