/*
 * Holds one subject entry parsed from JSON by Gson, with its name, description, cover images,
 * style type, ordering index, title, link, summary and an optional list of artworks.
 */
package com.soltevik.android.api.entity.find.findnew

import com.google.gson.annotations.SerializedName
import com.soltevik.android.api.entity.find.original.Artwork
import java.io.Serializable

/**
 * Gson matches the capitalised keys in the SerializedName annotations exactly. A missing Artworks
 * key leaves artworks null, so callers must check it. Java serialization of this class only
 * succeeds if Artwork is also Serializable.
 */
data class Subjects(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") var name: String,
    @SerializedName("Desc") var desc: String,
    @SerializedName("CoverImg") val coverImg: String,
    @SerializedName("CoverImgMobile") val coverImgMobile: String,
    @SerializedName("StyleType") val styleType: Int,
    @SerializedName("Artworks") val artworks: MutableList<Artwork>?,
    @SerializedName("Index") val index: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Url") val url: String,
    @SerializedName("Summary") val summary: String
) : Serializable
