/*
 * Gson maps the JSON keys Id, Name and CanSold onto this edition record, which is Serializable.
 */
package com.soltevik.android.api.entity.find

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Edition(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("CanSold")
    val canSold: Boolean
): Serializable
