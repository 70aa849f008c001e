/*
 * Holds one parameter row with an image URL, a display label and a name paired with a value.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * Both Value and ValueType are plain strings, so turning the value into another type is left to
 * the code that reads it.
 */
data class ParamsItemModel(
    @SerializedName("ImgUrl") val imgUrl: String,
    @SerializedName("DisplayName") val displayName: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: String,
    @SerializedName("ValueType") val valueType: String
)
