/*
 * Body for posting a live message, written by Gson under the SerializedName keys.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

data class LivePostMessageModel(
    @SerializedName("LiveId") val liveId: Long,
    @SerializedName("Content") val Content: String,
    @SerializedName("Type") val type: Int
) {
    /**
     * Known values for type; the constructor does not check type against them.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_ENTER = 1
        const val TYPE_REWARD = 2
    }
}
