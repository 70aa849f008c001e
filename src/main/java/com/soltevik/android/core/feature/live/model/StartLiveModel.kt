/*
 * Carries the id of a started live and the URL to push its stream to.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

data class StartLiveModel(
    @SerializedName("LiveId") val liveId: Int,
    @SerializedName("PushUrl") val pushUrl: String
)
