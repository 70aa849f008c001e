/*
 * Gives callers the one stored app configuration by asking the Room DAO for the id-1 row and
 * unwrapping the list it returns.
 */
package com.soltevik.android.core.data.database

import com.soltevik.android.core.feature.appConfig.model.AppConfigModel
import javax.inject.Inject

class DatabaseDataSource @Inject constructor (private val database: SoltevikDatabase) {

    suspend fun queryConfig() : AppConfigModel? {
        val queryResult: List<AppConfigModel>? = database.appConfigDao().query()
        // A null or empty list maps to null; otherwise the first element is returned.
        return if (queryResult.isNullOrEmpty()) null else queryResult[0]
    }

    companion object {

        private var instance : DatabaseDataSource? = null

        fun getInstance(database: SoltevikDatabase) : DatabaseDataSource {
            return instance ?: synchronized(this) {
                instance ?: DatabaseDataSource(database).also {
                    instance = it
                }
            }
        }
    }
}
