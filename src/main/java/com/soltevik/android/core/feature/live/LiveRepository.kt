/*
 * Gives callers one entry point for live-streaming data. Viewer-side calls such as lists,
 * messages, rewards and counts go to LiveRemoteDataSource. Anchor-side calls for starting,
 * closing, replay URLs, end statistics and the anchor's own lives go to AnchorRemoteSource. Every
 * method returns the source's Result unchanged. The private constructor leaves getInstance as the
 * only way to get a repository.
 */
package com.soltevik.android.core.feature.live

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.feature.live.model.AnchorLiveModel
import com.soltevik.android.core.feature.live.model.ArtworkAndViewCountModel
import com.soltevik.android.core.feature.live.model.InteratArtworkModel
import com.soltevik.android.core.feature.live.model.LiveEndModel
import com.soltevik.android.core.feature.live.model.LiveMessageModel
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.feature.live.model.LiveNoticeModel
import com.soltevik.android.core.feature.live.model.LivePostMessageModel
import com.soltevik.android.core.feature.live.model.NewCommentsModel
import com.soltevik.android.core.feature.live.model.RewardAmountsModel
import com.soltevik.android.core.feature.live.model.RewardPostModel
import com.soltevik.android.core.feature.live.model.StartLiveModel

import kotlin.jvm.JvmStatic

/**
 * Both sources stay fixed for the life of the shared instance, since getInstance never replaces
 * it.
 */
class LiveRepository private constructor(
    private val liveDataSource: LiveRemoteDataSource,
    private val anchorRemoteSource: AnchorRemoteSource
) {
    /**
     * Each method below is a one-line delegation; choosing which source handles a call is the only
     * decision made here.
     */
    suspend fun getInteratContentAndViewCount(liveId: Long): Result<ArtworkAndViewCountModel> {
        return liveDataSource.getInteratContentAndViewCount(liveId)
    }

    suspend fun getNewCommits(liveId: Long): Result<NewCommentsModel> {
        return liveDataSource.getNewCommits(liveId)
    }

    suspend fun getViewCount(liveId: Long): Result<Int> {
        return liveDataSource.getViewCount(liveId)
    }

    suspend fun updateOnlineCount(liveId: Long, isAdd: Boolean): Result<Any?> {
        return liveDataSource.updateOnlineCount(liveId, isAdd)
    }

    suspend fun getLiveReplay(liveId: Long): Result<LiveModel> {
        return liveDataSource.getLiveReplay(liveId)
    }

    suspend fun createReplayUrl(liveId: Long): Result<String> {
        return anchorRemoteSource.createReplayUrl(liveId)
    }

    suspend fun putReward(rewardPostModel: RewardPostModel): Result<Int> {
        return liveDataSource.putReward(rewardPostModel)
    }

    suspend fun getRewardAmountsList(): Result<List<RewardAmountsModel>> {
        return liveDataSource.getRewardAmountsList()
    }

    suspend fun getAnchorLives(): Result<List<AnchorLiveModel>> {
        return anchorRemoteSource.getAnchorLives()
    }

    suspend fun liveEndData(liveId: Long): Result<LiveEndModel> {
        return anchorRemoteSource.liveEndData(liveId)
    }

    /**
     * A result holds true on success and an error otherwise, following
     * AnchorRemoteSource.closeLive.
     */
    suspend fun closeLive(liveId: Long): Result<Boolean> {
        return anchorRemoteSource.closeLive(liveId)
    }

    suspend fun startLive(liveId: Long): Result<StartLiveModel> {
        return anchorRemoteSource.startLive(liveId)
    }

    suspend fun putLiveMessage(livePostMessageModel: LivePostMessageModel): Result<Any?> {
        return liveDataSource.putLiveMessage(livePostMessageModel)
    }

    suspend fun getLiveNotice(liveId: Long): Result<LiveNoticeModel> {
        return liveDataSource.getLiveNotice(liveId)
    }

    suspend fun getInteratArtwork(liveId: Long): Result<InteratArtworkModel> {
        return liveDataSource.getInteratArtwork(liveId)
    }

    suspend fun getOnlineCount(liveId: Long): Result<Int> {
        return liveDataSource.getOnlineCount(liveId)
    }

    suspend fun getLives(skip: Int, row: Int): Result<List<LiveModel>> {
        return liveDataSource.getLives(skip, row)
    }

    suspend fun getLiveDetail(liveId: Long): Result<LiveModel> {
        return liveDataSource.getLiveDetail(liveId)
    }

    suspend fun getLiveMessages(liveId: Long): Result<List<LiveMessageModel>> {
        return liveDataSource.getLiveMessages(liveId)
    }

    /**
     * Forwards to the source's getLiveNewMessage, whose name lacks the trailing s.
     */
    suspend fun getLiveNewMessages(liveId: Long): Result<List<LiveMessageModel>> {
        return liveDataSource.getLiveNewMessage(liveId)
    }

    suspend fun getLiveArtworkList(liveId: Long): Result<List<ArtworkModel>> {
        return liveDataSource.getLiveArtworkList(liveId)
    }

    companion object {
        /**
         * Null until the first getInstance call creates the single repository.
         */
        private var instance: LiveRepository? = null

        @JvmStatic
        fun getInstance(
            liveDataSource: LiveRemoteDataSource,
            anchorRemoteSource: AnchorRemoteSource
        ): LiveRepository {
            // The unlocked check skips the monitor on calls after the first; the second check
            // inside synchronized stops two threads that both saw null from each building a
            // repository.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Only the first call's sources are used: calling again with a different
                        // pair still returns the repository built from the original pair.
                        instance =
                            LiveRepository(liveDataSource, anchorRemoteSource)
                    }
                }
            }
            // Non-null here because this call or an earlier one assigned it above.
            return instance!!
        }
    }
}
