/*
 * Thin suspend wrapper that hands app-config models straight to AppConfigDao for local storage,
 * adding no caching or transformation of its own.
 */
package com.soltevik.android.core.feature.appConfig

import com.soltevik.android.core.data.database.AppConfigDao
import com.soltevik.android.core.feature.appConfig.model.AppConfigModel
import javax.inject.Inject

class AppConfigLocalDataResource @Inject constructor(
    private val appConfigDao: AppConfigDao
) {
    suspend fun insertAppConfig(appConfigModel: AppConfigModel) {
        appConfigDao.insert(appConfigModel)
    }

    suspend fun deleteAppConfig(appConfigModel: AppConfigModel) {
        appConfigDao.delete(appConfigModel)
    }

    /**
     * The return type is whatever AppConfigDao.query returns, inferred from the expression body.
     */
    suspend fun queryAppConfig() = appConfigDao.query()
}
