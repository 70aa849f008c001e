package com.soltevik.android.core.feature.appview.model.collection

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.artwork.model.ArtworkModel

/**
 * Gson maps the capitalised keys; a missing list arrives as null.
 */
data class CollectionModel(
    @SerializedName("BannerImage")
    val bannerImage:String,

    @SerializedName("GalleryLogos")
    val galleryLogos:List<String>,

    @SerializedName("Artworks")
    val artworks:List<ArtworkModel>,
)
