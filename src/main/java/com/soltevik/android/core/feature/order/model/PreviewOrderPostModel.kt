/*
 * Carries the ids sent to ask for an order preview; being Serializable, it can travel in an Intent
 * or Bundle.
 */
package com.soltevik.android.core.feature.order.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PreviewOrderPostModel(
        @SerializedName("EditionId")
        val editionId: Long,
        @SerializedName("FrameId")
        val frameId: Long,
        @SerializedName("PaddingId")
        val paddingId: Long,
        @SerializedName("ArtworkId")
        val artworkId: Long,
        @SerializedName("ActivityId")
        var adId: Int,
        val artFair: Boolean = false,
        val collect: Boolean = false
) : Serializable
