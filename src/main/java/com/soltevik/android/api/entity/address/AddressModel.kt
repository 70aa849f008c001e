/*
 * Gson maps the capitalized JSON keys onto camelCase properties, and Serializable lets a whole
 * record travel in a Bundle.
 */
package com.soltevik.android.api.entity.address

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Missing JSON keys leave fields null or zero, because Gson bypasses this constructor.
 */
data class AddressModel(
    @SerializedName("Id") val id: Int,
    @SerializedName("ConsigneeName") val consigneeName: String,
    @SerializedName("Phone") val phone: String,
    @SerializedName("IsDefault") val isDefault: Boolean,
    @SerializedName("Province") val province: String,
    @SerializedName("City") val city: String,
    @SerializedName("District") val district: String,
    @SerializedName("Detail") val detail: String

) : Serializable
