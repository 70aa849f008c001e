/*
 * Retrofit interface for artwork data: detail, frames, scenes, recommendations, filtered lists,
 * history and the saved list, plus Like and UnLike posts. Each suspend method returns its payload
 * in BaseModel, and the two list calls take their filters as a free-form query map.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.artwork.model.ArtworkDetailModel
import com.soltevik.android.core.feature.artwork.model.ArtworkFrameModel
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.feature.artwork.model.ArtworkSceneModel
import com.soltevik.android.core.feature.artwork.model.HistoryModel
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * agentCode defaults to an empty string, and Retrofit drops only null query values, so calls that
 * omit it still send an empty agentCode. In artworkList and wishArtwork each map entry becomes one
 * query pair, its value turned to text by the converter, by default toString. historyArtworks
 * pages by a page number rather than skip and row.
 */
interface ArtworkService {

    /** 获取作品详情 */
    @GET("Artworks/{id}")
    suspend fun artwork(
        @Path("id") artworkId: Long,
        @Query("agentCode") agentCode: String = ""
    ): BaseModel<ArtworkDetailModel>

    /** 获取作品原作画框规格 */
    @GET("Artworks/{id}/Frames")
    suspend fun frames(@Path("id") artworkId: Long): BaseModel<List<ArtworkFrameModel>>

    /** 获取作品推荐列表 */
    @GET("Artworks/Recommend/Collect")
    suspend fun collectinRecommand(): BaseModel<List<ArtworkModel>>

    /** 获取作品场景图 */
    @GET("Artworks/{id}/Scenes")
    suspend fun artworkScene(@Path("id") artworkId: Long): BaseModel<List<ArtworkSceneModel>>

    /** 作品列表 */
    @GET("Artworks")
    suspend fun artworkList(@QueryMap queryParams: Map<String, Any>): BaseModel<List<ArtworkModel>>

    /** 作品历史 */
    @GET("Artworks/History")
    suspend fun historyArtworks(@Query("page") page: Int): BaseModel<List<HistoryModel>>

    /** 取消 “我的收藏” */
    @POST("Artworks/{id}/UnLike")
    suspend fun removeForWish(@Path("id") artworkId: Long): BaseModel<Any>

    /** 加入 “我的收藏” */
    @POST("Artworks/{id}/Like")
    suspend fun addToWish(@Path("id") artworkId: Long): BaseModel<Any>

    /** 想要清单 */
    @GET("Artworks/WishList")
    suspend fun wishArtwork(@QueryMap queryParams: Map<String, Any>): BaseModel<List<ArtworkModel>>
}
