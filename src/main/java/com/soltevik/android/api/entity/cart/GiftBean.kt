/*
 * Describes one gift entry as Gson reads it from JSON, with each property bound to a capitalised
 * key by its SerializedName annotation, and with nested edition, frame, padding, ad and activity
 * objects parsed into their own bean types.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName
import com.soltevik.android.api.entity.find.original.Ads
import com.soltevik.android.api.entity.works.PaddingBean

/**
 * Of all the properties, only isActive is a var, so it is the one value that can change after
 * parsing, and only listEdition is declared nullable. Gson sets fields by reflection rather than
 * through this constructor, so a key missing from the JSON is not checked against Kotlin's
 * non-null types. Because this is a data class, equals and hashCode cover every property, isActive
 * included. Flipping isActive therefore changes the instance's hash, so an instance should not be
 * changed while it is held in a hash-based set or map key.
 */
data class GiftBean(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("CreateTime")
    val createTime: String,
    @SerializedName("Edition")
    val edittion: EditionBean,
    @SerializedName("Frame")
    val frame: FrameBean,
    @SerializedName("Padding")
    val padding: PaddingBean,
    @SerializedName("AgentCode")
    val agentCode: String,
    @SerializedName("ADs")
    val ads: List<Ads>,
    @SerializedName("CanSold")
    val canSold: Boolean,
    @SerializedName("HasCanSoldEdition")
    val hasCanSoldEdition: Boolean,
    @SerializedName("NeedFrame")
    val needFrame: Boolean,
    @SerializedName("IsActive")
    var isActive: Boolean,
    @SerializedName("IsHaveFrame")
    val isHaveFrame: Boolean,
    @SerializedName("ListEdition")
    val listEdition: List<EditionItemBean>?,
    @SerializedName("CountView")
    val countView: Int,
    @SerializedName("CountLike")
    val countLike: Int,
    @SerializedName("ImgUrl")
    val imgUrl: String,
    @SerializedName("ArtworkId")
    val artworkId: Long,
    @SerializedName("ArtworkCode")
    val artworkCode: String,
    @SerializedName("ArtworkName")
    val artworkName: String,
    @SerializedName("HasVipPrice")
    val hasVipPrice: Boolean,
    @SerializedName("ArtistId")
    val artistId: Long,
    @SerializedName("ArtistCode")
    val artistCode: String,
    @SerializedName("ArtistName")
    val artistName: String,
    @SerializedName("Price")
    val price: Double,
    @SerializedName("OriginalPrice")
    val originalPrice: Double,
    @SerializedName("Height")
    val height: Double,
    @SerializedName("Width")
    val width: Double,
    @SerializedName("Thickness")
    val thickness: Double,
    @SerializedName("Size")
    val size: String,
    @SerializedName("ArtworkMaterial")
    val artworkMaterial: String,
    @SerializedName("IsSold")
    val isSold: Boolean,
    @SerializedName("IsLock")
    val isLock: Boolean,
    @SerializedName("IsCollect")
    val isCollect: Boolean,
    @SerializedName("IsVipGood")
    val isVipGood: Boolean,
    @SerializedName("IsPutaway")
    val isPutaway: Boolean,
    @SerializedName("ImgHeight")
    val imgHeight: Int,
    @SerializedName("ImgWidth")
    val imgWidth: Int,
    @SerializedName("Year")
    val year: String,
    @SerializedName("MainColor")
    val mainColor: String,
    @SerializedName("DiscountPriceImgUrl")
    val discountPriceImgUrl: String,
    @SerializedName("DiscountPriceTitle")
    val discountPriceTitle: String,
    @SerializedName("IsAuctionGoods")
    val isAuctionGoods: Boolean,
    @SerializedName("Activities")
    val activities: List<ActivitiyBean>
)
