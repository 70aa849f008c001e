package com.soltevik.android.core.feature.appConfig.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 廣告頁
 */
data class AdvertisementModel(
    @SerializedName("AppType") val appType: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("IsRepeated") val isRepeated: Boolean,
    @SerializedName("Url") val url: String,
    @SerializedName("ImgUrl") val imgUrl: String?,
    @SerializedName("Enable") val enable: Boolean,
    @SerializedName("CanClose") val canClose: Boolean,
    @SerializedName("Repeat") val repeat: Boolean,
    var localPath: String?
) : Serializable
