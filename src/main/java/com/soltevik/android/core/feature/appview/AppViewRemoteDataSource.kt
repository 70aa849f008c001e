/*
 * Fetches the data for several views from AppViewService and returns each as a Result. Every
 * method has the same shape: the service call runs inside safeApiCall along with a Chinese message
 * naming the request, and Result.getResult turns the response into the returned Result. The
 * methods share no state and can be called in any order.
 */
package com.soltevik.android.core.feature.appview

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.AppViewService
import com.soltevik.android.core.feature.appview.model.TipInfoModel
import com.soltevik.android.core.feature.appview.model.collection.CollectionModel
import com.soltevik.android.core.feature.appview.model.index.IndexModel
import com.soltevik.android.core.feature.appview.model.original.OriginalModel
import com.soltevik.android.core.feature.appview.model.paint.PaintModel
import com.soltevik.android.core.utils.safeApiCall
import javax.inject.Inject

/**
 * 数据远程数据逻辑层
 */
class AppViewRemoteDataSource @Inject constructor(private val appViewService: AppViewService) {

    suspend fun tipInfo(
    ): Result<TipInfoModel> {
        // The request is passed as a lambda, so the service call is made inside safeApiCall rather
        // than before it; the second argument is the message tied to this request.
        return safeApiCall({
            Result.getResult(appViewService.tipInfo())
        }, "获取首页提示信息失败...")
    }

    suspend fun collectionView(
    ): Result<CollectionModel> {
        return safeApiCall({
            Result.getResult(appViewService.majorCollect())
        }, "获取名作收藏数据失败...")
    }

    suspend fun collectionIndexBigImage(
    ): Result<String> {
        return safeApiCall({
            Result.getResult(appViewService.collectionIndexImage())
        }, "获取藏艺术首页大图失败...")
    }

    suspend fun indexView(): Result<IndexModel> {
        return safeApiCall({
            Result.getResult(appViewService.indexView())
        }, "获取首页数据出错...")
    }

    suspend fun paint():Result<PaintModel> {
        return safeApiCall({
            Result.getResult(appViewService.paint())
        }, "获取造艺数据出错...")
    }

    suspend fun original():Result<OriginalModel> {
        return safeApiCall({
            Result.getResult(appViewService.original())
        }, "获取潜力收藏数据出错...")
    }

}
