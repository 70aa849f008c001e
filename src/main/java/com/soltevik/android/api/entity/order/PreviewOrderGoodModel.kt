/*
 * Holds the details of one artwork in an order preview: ids, names, the chosen edition, padding
 * and frame with their ids, prices and amounts, flags and attached ads. Gson fills each property
 * from the JSON key in its SerializedName annotation, so a Kotlin property can be renamed freely,
 * but changing an annotation string stops that property matching the incoming key.
 */
package com.soltevik.android.api.entity.order

import com.google.gson.annotations.SerializedName
import com.soltevik.android.api.entity.cart.AdsBean
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all twenty-four properties, including the ads
 * list. Java serialization of an instance succeeds only if AdsBean and the list's runtime class
 * are serializable too.
 */
data class PreviewOrderGoodModel(
        @SerializedName("ArtworkId")
        val artworkId: Int,
        @SerializedName("ArtistId")
        val artistId: Int,
        @SerializedName("ArtworkName")
        val artworkName: String,
        @SerializedName("ArtistName")
        val artistName: String,
        @SerializedName("BrandName")
        val brandName: String,
        @SerializedName("Size")
        val size: String,
        @SerializedName("Price")
        val price: Double,
        @SerializedName("OriginalPrice")
        val originalPrice: Double,
        @SerializedName("Material")
        val material: String,
        @SerializedName("Edition")
        val edition: String,
        @SerializedName("EditionId")
        val editionId: Int,
        @SerializedName("Padding")
        val padding: String,
        @SerializedName("PaddingId")
        val paddingId: Int,
        @SerializedName("Frame")
        val frame: String,
        @SerializedName("FrameId")
        val frameId: Int,
        @SerializedName("ImgUrl")
        val imgUrl: String,
        @SerializedName("Freight")
        val freight: Double,
        @SerializedName("FrameAmount")
        val frameAmount: Double,
        @SerializedName("DiscountAmount")
        val discountAmount: Double,
        @SerializedName("ActivityId")
        val activityId: Int,
        @SerializedName("IsVipGood")
        val isVipGood: Boolean,
        @SerializedName("IsArtHome")
        val isArtHome: Boolean,
        @SerializedName("IsCanMount")
        val isCanMount: Boolean,
        @SerializedName("ADs")
        val ads: List<AdsBean>
) : Serializable
