/*
 * Describes a version from JSON: VersionCode arrives as text while VersionNum is an integer, and
 * only Content may be null.
 */
package com.soltevik.android.core.feature.appConfig.model

import com.google.gson.annotations.SerializedName

data class NewVersionModel(
    @SerializedName("DownloadUrl")
    val downloadUrl: String,
    @SerializedName("VersionCode")
    val versionCode: String,
    @SerializedName("VersionNum")
    val versionNum: Int,
    @SerializedName("IsForceUpdate")
    val isForceUpdate: Boolean,
    @SerializedName("Content")
    val content: List<String>?,
)
