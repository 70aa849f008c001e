/*
 * A key and value pair that Gson reads from JSON fields named Key and Value.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

data class RecommendArtworkModel constructor(
    @SerializedName("Key")
    val key: Int,
    @SerializedName("Value")
    val value: String
)
