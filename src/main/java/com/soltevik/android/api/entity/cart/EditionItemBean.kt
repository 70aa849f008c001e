/*
 * Carries one edition record of an artwork, filled by Gson from the capitalized JSON keys given in
 * each annotation.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Times stay unparsed strings, and Serializable lets Java serialization write the whole record.
 */
data class EditionItemBean(
    @SerializedName("Id")        val id: Long,
    @SerializedName("ArtworkId") val artworkId: Long,
    @SerializedName("Edition")   val edition: String,
    @SerializedName("IsLock")    val isLock: Boolean,
    @SerializedName("IsSold")    val isSold: Boolean,
    @SerializedName("SortKey")   val sortKey: Int,
    @SerializedName("IsDel")     val isDel: Boolean,
    @SerializedName("CreateTime")val createTime: String,
    @SerializedName("UpdateTime")val updateTime: String
) : Serializable
