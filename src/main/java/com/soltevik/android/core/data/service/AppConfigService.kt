/*
 * Retrofit interface for app configuration, advertisement and version data; each suspend GET
 * returns its payload wrapped in BaseModel.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.appConfig.model.AdvertisementModel
import com.soltevik.android.core.feature.appConfig.model.AppConfigModel
import com.soltevik.android.core.feature.appConfig.model.NewVersionModel
import com.soltevik.android.core.feature.appConfig.model.PopupAdvertisementModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppConfigService {
    /** 获取应用配置 */
    @GET("AppConfig")
    suspend fun appConfig(@Query("version") version: Int): BaseModel<AppConfigModel>

    /** 获取广告图 */
    @GET("AppConfig/Advertisement")
    suspend fun advertisement(): BaseModel<AdvertisementModel>

    /** 获取应用新版本数据 */
    @GET("AppConfig/Version/{versionNum}/New")
    suspend fun androidNewVersion (@Path("versionNum") versionNum: Long): BaseModel<NewVersionModel>

    /** 拍卖行作品数据集合url */
    @GET("AppConfig/CollectCooperativeGallery")
    suspend fun collectCooperativeGallery(): BaseModel<List<String>>

    /** 获取首页弹出广告信息 */
    @GET("AppConfig/PopupAdvertisement")
    suspend fun popupAdvertisement(): BaseModel<PopupAdvertisementModel>
}
