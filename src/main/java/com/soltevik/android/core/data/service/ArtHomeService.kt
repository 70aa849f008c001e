/*
 * Retrofit interface for the space-layout feature: banners, a paged room list, one room's detail
 * and one brand, each returned inside BaseModel from a suspend GET.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.arthome.model.BannerModel
import com.soltevik.android.core.feature.arthome.model.BrandModel
import com.soltevik.android.core.feature.arthome.model.SpaceDetailModel
import com.soltevik.android.core.feature.arthome.model.SpaceListItemModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * spaceList pages with skip and row queries, while getSpaceDetail and brand put their Long id into
 * the path, which Retrofit URL-encodes.
 */
interface ArtHomeService {

    /** 获取空间布置首页banner图 */
    @GET("ArtHome/GetArtHomeBanners")
    suspend fun getArtHomeBanner(): BaseModel<List<BannerModel>>

    /** 空间列表 */
    @GET("ArtHome")
    suspend fun spaceList(@Query("skip") skip: Int, @Query("row") row: Int): BaseModel<List<SpaceListItemModel>>

    /** 空间布置Model */
    @GET("ArtHome/Room/{id}")
    suspend fun getSpaceDetail(@Path("id") id: Long): BaseModel<SpaceDetailModel>

    /** 空间布置品牌 */
    @GET("ArtHome/Brand/{id}")
    suspend fun brand(@Path("id") id: Long): BaseModel<BrandModel>

}
