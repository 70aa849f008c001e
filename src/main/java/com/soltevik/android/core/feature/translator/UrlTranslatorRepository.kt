/*
 * Forwards tryToWeb calls unchanged to the remote data source through one shared instance.
 */
package com.soltevik.android.core.feature.translator

import com.soltevik.android.core.data.Result

class UrlTranslatorRepository private constructor(
    private val dataSource: UrlTranslatorRemoteDataSource
) {
    suspend fun tryToWeb(url: String): Result<String> {
        return dataSource.tryToWeb(url)
    }

    companion object {

        var INSTANCE: UrlTranslatorRepository? = null

        fun getInstance(dataSource: UrlTranslatorRemoteDataSource): UrlTranslatorRepository {
            // Rechecks INSTANCE under the lock so racing first callers create only one repository;
            // later calls ignore their dataSource argument.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: UrlTranslatorRepository(dataSource).also { INSTANCE = it }
            }
        }
    }
}
