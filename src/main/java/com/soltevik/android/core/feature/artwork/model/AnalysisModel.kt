/*
 * Pairs an image URL with its text, read by Gson from ImgUrl and Content.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName

data class AnalysisModel(
    @SerializedName("ImgUrl") val imgUrl: String,
    @SerializedName("Content") val content: String
)
