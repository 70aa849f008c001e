/*
 * Describes one artwork as Gson reads it from JSON, with each property bound to the key in its
 * SerializedName annotation, so renaming a property is harmless but editing an annotation string
 * breaks binding. Only the image, edition and activity lists are nullable; ImgHeight and ImgWidth
 * are Float here, unlike the Int fields of ArtworkImageModel.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.appview.model.index.ActivityModel
import com.soltevik.android.core.feature.appview.model.index.ArtEditionModel
import com.soltevik.android.core.feature.appview.model.index.ArtworkImgsModel
import java.io.Serializable

/**
 * Open properties let subclasses override any field. As a plain class it lacks data-class equals,
 * hashCode and copy, so equal-looking instances compare by identity. Serializable lets it pass
 * through Java serialization, which also needs the list element types to be serializable when the
 * lists are non-null.
 */
open class ArtworkModel(
    @SerializedName("IsZaoyi")
    open val isZaoyi: Boolean,
    @SerializedName("CountView")
    open val countView: Int,
    @SerializedName("CountLike")
    open val countLike: Int,
    @SerializedName("ImgUrl")
    open val imgUrl: String,
    @SerializedName("ArtworkId")
    open val artworkId: Long,
    @SerializedName("ArtworkCode")
    open val artworkCode: String,
    @SerializedName("ArtworkName")
    open val artworkName: String,
    @SerializedName("HasVipPrice")
    open val hasVipPrice: Boolean,
    @SerializedName("ArtistId")
    open val artistId: Long,
    @SerializedName("ArtistCode")
    open val artistCode: String,
    @SerializedName("ArtistName")
    open val artistName: String,
    @SerializedName("Price")
    open val price: Double,
    @SerializedName("OriginalPrice")
    open val originalPrice: Double,
    @SerializedName("Height")
    open val height: Float,
    @SerializedName("Width")
    open val width: Float,
    @SerializedName("Thickness")
    open val thickness: Float,
    @SerializedName("Size")
    open val size: String,
    @SerializedName("ArtworkMaterial")
    open val artworkMaterial: String,
    @SerializedName("IsSold")
    open val isSold: Boolean,
    @SerializedName("IsLock")
    open val isLock: Boolean,
    @SerializedName("IsCollect")
    open val isCollect: Boolean,
    @SerializedName("IsVipGood")
    open val isVipGood: Boolean,
    @SerializedName("IsPutaway")
    open val isPutaway: Boolean,
    @SerializedName("ImgHeight")
    open val imgHeight: Float,
    @SerializedName("ImgWidth")
    open val imgWidth: Float,
    @SerializedName("Year")
    open val year: String,
    @SerializedName("MainColor")
    open val mainColor: String,
    @SerializedName("DiscountPriceImgUrl")
    open val discountPriceImgUrl: String,
    @SerializedName("IsAuctionGoods")
    open val isAuctionGoods: Boolean,
    @SerializedName("ArtworkImgs")
    open val artworkImgs: List<ArtworkImgsModel>?,
    @SerializedName("ArtEditionList")
    open val artEditionList: List<ArtEditionModel>?,
    @SerializedName("Activities")
    open val activities: List<ActivityModel>?
) : Serializable
