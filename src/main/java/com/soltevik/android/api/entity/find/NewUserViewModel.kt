/*
 * Gson-mapped teaser for new users, with image, ordering index, title, link and summary.
 */
package com.soltevik.android.api.entity.find

import com.google.gson.annotations.SerializedName

/**
 * The index arrives from the server and is not checked here against the other entries' indexes, so
 * duplicates or gaps pass through unchanged.
 */
data class NewUserViewModel(
    @SerializedName("ShowImage")
    val showImage: String,
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Summary")
    val summary: String
)
