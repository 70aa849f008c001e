/*
 * Issues the anchor-side live requests through AnchorService and wraps each one in safeApiCall
 * along with a failure message for that operation. Most calls hand the service response straight
 * to Result.getResult. Closing a live instead goes through doClose, which turns the response's
 * succeed flag into a Result itself. The class keeps no state beyond the injected service, so its
 * calls have no required order.
 */
package com.soltevik.android.core.feature.live

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.AnchorService
import com.soltevik.android.core.feature.live.model.AnchorLiveModel
import com.soltevik.android.core.feature.live.model.LiveEndModel
import com.soltevik.android.core.feature.live.model.StartLiveModel
import com.soltevik.android.core.utils.safeApiCall

import javax.inject.Inject

/**
 * Describe:处理主播端请求
 */

class AnchorRemoteSource @Inject constructor(
    private val service: AnchorService
) {
    suspend fun createReplayUrl(liveId: Long): Result<String> {
        return safeApiCall({
            Result.getResult(service.createReplayUrl(liveId))
        }, "生成直播回放失败...")
    }

    suspend fun getAnchorLives(): Result<List<AnchorLiveModel>> {
        return safeApiCall({
            Result.getResult(service.getAnchorLives())
        }, "获取主播直播列表失败...")
    }

    suspend fun liveEndData(liveId: Long): Result<LiveEndModel> {
        return safeApiCall({
            Result.getResult(service.getLiveEndData(liveId))
        }, "获取直播统计数据失败...")
    }

    /**
     * Unlike the other calls, the Result here is built by doClose rather than Result.getResult.
     */
    suspend fun closeLive(liveId: Long): Result<Boolean> {
        return safeApiCall({
            doClose(liveId)
        }, "关闭直播失败...")
    }

    /**
     * Yields Success(true) with a success message when succeed is set and an Error otherwise, so a
     * Boolean result from here never holds false.
     */
    private suspend fun doClose(liveId: Long): Result<Boolean> {
        val model = service.closeLive(liveId)
        if (model.succeed) {
            return Result.Success(true, "关闭直播成功")
        }
        return Result.Error(Exception("关闭直播失败..."))
    }

    suspend fun startLive(liveId: Long): Result<StartLiveModel> =
        safeApiCall({
            Result.getResult(service.startLive(liveId))
        }, "开始直播失败...")

}
