/*
 * Gson-mapped record for one artwork image: its URL, an IsMainImg flag, Float Height, Width and
 * Thickness, and separate Int ImgHeight and ImgWidth.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

data class ArtworkImageModel(
    @SerializedName("ImgUrl")
    val imgUrl: String,
    @SerializedName("IsMainImg")
    val isMainImg: Boolean,
    @SerializedName("Height")
    val height: Float,
    @SerializedName("Width")
    val width: Float,
    @SerializedName("Thickness")
    val thickness: Float,
    @SerializedName("ImgHeight")
    val imgHeight: Int,
    @SerializedName("ImgWidth")
    val imgWidth: Int
)
