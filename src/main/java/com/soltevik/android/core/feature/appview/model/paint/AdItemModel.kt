/*
 * Holds one advertisement entry that Gson reads from JSON, matching each capitalized key, such as
 * CanClose, to its property.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two ads with identical field values compare equal.
 */
data class AdItemModel(
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Summary")
    val summary: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("ImgUrl")
    val imgUrl: String,
    @SerializedName("Enable")
    val enable: Boolean,
    @SerializedName("CanClose")
    val canClose: Boolean,
    @SerializedName("Repeat")
    val repeat: Boolean
)
