package com.soltevik.android.core.feature.arthome.model

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.appview.model.index.ActivityModel
import com.soltevik.android.core.feature.appview.model.index.ArtEditionModel
import java.io.Serializable

/**
 * 空间艺术品展示模型
 *
 * @property editionId 版本ID
 * @property edition 版本名称
 * @property frameId 框ID
 * @property frameName 框名称
 * @property paddingId 留白ID
 * @property paddingName 留白名称
 * @property originalWidthPos 原始宽度位置
 * @property originalHeightPos 原始高度位置
 * @property index 索引
 * @property isZaoyi Zaoyi 标记
 * @property countView 浏览量
 * @property countLike 点赞数
 * @property imgUrl 图片URL
 * @property artworkId 艺术品ID
 * @property artworkCode 艺术品编码
 * @property artworkName 艺术品名称
 * @property hasVipPrice 是否有VIP价格
 * @property artistId 艺术家ID
 * @property artistCode 艺术家编码
 * @property artistName 艺术家名称
 * @property brandId 品牌ID
 * @property brandName 品牌名称
 * @property price 价格
 * @property originalPrice 原价
 * @property height 高度
 * @property width 宽度
 * @property thickness 厚度
 * @property size 尺寸
 * @property artworkMaterial 艺术品材料
 * @property isSold 是否已售
 * @property isLock 是否锁定
 * @property isCollect 是否收藏
 * @property isVipGood 是否VIP商品
 * @property isPutaway 是否上架
 * @property isArtFair 是否艺术博览会
 * @property isArtHome 是否艺术之家
 * @property imgHeight 图片高度
 * @property imgWidth 图片宽度
 * @property year 年份
 * @property mainColor 主色调
 * @property discountPriceImgUrl 折扣价格图片URL
 * @property discountPriceTitle 折扣价格标题
 * @property isAuctionGoods 是否拍卖商品
 * @property artworkImgs 艺术品图片集
 * @property editionCount 版本数量
 * @property artEditionList 版本列表
 * @property activities 活动列表
 */
data class SpaceArtworkModel(
    @SerializedName("EditionId")
    val editionId: Long,
    @SerializedName("Edition")
    val edition: String,
    @SerializedName("FrameId")
    val frameId: Long,
    @SerializedName("FrameName")
    val frameName: String,
    @SerializedName("PaddingId")
    val paddingId: Long,
    @SerializedName("PaddingName")
    val paddingName: String,

    @SerializedName("OriginalWidthPos")
    val originalWidthPos: Int,
    @SerializedName("OriginalHeightPos")
    val originalHeightPos: Int,

    @SerializedName("Index")
    val index: Int,
    @SerializedName("IsZaoyi")
    val isZaoyi: Boolean,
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
    @SerializedName("BrandId")
    val brandId: Long,
    @SerializedName("BrandName")
    val brandName: String,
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
    @SerializedName("IsArtFair")
    val isArtFair: Boolean,
    @SerializedName("IsArtHome")
    val isArtHome: Boolean,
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
    @SerializedName("ArtworkImgs")
    val artworkImgs: String,
    @SerializedName("EditionCount")
    val editionCount: Int,
    @SerializedName("ArtEditionList")
    val artEditionList: List<ArtEditionModel>?,
    @SerializedName("Activities")
    val activities: List<ActivityModel>?,
) : Serializable
