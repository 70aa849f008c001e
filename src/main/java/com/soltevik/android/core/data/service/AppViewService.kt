/*
 * Retrofit interface for home-screen and section view data; each suspend GET takes no arguments
 * and returns its model wrapped in BaseModel.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.appview.model.TipInfoModel
import com.soltevik.android.core.feature.appview.model.collection.CollectionModel
import com.soltevik.android.core.feature.appview.model.index.IndexModel
import com.soltevik.android.core.feature.appview.model.original.OriginalModel
import com.soltevik.android.core.feature.appview.model.paint.PaintModel
import retrofit2.http.GET

/**
 * Paths mix two prefixes, AppView and Collects, both resolved against the Retrofit base URL;
 * collectionIndexImage returns only a String, while the other methods return dedicated models.
 */
interface AppViewService {

    /** 获取作品原作页 */
    @GET("AppView/Original")
    suspend fun original(): BaseModel<OriginalModel>

    /** 拍卖专场首页 */
    @GET("Collects/MajorCollect")
    suspend fun majorCollect(): BaseModel<CollectionModel>

    /** 复制专场首页 */
    @GET("AppView/Index/NewPrint")
    suspend fun paint(): BaseModel<PaintModel>

    /** 获取专场大图 */
    @GET("Collects/IndexBigImg")
    suspend fun collectionIndexImage(): BaseModel<String>

    /** 首页 */
    @GET("AppView/Index/New3")
    suspend fun indexView(): BaseModel<IndexModel>

    /** 订单提示 */
    @GET("AppView/Index/TipInfos")
    suspend fun tipInfo(): BaseModel<TipInfoModel>
}
