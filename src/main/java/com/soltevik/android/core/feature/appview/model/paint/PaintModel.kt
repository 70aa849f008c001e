/*
 * Groups the banners, ads, prints, good prints, artists, images and marked artist list of one JSON
 * payload, each field filled by Gson from the capitalized key in its annotation.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.appview.model.BannerModel

/**
 * Banners and Images are typed non-null, while the other five sections are nullable, so callers
 * must handle those being absent.
 */
data class PaintModel(
    @SerializedName("Banners") val banners: BannerModel,
    @SerializedName("ADs") val ads: List<AdItemModel>?,
    @SerializedName("Prints") val prints: PaintParamsModel?,
    @SerializedName("GoodPrints") val goodPrints: GoodPrintsModel?,
    @SerializedName("Artists") val artists: ArtistsModel?,
    @SerializedName("Images") val images: PaintImagesModel,
    @SerializedName("MarkArtArtistList") val markArtArtistList: List<PaintMarkArtistModel>?
)
