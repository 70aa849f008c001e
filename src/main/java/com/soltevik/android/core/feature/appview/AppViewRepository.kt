/*
 * Passes each data request straight to AppViewRemoteDataSource and returns its Result unchanged,
 * with no caching or mapping. The companion object holds one shared repository, created the first
 * time it is asked for.
 */
package com.soltevik.android.core.feature.appview

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.appview.model.TipInfoModel
import com.soltevik.android.core.feature.appview.model.collection.CollectionModel
import com.soltevik.android.core.feature.appview.model.index.IndexModel
import com.soltevik.android.core.feature.appview.model.original.OriginalModel
import com.soltevik.android.core.feature.appview.model.paint.PaintModel

class AppViewRepository(private val appViewRemoteDataResource: AppViewRemoteDataSource) {

    suspend fun tipInfo(): Result<TipInfoModel> {

        return appViewRemoteDataResource.tipInfo()
    }

    suspend fun collectionView(): Result<CollectionModel> {
        return appViewRemoteDataResource.collectionView()
    }

    suspend fun collectionIndexBigImage(): Result<String> {
        return appViewRemoteDataResource.collectionIndexBigImage()
    }

    suspend fun indexView(): Result<IndexModel> {
        return appViewRemoteDataResource.indexView()
    }

    suspend fun paintData(): Result<PaintModel> {
        return appViewRemoteDataResource.paint()
    }

    suspend fun originalData(): Result<OriginalModel> {
        return appViewRemoteDataResource.original()
    }

    companion object {

        @Volatile
        private var instance: AppViewRepository? = null

        /**
         * Only the call that creates the instance uses dataResource; later calls get the existing
         * repository and ignore the source they pass.
         */
        fun getInstance(dataResource: AppViewRemoteDataSource) =
            instance ?: synchronized(this) {
                instance ?: AppViewRepository(dataResource).also { instance = it }
            }
    }
}
