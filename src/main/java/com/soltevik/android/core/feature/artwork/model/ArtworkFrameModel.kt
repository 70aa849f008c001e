/*
 * Pairs one ArtworkFrame item with a Paddings list of the same ArtworkFrameItem type, both read by
 * Gson.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

data class ArtworkFrameModel(
    @SerializedName("ArtworkFrame")
    val artworkFrame: ArtworkFrameItem,
    @SerializedName("Paddings")
    val paddings: List<ArtworkFrameItem>
)
