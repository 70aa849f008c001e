/*
 * Holds one voucher decoded from JSON by Gson; each property maps to a capitalized payload key
 * through @SerializedName, so Kotlin names can change without breaking decoding.
 */
package com.soltevik.android.core.feature.voucher.model

import com.google.gson.annotations.SerializedName

/**
 * Times and type fields stay raw strings, with no parsing or checks here.
 */
data class VoucherModel(
    @SerializedName("Id") val id : Long,
    @SerializedName("Name") val name : String,
    @SerializedName("ExpirationTime") val expirationTime : String,
    @SerializedName("Minimum") val minimum : Double,
    @SerializedName("PreviewImg") val previewImg : String,
    @SerializedName("Used") val used : Boolean,
    @SerializedName("CanUse") val canUse : Boolean,
    @SerializedName("Superpositioned") val superpositioned : Boolean,
    @SerializedName("FaceValue") val faceValue : Double,
    @SerializedName("StartTime") val startTime : String,
    @SerializedName("Types") val types : String,
    @SerializedName("DisplayTypes") val displayTypes : String
)
