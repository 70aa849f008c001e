package com.soltevik.android.core.feature.appview.model.index

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.appview.model.BannerModel

/**
 * 首页数据模型
 */
data class IndexModel(
        @SerializedName("Banners")
        val banners: BannerModel,

        @SerializedName("CustomMenus")
        val customMenus: CustomMenusModel,//自定义标签数据

        @SerializedName("HotOriginals")
        val hotOriginals: HotOriginalsModel?,//热门原作

        @SerializedName("ActivityZone")
        val activityZone: IndexCommonModel?,//活动专区

        @SerializedName("ArtisticView")
        val artisticView: IndexCommonModel?,//视觉风采

        @SerializedName("SetPriceAction")
        val setPriceAction: IndexCommonModel?,//标价活动

        @SerializedName("ArtisticLives")
        val artisticLives: IndexCommonModel?,//直播

        @SerializedName("ArtisticGifts")
        val artisticGifts: IndexCommonModel?,//好礼

        @SerializedName("HonourableCustomized")
        val honourableCustomized: IndexCommonModel?,//艺金定制

        @SerializedName("YwartsIntroduce")
        val introduce: IndexCommonModel?,//平台介绍


        @SerializedName("ViewdArtworks")
        val viewdArtworks: ViewdArtworksModel?,//大家都看过

        @SerializedName("Recommends")
        val recommends: ViewdArtworksModel?,//每日好画

        @SerializedName("Cards")
        val cards: List<IndexCommonModel>?,//艺术新闻等数据

        @SerializedName("Subjects")
        val subjects: List<IndexSubjectModel>?//艺术推荐
)
