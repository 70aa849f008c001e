/*
 * One menu entry read from the JSON keys Name, Url and Sort, with Sort numeric.
 */
package com.soltevik.android.core.feature.appConfig.model

import com.google.gson.annotations.SerializedName

data class MainMenuModel(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Sort")
    val sort: Int,
)
