/*
 * Holds one brand space record that Gson fills from JSON, matching each capitalized key such as
 * "BrandLogo" to its property.
 */
package com.soltevik.android.core.feature.arthome.model

import com.google.gson.annotations.SerializedName

data class BrandSpaceModel(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("BrandName")
    val brandName: String,
    @SerializedName("BrandLogo")
    val brandLogo: String,
    @SerializedName("MainImg")
    val mainImg: String
)
