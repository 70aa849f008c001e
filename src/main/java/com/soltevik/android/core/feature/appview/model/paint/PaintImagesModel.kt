/*
 * Models a titled section whose Images key decodes into a list of plain strings.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * Equal fields and equal image lists make equal instances.
 */
data class PaintImagesModel(
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Summary")
    val summary: String,
    @SerializedName("Images")
    val images: List<String>
)
