/*
 * Holds a popup advertisement's settings, which Gson decodes from the same JSON keys used for the
 * floating advertisement.
 */
package com.soltevik.android.api.entity.main

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Url comes before ImgUrl here, the reverse of FloatAdvertisementModel, so positional constructor
 * calls differ.
 */
data class PopupAdvertisementModel(
        @SerializedName("StartTime") val startTime: String,
        @SerializedName("EndTime") val endTime: String,
        @SerializedName("Url") val url: String,
        @SerializedName("ImgUrl") val imgUrl: String,
        @SerializedName("Enable") val enable: Boolean,
        @SerializedName("CanClose") val canClose: Boolean,
        @SerializedName("Repeat") val repeat: Boolean
)        : Serializable
