/*
 * Fetches and posts live-broadcast data through an injected LiveService, with one suspend method
 * for each service call. Each method runs its service call inside a lambda given to safeApiCall,
 * passes the response to Result.getResult, and returns a Result typed to the expected model. Every
 * method also gives safeApiCall its own fixed errorMessage string. No state is kept between calls,
 * so the methods can be called in any order.
 */
package com.soltevik.android.core.feature.live

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.LiveService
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
import com.soltevik.android.core.utils.safeApiCall

import javax.inject.Inject

class LiveRemoteDataSource @Inject constructor(private val liveService: LiveService) {
    suspend fun getLiveDetail(liveId: Long): Result<LiveModel> =
            safeApiCall(call = { Result.getResult(liveService.getLiveDetail(liveId)) }, errorMessage = "获取直播详情数据失败...")

    /**
     * skip and row go to getLiveBroadcasts unchanged, and their range is not checked here.
     */
    suspend fun getLives(skip: Int, row: Int): Result<List<LiveModel>> =
            safeApiCall(call = { Result.getResult(liveService.getLiveBroadcasts(skip, row)) }, errorMessage = "获取直播列表数据失败...")

    suspend fun getLiveMessages(liveId: Long): Result<List<LiveMessageModel>> =
            safeApiCall(call = { Result.getResult(liveService.getLiveMessages(liveId)) }, errorMessage = "获取直播留言失败...")


    /**
     * Calls getLiveNewMessage instead of getLiveMessages, though both methods return the same
     * List<LiveMessageModel> type.
     */
    suspend fun getLiveNewMessage(liveId: Long): Result<List<LiveMessageModel>> =
            safeApiCall(call = { Result.getResult(liveService.getLiveNewMessage(liveId)) }, errorMessage = "获取直播留言失败...")

    suspend fun getLiveArtworkList(liveId: Long): Result<List<ArtworkModel>> =
            safeApiCall(call = { Result.getResult(liveService.getLiveRelArtwork(liveId)) }, errorMessage = "获取直播相关作品列表失败...")


    suspend fun getOnlineCount(liveId: Long): Result<Int> =
            safeApiCall(call = { Result.getResult(liveService.getOnlineCount(liveId)) }, errorMessage = "获取在线观看人数失败...")


    suspend fun getInteratArtwork(liveId: Long): Result<InteratArtworkModel> =
            safeApiCall(call = { Result.getResult(liveService.getInteratArtwork(liveId)) }, errorMessage = "获取互动作品失败...")

    suspend fun getLiveNotice(liveId: Long): Result<LiveNoticeModel> =
            safeApiCall(call = { Result.getResult(liveService.getLiveNotice(liveId)) }, errorMessage = "获取直播留言失败...")


    /**
     * The Result<Any> type holds whatever the service returns for the created message, without a
     * specific model type.
     */
    suspend fun putLiveMessage(model: LivePostMessageModel): Result<Any> =
            safeApiCall(call = { Result.getResult(liveService.createLiveMessage(model)) }, errorMessage = "发送留言失败....")


    suspend fun getRewardAmountsList(): Result<List<RewardAmountsModel>> =
            safeApiCall(call = { Result.getResult(liveService.getRewardAmountList()) }, errorMessage = "获取直播打赏金额列表失败...")



    /**
     * Takes a RewardPostModel supplied by the caller, which is separate from the amount list that
     * getRewardAmountsList fetches, and returns an Int result.
     */
    suspend fun putReward(model: RewardPostModel): Result<Int> =
            safeApiCall(call = { Result.getResult(liveService.putReward(model)) }, errorMessage = "打赏失败...")

    suspend fun getLiveReplay(liveId: Long): Result<LiveModel> =
            safeApiCall(call = { Result.getResult(liveService.getLiveReplay(liveId)) }, errorMessage = "获取直播回放数据失败...")

    /**
     * isAdd is passed straight to the service, so the caller chooses which way the count changes
     * and nothing is computed here.
     */
    suspend fun updateOnlineCount(liveId: Long, isAdd: Boolean): Result<Any> =
            safeApiCall(call = { Result.getResult(liveService.updateOnlineCount(liveId, isAdd)) }, errorMessage = "更新在线人数失败...")

    suspend fun getViewCount(liveId: Long): Result<Int> =
            safeApiCall(call = { Result.getResult(liveService.getViewCount(liveId)) }, errorMessage = "获取访问人数失败...")

    /**
     * The service method getCommnetList backs this call, and its result arrives as a
     * NewCommentsModel.
     */
    suspend fun getNewCommits(liveId: Long): Result<NewCommentsModel> =
            safeApiCall(call = { Result.getResult(liveService.getCommnetList(liveId)) }, errorMessage = "获取最新留言信息和公告失败...")

    /**
     * One request returns the interactive artwork and the view count together in an
     * ArtworkAndViewCountModel, instead of separate calls to getInteratArtwork and getViewCount.
     */
    suspend fun getInteratContentAndViewCount(liveId: Long): Result<ArtworkAndViewCountModel> =
            safeApiCall(call = { Result.getResult(liveService.getInteratContentAndViewCount(liveId)) }, errorMessage = "获取互动作品和访问量失败...")
}
