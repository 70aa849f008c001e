/*
 * Models a titled section whose Prints key decodes into a list of GoodItemModel entries.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * As a plain class, it has no generated equals or copy, so instances compare by identity.
 */
class GoodPrintsModel(
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Summary")
    val summary: String,
    @SerializedName("Prints")
    val prints: List<GoodItemModel>
)
