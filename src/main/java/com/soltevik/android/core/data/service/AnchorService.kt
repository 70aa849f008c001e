/*
 * Retrofit interface for the anchor's live-session calls; every method is a suspend POST returning
 * its payload inside BaseModel.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.live.model.AnchorInfoModel
import com.soltevik.android.core.feature.live.model.AnchorLiveModel
import com.soltevik.android.core.feature.live.model.LiveEndModel
import com.soltevik.android.core.feature.live.model.StartLiveModel
import retrofit2.http.POST
import retrofit2.http.Query

interface AnchorService {

    /** 获取主播的直播列表 */
    @POST("Anchors/GetAnchorLives")
    suspend fun getAnchorLives(): BaseModel<List<AnchorLiveModel>>

    /** 主播开始直播 */
    @POST("Anchors/StartLive")
    suspend fun startLive(@Query("liveId") liveId: Long): BaseModel<StartLiveModel>

    /** 获取主播直播结束后的数据 */
    @POST("Anchors/GetAnchorLiveInfo")
    suspend fun getLiveEndData(@Query("liveId") liveId: Long): BaseModel<LiveEndModel>

    /** 主播关闭直播*/
    @POST("Anchors/CloseLive")
    suspend fun closeLive(@Query("liveId") liveId: Long): BaseModel<Any>

    /** 主播创建PlayBack且返回Url*/
    @POST("Anchors/CreatePlaybackUrl")
    suspend fun createReplayUrl(@Query("liveId") liveId: Long): BaseModel<String>

    /**获取主播信息*/
    @POST("Anchors/GetAnchorInfo")
    suspend fun getAnchorInfo(): BaseModel<AnchorInfoModel>
}
