/*
 * Wraps each ArtworkService request for scenes, frames, artwork details, recommendations, lists,
 * wish-list changes and browsing history in safeApiCall, together with a failure message. Most
 * calls hand the service response to Result.getResult. The wish-list add and remove calls instead
 * build the Result themselves from the response's succeed flag and msg. The class holds no state
 * beyond the injected service, so the calls need no particular order.
 */
package com.soltevik.android.core.feature.artwork

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.ArtworkService
import com.soltevik.android.core.utils.safeApiCall

import java.io.IOException

import javax.inject.Inject

class ArtworkRemoteDataSource @Inject constructor(
    private val artworkService: ArtworkService
) {
    suspend fun artworkScene(artworkId: Long) = safeApiCall({
        val resp = artworkService.artworkScene(artworkId)
        Result.getResult(resp)
    }, "获取作品场景失败...")

    suspend fun removeForWish(artworkId: Long) = safeApiCall({
        doRemoveForWish(artworkId)
    }, "将作品移除心愿单失败...")

    /**
     * Maps a successful response to Success(true) carrying the server msg, and a failed one to an
     * Error whose IOException holds that msg, so callers get the server's text either way.
     */
    private suspend fun doRemoveForWish(artworkId: Long): Result<Boolean> {
        val baseResp = artworkService.removeForWish(artworkId)
        return if (baseResp.succeed) {
            Result.Success(true, baseResp.msg)
        } else {
            Result.Error(IOException(baseResp.msg))
        }
    }

    suspend fun addToWish(artworkId: Long) = safeApiCall({
        doAddToWish(artworkId)
    }, "添加至心愿单失败...")

    /**
     * Same mapping as doRemoveForWish, applied to the add request.
     */
    private suspend fun doAddToWish(artworkId: Long): Result<Boolean> {
        val baseResp = artworkService.addToWish(artworkId)
        return if (baseResp.succeed) {
            Result.Success(true, baseResp.msg)
        } else {
            Result.Error(IOException(baseResp.msg))
        }
    }

    suspend fun frames(artworkId: Long) = safeApiCall({
        val resp = artworkService.frames(artworkId)
        Result.getResult(resp)
    }, "")

    suspend fun artwork(artworkId: Long, agentCode: String = "") = safeApiCall({
        val resp = artworkService.artwork(artworkId, agentCode)
        Result.getResult(resp)
    }, "获取作品数据详细失败...")

    suspend fun collectionRecommand() = safeApiCall({
        val resp = artworkService.collectinRecommand()
        Result.getResult(resp)
    }, "获取藏艺术首页推荐列表失败...")

    /**
     * The map goes to the service unchanged; its keys are not checked here.
     */
    suspend fun artworkList(mapParams: Map<String, Any>) = safeApiCall({
        val resp = artworkService.artworkList(mapParams)
        Result.getResult(resp)
    }, "获取列表作品数据失败...")

    suspend fun wishArtwork(mapParams: Map<String, Any>) = safeApiCall({
        val response = artworkService.wishArtwork(mapParams)
        Result.getResult(response)
    }, "心愿单数据获取失败...")

    suspend fun historyArtworks(page: Int) = safeApiCall({
        val resp = artworkService.historyArtworks(page)
        Result.getResult(resp)
    }, "获取浏览记录失败...")
}
