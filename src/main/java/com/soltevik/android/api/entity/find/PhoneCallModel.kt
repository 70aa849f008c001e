/*
 * Holds the artist-cooperation and customer phone numbers read from JSON.
 */
package com.soltevik.android.api.entity.find

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson can then keep
 * these defaults when a key is absent.
 */
data class PhoneCallModel(
    @SerializedName("ArtistCooperateTel")
    val artistCooperateTel: String = "010-00000000",
    @SerializedName("CustomerTel")
    val customerTel: String = "400-000-0000"
)
