/*
 * Gson reads each entry of a space's "RecRooms" array into this type, whose JSON keys match
 * BrandSpaceModel's exactly.
 */
package com.soltevik.android.core.feature.arthome.model

import com.google.gson.annotations.SerializedName

data class SpaceListItemModel(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("BrandName")
    val brandName: String,
    @SerializedName("BrandLogo")
    val brandLogo: String,
    @SerializedName("MainImg")
    val mainImg: String
)
