/*
 * Holds summary statistics for a live session (duration, total views, peak online count, comment
 * count) bound by Gson to the capitalized JSON keys in the @SerializedName annotations.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively and skips Kotlin's constructor null checks, so a missing key is
 * not rejected at parse time.
 */
data class LiveEndModel(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("HeadImage")
    val headImage: String,
    @SerializedName("LiveDuration")
    val liveDuration: Int,
    @SerializedName("TotalViewCount")
    val totalViewCount: Int,
    @SerializedName("MaxOnlineCount")
    val maxOnlineCount: Int,
    @SerializedName("CommentCount")
    val commentCount: Int
)
