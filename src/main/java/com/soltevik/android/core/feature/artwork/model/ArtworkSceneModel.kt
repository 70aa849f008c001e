/*
 * Gson-mapped scene record with a name, a background image URL and integer sizes; CenterPoint here
 * is a single Int, not a CenterPointModel, and JSON key spellings are kept exactly.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

data class ArtworkSceneModel(
    @SerializedName("Name")
    val name: String,
    @SerializedName("BackgroupImageUrl")
    val backgroupImageUrl: String,
    @SerializedName("ImageWidth")
    val imageWidth: Int,
    @SerializedName("ImageHeight")
    val imageHeight: Int,
    @SerializedName("BackgroupWidth")
    val backgroupWidth: Int,
    @SerializedName("CenterPoint")
    val centerPoint: Int
)
