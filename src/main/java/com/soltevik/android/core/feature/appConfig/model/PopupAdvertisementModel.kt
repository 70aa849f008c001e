/*
 * Describes one popup advertisement as Gson reads it from capitalised JSON keys; start and end
 * times stay raw strings, and Serializable lets Java serialization write the object.
 */
package com.soltevik.android.core.feature.appConfig.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PopupAdvertisementModel(
    @SerializedName("StartTime")
    val startTime: String,
    @SerializedName("EndTime")
    val endTime: String,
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
) : Serializable
