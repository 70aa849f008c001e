/*
 * Pairs an optional notice with an optional comment list; Gson leaves either null when its key is
 * absent.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

data class NewCommentsModel(
    @SerializedName("LiveNotice") val liveNotice: LiveNoticeModel?,
    @SerializedName("LiveComments") val liveComments: List<LiveMessageModel>?
)
