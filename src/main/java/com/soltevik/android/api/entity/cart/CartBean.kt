/*
 * Holds one cart entry as received from the server. Gson maps each capitalised JSON key named in
 * @SerializedName onto the matching constructor property, including the nested edition, frame,
 * padding, ad and activity objects. Most properties are read-only values describing the artwork,
 * its artist, prices, dimensions and sale state. isCheck and isActive are the only mutable
 * properties and carry no annotation, so Gson reads them from keys spelled exactly as the property
 * names. As a Serializable data class, an instance can be written with Java serialization, which
 * succeeds only if every non-null nested object it holds is itself Serializable.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName
import com.soltevik.android.api.entity.works.PaddingBean
import java.io.Serializable

/**
 * No constructor takes zero arguments, so Gson creates the instance without running the
 * constructor. A key missing from the JSON therefore leaves its field at the JVM default (null,
 * false or 0), even where the Kotlin type is non-null; for example, a response without ArtworkName
 * yields artworkName == null at runtime. The generated equals, hashCode and copy include isCheck
 * and isActive. Flipping isCheck from false to true makes an entry unequal to its earlier copy and
 * changes its hash code, which matters if entries sit in hash-based collections.
 */
data class CartBean(
    /**
     * 购物车中作品的Id
     */
    @SerializedName("Id")
    val id: Long,

    /**
     * 商品的创建时间
     */
    @SerializedName("CreateTime")
    val createTime: String,

    /**
     * 已选择的商品版本
     */
    @SerializedName("Edition")
    val edition: EditionBean?,

    /**
     * 已选择的作品画框
     */
    @SerializedName("Frame")
    val frame: FrameBean?,

    /**
     * 已选择的作品卡纸
     */
    @SerializedName("Padding")
    val padding: PaddingBean?,

    /**
     * 代理人
     */
    @SerializedName("AgentCode")
    val agentCode: String,

    /**
     * 卡片显示的广告
     */
    @SerializedName("ADs")
    val ads: List<AdsBean>?,

    /**
     * 是否可以被售卖 true: 可出售
     */
    @SerializedName("CanSold")
    val canSold: Boolean,

    /**
     * 是否有可出售的版本
     */
    @SerializedName("HasCanSoldEdition")
    val hasCanSoldEdition: Boolean,

    @SerializedName("NeedFrame")
    val needFrame: Boolean,

    @SerializedName("IsGift")
    val isGift: Boolean,

    @SerializedName("GiftLimitAmount")
    val giftLimitAmount: Double,

    @SerializedName("IsHaveFrame")
    val isHaveFrame: Boolean,

    @SerializedName("CountView")
    val countView: Int,

    @SerializedName("CountLike")
    val countLike: Int,

    /**
     * 作品的缩略图
     */
    @SerializedName("ImgUrl")
    val imgUrl: String,

    /**
     * 作品的ID
     */
    @SerializedName("ArtworkId")
    val artworkId: Int,

    /**
     * 作品的编码
     */
    @SerializedName("ArtworkCode")
    val artworkCode: String,

    /**
     * 作品的名字
     */
    @SerializedName("ArtworkName")
    val artworkName: String,

    /**
     * 有vip价格
     */
    @SerializedName("HasVipPrice")
    val hasVipPrice: Boolean,

    /**
     * 作品的艺术家ID
     */
    @SerializedName("ArtistId")
    val artistId: Long,

    /**
     * 作品艺术家的编码
     */
    @SerializedName("ArtistCode")
    val artistCode: String,

    /**
     * 作品艺术家的名字
     */
    @SerializedName("ArtistName")
    val artistName: String,

    /**
     * 作品的品牌名称（艺术家，系列）
     */
    @SerializedName("BrandName")
    val brandName: String,

    /**
     * 作品的价格
     */
    @SerializedName("Price")
    val price: Double,

    /**
     * 作品的原始价格
     */
    @SerializedName("OriginalPrice")
    val originalPrice: Double,

    /**
     * 作品的高
     */
    @SerializedName("Height")
    val height: Double,

    /**
     * 作品的宽
     */
    @SerializedName("Width")
    val width: Double,

    /**
     * 作品的厚度
     */
    @SerializedName("Thickness")
    val thickness: Double,

    /**
     * 作品的尺寸
     */
    @SerializedName("Size")
    val size: String,

    /**
     * 作品的材料
     */
    @SerializedName("ArtworkMaterial")
    val artworkMaterial: String,

    /**
     * 作品是否被售卖出去
     */
    @SerializedName("IsSold")
    val isSold: Boolean,

    /**
     * 作品是否在锁单状态 true: 锁单
     */
    @SerializedName("IsLock")
    val isLock: Boolean,

    /**
     * 作品是否被自己收藏
     */
    @SerializedName("IsCollect")
    val isCollect: Boolean,

    /**
     * 作品是否属于VIP商品 true: VIP商品
     */
    @SerializedName("IsVipGood")
    val isVipGood: Boolean,

    /**
     * 作品是否是商品上架 true: 上架
     */
    @SerializedName("IsPutaway")
    val isPutaway: Boolean,

    /**
     * 作品是否为艺博会商品 true: 艺博会商品
     */
    @SerializedName("IsArtFair")
    val isArtFair: Boolean,

    /**
     * 作品是否为ArtHome商品
     */
    @SerializedName("IsArtHome")
    val isArtHome: Boolean,

    /**
     * 作品原始的缩略图的高度
     */
    @SerializedName("ImgHeight")
    val imgHeight: Int,

    /**
     * 作品原始的缩略图的宽度
     */
    @SerializedName("ImgWidth")
    val imgWidth: Int,

    /**
     * 作品的年份
     */
    @SerializedName("Year")
    val year: String,

    /**
     * 作品的主色调
     */
    @SerializedName("MainColor")
    val mainColor: String,
    //活动信息
    //成交价活动定义的ImageURL
    @SerializedName("DiscountPriceImgUrl")
    val discountPriceImgUrl: String,

    //成交价活动定义的Title
    @SerializedName("DiscountPriceTitle")
    val discountPriceTitle: String,

    //是否拍卖品
    @SerializedName("IsAuctionGoods")
    val isAuctionGoods: Boolean,

    @SerializedName("Activities")
    val activities: List<ActivitiyBean>,

    var isCheck: Boolean,

    var isActive: Boolean

) : Serializable
