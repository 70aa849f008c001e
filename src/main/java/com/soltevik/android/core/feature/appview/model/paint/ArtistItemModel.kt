/*
 * Describes one artist decoded by Gson, with the Artworks entries kept as plain strings.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * As a plain class, instances compare by identity, not by field values.
 */
class ArtistItemModel(
    @SerializedName("ArtistName")
    val artistName: String,
    @SerializedName("ImgUrl")
    val imgUrl: String,
    @SerializedName("ArtistId")
    val artistId: Long,
    @SerializedName("ArtistCode")
    val artistCode: String,
    @SerializedName("Artworks")
    val artworks: List<String>
)
