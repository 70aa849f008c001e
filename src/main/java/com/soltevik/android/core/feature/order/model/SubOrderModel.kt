/*
 * Holds one sub-order entry parsed from JSON by Gson, combining order amounts and status with the
 * ordered artwork's details, artist, dimensions and flags. Each property is bound to its
 * capitalised JSON key by @SerializedName, so Kotlin names can change freely, but the annotation
 * strings must match the payload. As a data class, it gets value equality, hashCode and copy over
 * every constructor property. It implements Serializable so an instance can be written with Java
 * serialization, which only succeeds if the nested edition, image and activity objects it holds
 * are serializable too.
 */
package com.soltevik.android.core.feature.order.model

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.appview.model.index.ActivityModel
import com.soltevik.android.core.feature.appview.model.index.ArtEditionModel
import com.soltevik.android.core.feature.appview.model.index.ArtworkImgsModel
import java.io.Serializable

/**
 * Gson creates this class without running its constructor, since it has no no-argument one. A key
 * missing from the JSON therefore leaves a String property null despite its non-null type, and
 * leaves numbers at 0 and Booleans at false. Only edition and the three lists are declared
 * nullable.
 */
data class SubOrderModel(
    @SerializedName("Id") val id: Long,
    @SerializedName("ExpressAmount") val expressAmount: Double,
    @SerializedName("Sum") val sum: Double,
    @SerializedName("Status") val status: String,
    @SerializedName("Edition") val edition: ArtEditionModel?,
    @SerializedName("FrameName") val frameName: String,
    @SerializedName("PaddingName") val paddingName: String,
    @SerializedName("FrameAmount") val frameAmount: Double,
    @SerializedName("IsZaoyi") val isZaoyi: Boolean,
    @SerializedName("CountView") val countView: Int,
    @SerializedName("CountLike") val countLike: Int,
    @SerializedName("ImgUrl") val imgUrl: String,
    @SerializedName("ArtworkId") val artworkId: Long,
    @SerializedName("ArtworkCode") val artworkCode: String,
    @SerializedName("ArtworkName") val artworkName: String,
    @SerializedName("HasVipPrice") val hasVipPrice: Boolean,
    @SerializedName("ArtistId") val artistId: Long,
    @SerializedName("ArtistCode") val artistCode: String,
    @SerializedName("ArtistName") val artistName: String,
    @SerializedName("Price") val price: Double,
    @SerializedName("OriginalPrice") val originalPrice: Double,
    @SerializedName("Height") val height: Float,
    @SerializedName("Width") val width: Float,
    @SerializedName("Thickness") val thickness: Float,
    @SerializedName("Size") val size: String,
    @SerializedName("ArtworkMaterial") val artworkMaterial: String,
    @SerializedName("IsSold") val isSold: Boolean,
    @SerializedName("IsLock") val isLock: Boolean,
    @SerializedName("IsCollect") val isCollect: Boolean,
    @SerializedName("IsVipGood") val isVipGood: Boolean,
    @SerializedName("IsPutaway") val isPutaway: Boolean,
    @SerializedName("IsArtHome") val isArtHome: Boolean,
    @SerializedName("ImgHeight") val imgHeight: Float,
    @SerializedName("ImgWidth") val imgWidth: Float,
    @SerializedName("Year") val year: String,
    @SerializedName("MainColor") val mainColor: String,
    @SerializedName("DiscountPriceImgUrl") val discountPriceImgUrl: String,
    @SerializedName("IsAuctionGoods") val isAuctionGoods: Boolean,
    @SerializedName("ArtworkImgs") val artworkImgs: List<ArtworkImgsModel>?,
    @SerializedName("ArtEditionList") val artEditionList: List<ArtEditionModel>?,
    @SerializedName("Activities") val activities: List<ActivityModel>?,
) : Serializable
