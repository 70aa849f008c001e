/*
 * Binds one JSON object's Key and Value strings into a simple pair.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

data class DecorationModel(
    @SerializedName("Key")
    val key: String,
    @SerializedName("Value")
    val value: String
)
