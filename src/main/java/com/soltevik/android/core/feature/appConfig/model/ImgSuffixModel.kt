/*
 * Carries thirteen image suffix strings from JSON whose keys match the property names: larger,
 * medium, small and smaller groups, each at 1x, 2x and 3x, plus list_1x.
 */
package com.soltevik.android.core.feature.appConfig.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key absent from the JSON leaves that non-null String null
 * at runtime.
 */
data class ImgSuffixModel(
    @SerializedName("larger_1x")
    val larger_1x: String,
    @SerializedName("larger_2x")
    val larger_2x: String,
    @SerializedName("larger_3x")
    val larger_3x: String,
    @SerializedName("medium_1x")
    val medium_1x: String,
    @SerializedName("medium_2x")
    val medium_2x: String,
    @SerializedName("medium_3x")
    val medium_3x: String,
    @SerializedName("small_1x")
    val small_1x: String,
    @SerializedName("small_2x")
    val small_2x: String,
    @SerializedName("small_3x")
    val small_3x: String,
    @SerializedName("smaller_1x")
    val smaller_1x: String,
    @SerializedName("smaller_2x")
    val smaller_2x: String,
    @SerializedName("smaller_3x")
    val smaller_3x: String,
    @SerializedName("list_1x")
    val list_1x: String
)
