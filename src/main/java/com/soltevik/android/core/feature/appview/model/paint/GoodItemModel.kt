/*
 * Describes one priced artwork entry that Gson decodes from capitalized JSON keys such as
 * ArtworkCode.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * Price is a Double, so fractional amounts are held in binary floating point.
 */
data class GoodItemModel(
    @SerializedName("ArtistName")
    val artistName: String,
    @SerializedName("ArtworkName")
    val artworkName: String,
    @SerializedName("Price")
    val price: Double,
    @SerializedName("PreviewImgUrl")
    val previewImgUrl: String,
    @SerializedName("ArtworkId")
    val artworkId: Long,
    @SerializedName("ArtworkCode")
    val artworkCode: String
)
