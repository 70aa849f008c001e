/*
 * Holds a Left and Top float pair that Gson reads from JSON.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

data class CenterPointModel(
    @SerializedName("Left")
    val left: Float,
    @SerializedName("Top")
    val top: Float
)
