/*
 * Gson-mapped edition record with a Long id, a name and a CanSold flag.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EditionBean(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("CanSold") val canSold: Boolean
) : Serializable
