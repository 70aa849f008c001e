/*
 * Describes one live session as Gson reads it from JSON. It covers images, title, timing,
 * counters, stream and playback URLs, anchor details, optional share text and an optional
 * ArtworkModel list. The class is marked Serializable, so writing an instance also needs each
 * ArtworkModel in artworks to be serializable.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import java.io.Serializable

/**
 * Only the share fields and artworks are nullable types, so a null value is expected there and not
 * in the other fields.
 */
data class LiveModel(
    @SerializedName("LiveId")
    val liveId: Long,
    @SerializedName("MainImage")
    val mainImage: String,
    @SerializedName("ListImage")
    val listImage: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Desc")
    val desc: String,
    @SerializedName("LiveTime")
    val liveTime: String,
    @SerializedName("LiveStatus")
    val liveStatus: Int,
    @SerializedName("RoomNumber")
    val roomNumber: String,
    @SerializedName("OnlineCount")
    val onlineCount: Int,
    @SerializedName("ViewCount")
    val viewCount: Int,
    @SerializedName("Duration")
    val duration: Int,
    @SerializedName("PullUrl")
    val pullUrl: String,
    @SerializedName("PlaybackUrl")
    val playbackUrl: String,
    @SerializedName("AnchorId")
    val anchorId: Long,
    @SerializedName("AnchorName")
    val anchorName: String,
    @SerializedName("HeadImage")
    val headImage: String,
    @SerializedName("ShareTitle")
    val shareTitle: String?,
    @SerializedName("ShareDesc")
    val shareDesc: String?,
    @SerializedName("ShareThumbnail")
    val shareThumbnail: String?,
    @SerializedName("Artworks")
    val artworks: List<ArtworkModel>?
) : Serializable {
    /**
     * liveStatus is a plain Int to be compared against these codes; a value outside 0 to 2 has no
     * named constant.
     */
    companion object {
        const val NOT_LIVE = 0
        const val LIVING = 1
        const val LIVE_END = 2
    }
}
