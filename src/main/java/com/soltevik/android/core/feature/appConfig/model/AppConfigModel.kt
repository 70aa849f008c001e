/*
 * Describes the app configuration as Gson reads it from JSON. Each @SerializedName string gives
 * the exact key, including its case, so a Kotlin property can be renamed freely while its
 * annotation string must keep matching the payload.
 */
package com.soltevik.android.core.feature.appConfig.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, not through this constructor, so a key missing from the
 * JSON leaves its property null, zero or false even though the Kotlin types are non-null. Both
 * mainMenu and indexMenu hold MainMenuModel entries, so one element shape serves both lists.
 */
data class AppConfigModel(
    @SerializedName("Version") val version: Int,
    @SerializedName("ImgSuffix") val imgSuffix: ImgSuffixModel,
    @SerializedName("ServerPhone") val serverPhone: String,
    @SerializedName("PaymentsIsEnable") val paymentsIsEnable: PaymentModel,
    @SerializedName("MainMenu") val mainMenu: List<MainMenuModel>,
    @SerializedName("ArtistUrlPrefix") val artistUrlPrefix: String,
    @SerializedName("ArtworkBigImgViewUrl") val artworkBigImgViewUrl: String,
    @SerializedName("AboutUsUrl") val aboutUsUrl: String,
    @SerializedName("WeiboAddress") val weiboAddress: String,
    @SerializedName("ArtworkQueryParams") val artworkQueryParams: ArtworkQueryParamsModel,
    @SerializedName("WeChatOpenAppId") val weChatOpenAppId: String,
    @SerializedName("ArtistManageUrl") val artistManageUrl: String,
    @SerializedName("MainSiteLoginUrl") val mainSiteLoginUrl: String,
    @SerializedName("MainSiteLogoutUrl") val mainSiteLogoutUrl: String,
    @SerializedName("UserVouchersUrl") val userVouchersUrl: String,
    @SerializedName("ArtworkCommentExposeTexts") val artworkCommentExposeTexts: List<String>,
    @SerializedName("BonusMallUrl") val bonusMallUrl: String,
    @SerializedName("AgentManagerUrl") val agentManagerUrl: String,
    @SerializedName("IndexMenu") val indexMenu: List<MainMenuModel>,
    @SerializedName("AgentEnterUrl") val agentEnterUrl: String,
    @SerializedName("OrderPayTimeout") val orderPayTimeout: Int,
    @SerializedName("Memberbenefit") val memberbenefit: String,
    @SerializedName("IconName") val iconName: String,
    @SerializedName("IsAdvertisement") val isAdvertisement: Boolean,
    @SerializedName("IsPopupAdvert") val isPopupAdvert: Boolean,
    @SerializedName("IsFloatAdvert") val isFloatAdvert: Boolean
)
