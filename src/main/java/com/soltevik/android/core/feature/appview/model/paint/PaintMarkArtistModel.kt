/*
 * Holds one linked entry, decoded by Gson, with separate Url, MobileUrl and AppUrl targets,
 * display text and an Enable flag.
 */
package com.soltevik.android.core.feature.appview.model.paint

import com.google.gson.annotations.SerializedName

/**
 * As a plain class, two instances with the same Id compare unequal unless they are the same
 * reference.
 */
class PaintMarkArtistModel(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("MobileUrl")
    val mobileUrl: String,
    @SerializedName("AppUrl")
    val appUrl: String,
    @SerializedName("ImgUrl")
    val imgUrl: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Subtitle")
    val subtitle: String,
    @SerializedName("Enable")
    val enable: Boolean
)
