/*
 * Retrofit interface for viewer-side live broadcast calls: room lists and details, related and
 * featured artworks, messages and pinned comments, notices, audience counts, rewards and playback.
 * Each method suspends and returns its payload inside BaseModel. Apart from the paged list, the
 * two body-carrying posts and getRewardAmountList, every call takes the room id as a query value,
 * named id in getLiveDetail and liveId elsewhere.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.feature.live.model.ArtworkAndViewCountModel
import com.soltevik.android.core.feature.live.model.InteratArtworkModel
import com.soltevik.android.core.feature.live.model.LiveMessageModel
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.feature.live.model.LiveNoticeModel
import com.soltevik.android.core.feature.live.model.LivePostMessageModel
import com.soltevik.android.core.feature.live.model.NewCommentsModel
import com.soltevik.android.core.feature.live.model.RewardAmountsModel
import com.soltevik.android.core.feature.live.model.RewardPostModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveService {

    /** 获取所有直播列表 */
    @GET("LiveBroadcasts/GetLiveBroadcasts")
    suspend fun getLiveBroadcasts(@Query("skip") skip: Int, @Query("row") row: Int): BaseModel<List<LiveModel>>

    /** 获取直播详情 */
    @POST("LiveBroadcasts/GetLiveDetail")
    suspend fun getLiveDetail(@Query("id") id: Long):BaseModel<LiveModel>

    /** 获取直播间相关作品 */
    @POST("LiveBroadcasts/GetLiveRelArtwork")
    suspend fun getLiveRelArtwork(@Query("liveId") liveId: Long): BaseModel<MutableList<ArtworkModel>>

    /** 获取直播间讲解作品 */
    @POST("LiveBroadcasts/GetInteratArtwork")
    suspend fun getInteratArtwork(@Query("liveId") liveId: Long): BaseModel<InteratArtworkModel>

    /** 添加直播间留言 */
    @POST("LiveBroadcasts/CreateMessage")
    suspend fun createLiveMessage(@Body model: LivePostMessageModel): BaseModel<Any>

    /** 获取直播间留言 */
    @POST("LiveBroadcasts/GetMessageList")
    suspend fun getLiveMessages(@Query("liveId") liveId: Long): BaseModel<List<LiveMessageModel>>

    /** 获取最新的直播留言 */
    @POST("LiveBroadcasts/GetNewMessages")
    suspend fun getLiveNewMessage(@Query("liveId") liveId: Long): BaseModel<List<LiveMessageModel>>

    /** 获取直播间广告 */
    @POST("LiveBroadcasts/GetLiveNotice")
    suspend fun getLiveNotice(@Query("liveId") liveId: Long): BaseModel<LiveNoticeModel>

    /** 获取当前观看人数 */
    @POST("LiveBroadcasts/GetOnlineCount")
    suspend fun getOnlineCount(@Query("liveId") liveId: Long): BaseModel<Int>

    /** 更新直播间在线人数 */
    @POST("LiveBroadcasts/UpdateOnlineCount")
    suspend fun updateOnlineCount(@Query("liveId") liveId: Long, @Query("isAdd") isAdd:Boolean): BaseModel<Any>

    /** 获取直播间置顶的评论数据 */
    @POST("LiveBroadcasts/GetNewComments")
    suspend fun getCommnetList(@Query("liveId") liveId:Long):BaseModel<NewCommentsModel>

   /** 获取直播打赏金额 */
    @POST("LiveBroadcasts/GetRewardAmountList")
    suspend fun getRewardAmountList():BaseModel<List<RewardAmountsModel>>

    /**获取直播观看数 */
    @POST("LiveBroadcasts/GetViewCount")
    suspend fun getViewCount(@Query("liveId") liveId:Long):BaseModel<Int>

    /**创建打赏订单 */
    @POST("LiveBroadcasts/CreateRewardOrder")
    suspend fun putReward(@Body model: RewardPostModel):BaseModel<Int>

    /**直播页产品与观众数*/
    @POST("LiveBroadcasts/InteratContentAndViewCount")
    suspend fun getInteratContentAndViewCount(@Query("liveId") liveId:Long):BaseModel<ArtworkAndViewCountModel>

    /**获取回放*/
    @POST("LiveBroadcasts/GetLivePlayBackDetail")
    suspend fun getLiveReplay(@Query("liveId") liveId:Long):BaseModel<LiveModel>

}
