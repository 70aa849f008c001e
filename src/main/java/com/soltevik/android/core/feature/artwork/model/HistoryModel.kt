/*
 * Groups ArtworkModel entries under one Date string, which is kept as unparsed text.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

data class HistoryModel(
    @SerializedName("Date")
    val date: String,
    @SerializedName("Artworks")
    val artworks: List<ArtworkModel>
)
