/*
 * Immutable record of one cart gift entry: the ids for activity, artwork, cart, edition, frame and
 * padding, plus an edition label and a remark.
 */
package com.soltevik.android.api.entity.cart

data class GiftModel(
    val ActivityId: Long,
    val ArtworkId: Long,
    val CartId: Long,
    val EditionId: Long,
    val Edition: String,
    val FrameId: Long,
    val PaddingId: Long,
    val Remark: String
)
