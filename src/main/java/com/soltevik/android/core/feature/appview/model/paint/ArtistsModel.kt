/*
 * Models a titled section whose Artists key decodes into a list of ArtistItemModel entries.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * List equality here matches artists only by reference, since ArtistItemModel has no value
 * equality.
 */
data class ArtistsModel(
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Summary")
    val summary: String,
    @SerializedName("Artists")
    val artists: List<ArtistItemModel>
)
