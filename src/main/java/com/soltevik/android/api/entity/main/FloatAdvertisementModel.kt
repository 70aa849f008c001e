/*
 * Holds a floating advertisement's settings, decoded by Gson from PascalCase JSON keys and
 * Serializable as one object.
 */
package com.soltevik.android.api.entity.main

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * StartTime and EndTime stay raw strings, so callers must parse them before comparing.
 */
data class FloatAdvertisementModel(
        @SerializedName("StartTime") val startTime: String,
        @SerializedName("EndTime") val endTime: String,
        @SerializedName("ImgUrl") val imgUrl: String,
        @SerializedName("Url") val url: String,
        @SerializedName("Enable") val enable: Boolean,
        @SerializedName("CanClose") val canClose: Boolean,
        @SerializedName("Repeat") val repeat: Boolean
)        : Serializable
