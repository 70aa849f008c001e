/*
 * Holds one card decoded from JSON, with Gson mapping each PascalCase key onto its camelCase
 * property through @SerializedName, and nested Artwork and Items lists.
 */
package com.soltevik.android.api.entity.find.original

import com.google.gson.annotations.SerializedName
import com.soltevik.android.api.entity.find.Items
import java.io.Serializable

/**
 * Only artworks and items are declared nullable, so a card without those keys decodes them as
 * null; Java serialization also needs Artwork and Items to be Serializable.
 */
data class Cards(
        @SerializedName("ActionUrl")        val    actionUrl      : String  ,
        @SerializedName("Remark")           val    remark         : String  ,
        @SerializedName("IsEnable")         val    isEnable       : Boolean,
        @SerializedName("Type")             val    type           : Int     ,
        @SerializedName("Artworks")         val    artworks       : List<Artwork>? ,
        @SerializedName("Items")            val    items          : List<Items>?,
        @SerializedName("Index")            val    index          : Int     ,
        @SerializedName("Title")            val    title          : String  ,
        @SerializedName("Url")              val    url            : String  ,
        @SerializedName("Summary")          val    summary        : String
)           : Serializable
