/*
 * Gson maps the capitalized JSON keys Area, Category, Style and Theme, each a string array, into
 * four lists.
 */
package com.soltevik.android.core.feature.appConfig.model

import com.google.gson.annotations.SerializedName

data class ArtworkQueryParamsModel(
    @SerializedName("Area")
    val area: List<String>,
    @SerializedName("Category")
    val category: List<String>,
    @SerializedName("Style")
    val style: List<String>,
    @SerializedName("Theme")
    val theme: List<String>
)
