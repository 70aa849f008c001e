/*
 * Exposes four suspend requests to the art-home service. Each one runs its service call inside
 * safeApiCall, passes the response through Result.getResult, and supplies its own error text for
 * the failure case.
 */
package com.soltevik.android.core.feature.arthome

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.ArtHomeService
import com.soltevik.android.core.utils.safeApiCall
import javax.inject.Inject

class ArtHomeDataSource @Inject constructor(private val artHomeService: ArtHomeService) {

    suspend fun getArtHomeBanner() = safeApiCall(
        call = { Result.getResult(artHomeService.getArtHomeBanner()) },
        errorMessage = "获取艺术家居Banner数据失败..."
    )

    suspend fun brand(id: Long) = safeApiCall(
        call = { Result.getResult(artHomeService.brand(id)) },
        errorMessage = "获取家居品牌数据失败..."
    )

    suspend fun spaceDetail(id: Long) = safeApiCall(
        call = { Result.getResult(artHomeService.getSpaceDetail(id)) },
        errorMessage = "获取空间详情数据失败..."
    )

    /**
     * skip and row go straight to the service unchanged, with no range checking here.
     */
    suspend fun spaceList(skip: Int, row: Int) = safeApiCall(
        call = { Result.getResult(artHomeService.spaceList(skip, row)) },
        errorMessage = "获取空间列表数据失败..."
    )
}
