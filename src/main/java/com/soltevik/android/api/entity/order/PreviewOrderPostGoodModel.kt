/*
 * One previewed item for a request, identified by Int ids for activity, artwork, edition, frame
 * and padding under Gson keys.
 */
package com.soltevik.android.api.entity.order

import com.google.gson.annotations.SerializedName

data class PreviewOrderPostGoodModel(
    @SerializedName("ActivityId") val activityId: Int,
    @SerializedName("ArtworkId")
    val artworkId: Int,
    @SerializedName("EditionId")
    val editionId: Int,
    @SerializedName("FrameId") val frameId: Int,
    @SerializedName("PaddingId")
    val paddingId: Int
)
