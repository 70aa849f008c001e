/*
 * Holds the artwork detail payload that Gson builds from JSON. Each constructor property is bound
 * to a PascalCase key through @SerializedName, so renaming a Kotlin property leaves parsing
 * unchanged, while changing a key string stops that value from being read. Nested values reuse
 * model types from this package and from the appview index models, so one parse fills the whole
 * tree of images, recommendations, decorations, ads, editions and activities. The class does no
 * work beyond the equals, hashCode, copy and componentN functions that Kotlin generates over all
 * of its properties.
 */
package com.soltevik.android.core.feature.artwork.model

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.appview.model.index.ActivityModel
import com.soltevik.android.core.feature.appview.model.index.ArtEditionModel
import com.soltevik.android.core.feature.appview.model.index.ArtworkImgsModel

/**
 * Gson creates this class without calling its constructor, since it has no no-argument
 * constructor, so a key missing from the JSON leaves its property null, zero or false even where
 * the Kotlin type is non-null; only brand, aDs, editions, props, promiseList, artworkImgs,
 * artEditionList and activities are declared nullable. Key matching is case-sensitive, so
 * "IsZaoYi" and "IsZaoyi" fill the separate properties isZaoYi and isZaoyi. Some data comes under
 * two keys with the same element type, such as ArtworkImages and Images, or Editions and
 * ArtEditionList, and each key is parsed on its own.
 */
data class ArtworkDetailModel(
        @SerializedName("AuctionUrl")
        val auctionUrl: String,
        @SerializedName("ArtworkImages")
        val artworkImages: List<ArtworkImageModel>,
        @SerializedName("HasScene")
        val hasScene: Boolean,
        @SerializedName("AuthorHeadImgUrl")
        val authorHeadImgUrl: String,
        @SerializedName("AuthorArtworkCount")
        val authorArtworkCount: Int,
        @SerializedName("AuthorCode")
        val authorCode: String,
        @SerializedName("Category")
        val category: String,
        @SerializedName("ArtistResume")
        val artistResume: String,
        @SerializedName("DetailUrl")
        val detailUrl: String,
        @SerializedName("HasCollected")
        val hasCollected: Boolean,
        @SerializedName("CommentCount")
        val commentCount: Int,
        @SerializedName("Recommend")
        val recommend: String,
        @SerializedName("ArtworkStyle")
        val artworkStyle: String,
        @SerializedName("ArtworkSubject")
        val artworkSubject: String,
        @SerializedName("Space")
        val space: String,
        @SerializedName("AcademicCategory")
        val academicCategory: String,
        @SerializedName("CustomFrame")
        val customFrame: Boolean,
        @SerializedName("Brand")
        val brand: ArtworkBrandModel?,
        @SerializedName("Analysis")
        val analysis: List<AnalysisModel>,
        @SerializedName("RecommendArtworks")
        val recommendArtworks: List<RecommendArtworkModel>,
        @SerializedName("Recommends")
        val recommends: List<ArtworkModel>,
        @SerializedName("DecorationImgs")
        val decorationImgs: List<DecorationModel>,
        @SerializedName("IsLiked")
        val isLiked: Boolean,
        @SerializedName("IsSimpleShow")
        val isSimpleShow: Boolean,
        @SerializedName("NeedFrame")
        val needFrame: Boolean,
        @SerializedName("ADs")
        val aDs: List<AdModel>?,
        @SerializedName("Editions")
        val editions: List<ArtEditionModel>?,
        @SerializedName("SoldCount")
        val soldCount: Int,
        @SerializedName("ArtistLvIconUrl")
        val artistLvIconUrl: String,
        @SerializedName("Freight")
        val freight: Double,
        @SerializedName("IsZaoYi")
        val isZaoYi: Boolean,
        @SerializedName("Props")
        val props: List<String>?,
        @SerializedName("PayTimeout")
        val payTimeout: String,
        @SerializedName("Images")
        val images: List<ArtworkImageModel>,
        /**
         * 锁定时间
         */
        @SerializedName("LockTimeout")
        val lockTimeout: Long,
        @SerializedName("IsReDecorate")
        val isReDecorate: Boolean,
        @SerializedName("DecorateList")
        val decorateList: List<String>,
        @SerializedName("PromiseList")
        val promiseList: List<String>?,
        @SerializedName("IsZaoyi")
        val isZaoyi: Boolean,
        @SerializedName("CountView")
        val countView: Int,
        @SerializedName("CountLike")
        val countLike: Int,
        /**
         * 图片地址
         */
        @SerializedName("ImgUrl")
        val imgUrl: String,
        /**
         * 数据库作品ID
         */
        @SerializedName("ArtworkId")
        val artworkId: Long,
        /**
         * 作品编码
         */
        @SerializedName("ArtworkCode")
        val artworkCode: String,
        /**
         * 作品名称
         */
        @SerializedName("ArtworkName")
        val artworkName: String,
        @SerializedName("HasVipPrice")
        val hasVipPrice: Boolean,
        /**
         * 艺术家ID
         */
        @SerializedName("ArtistId")
        val artistId: Long,
        /**
         * 艺术家代码
         */
        @SerializedName("ArtistCode")
        val artistCode: String,
        /**
         * 艺术家名字
         */
        @SerializedName("ArtistName")
        val artistName: String,
        /**
         * 价格
         */
        @SerializedName("Price")
        val price: Double,
        /**
         * 原价
         */
        @SerializedName("OriginalPrice")
        val originalPrice: Double,
        /**
         * 产品高
         */
        @SerializedName("Height")
        val height: Float,
        /**
         * 产品宽
         */
        @SerializedName("Width")
        val width: Float,
        /**
         * 产品厚
         */
        @SerializedName("Thickness")
        val thickness: Float,
        @SerializedName("Size")
        val size: String,
        /**
         * 作品材质
         */
        @SerializedName("ArtworkMaterial")
        val artworkMaterial: String,
        /**
         * 是否已被购买
         */
        @SerializedName("IsSold")
        val isSold: Boolean,
        /**
         * 是否被锁
         */
        @SerializedName("IsLock")
        val isLock: Boolean,
        /**
         * 是否收藏
         */
        @SerializedName("IsCollect")
        val isCollect: Boolean,
        @SerializedName("IsVipGood")
        val isVipGood: Boolean,
        /**
         * 上架状态
         */
        @SerializedName("IsPutaway")
        val isPutaway: Boolean,
        /**
         * 是否为展会作品
         */
        @SerializedName("IsArtFair")
        val isArtFair: Boolean,
        /**
         * 图片高
         */
        @SerializedName("ImgHeight")
        val imgHeight: Float,
        /**
         * 图片宽
         */
        @SerializedName("ImgWidth")
        val imgWidth: Float,
        /**
         * 创作年份
         */
        @SerializedName("Year")
        val year: String,
        /**
         * 主色
         */
        @SerializedName("MainColor")
        val mainColor: String,
        @SerializedName("DiscountPriceImgUrl")
        val discountPriceImgUrl: String,
        @SerializedName("IsAuctionGoods")
        val isAuctionGoods: Boolean,
        /**
         * 介绍
         */
        @SerializedName("Introduction")
        val introduction: String,
        @SerializedName("ArtworkImgs")
        val artworkImgs: List<ArtworkImgsModel>?,
        @SerializedName("ArtEditionList")
        val artEditionList: List<ArtEditionModel>?,
        @SerializedName("Activities")
        val activities: List<ActivityModel>?
)
