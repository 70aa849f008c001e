/*
 * Carries the fields of a cart addition request, with Gson writing each property under its
 * capitalized key; agentCode may be null.
 */
package com.soltevik.android.core.feature.cart.model

import com.google.gson.annotations.SerializedName

data class CartPostModel(
     @SerializedName("ArtworkId") val artworkId: Long,
     @SerializedName("EditionId") val editionId: Long,
     @SerializedName("FrameId") val frameId: Long,
     @SerializedName("PaddingId") val paddingId: Long,
     @SerializedName("AgentCode") val agentCode: String?)
