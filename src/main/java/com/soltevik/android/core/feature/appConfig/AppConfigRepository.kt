/*
 * Gathers app configuration and advertisement data behind one shared instance. Remote calls pass
 * straight through to the remote data source, while the config fetch also keeps a local cached
 * copy that the ad-flag checks read. The current advertisement is held in memory and written to
 * local ad storage on each assignment, and it is restored from that storage when the instance is
 * built. Callers get the instance through getInstance, so the dependencies passed on later calls
 * are ignored once an instance exists.
 */
package com.soltevik.android.core.feature.appConfig

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.prefs.AdLocalDataSource
import com.soltevik.android.core.feature.appConfig.model.AdvertisementModel
import com.soltevik.android.core.feature.appConfig.model.AppConfigModel
import com.soltevik.android.core.feature.appConfig.model.NewVersionModel
import com.soltevik.android.core.feature.appConfig.model.PopupAdvertisementModel

class AppConfigRepository private constructor(
    private val appConfigRemoteDataResource: AppConfigRemoteDataResource,
    private val appConfigLocalDataResource: AppConfigLocalDataResource,
    private val adLocalDataSource: AdLocalDataSource
) {

    /**
     * The initializer sets the backing field directly, but every later assignment goes through the
     * setter, which also writes the value, null included, to adLocalDataSource.
     */
    var advertisement: AdvertisementModel? = null
        set(value) {
            field = value
            adLocalDataSource.setAd(value)
        }

    init {
        // This runs the setter, so the ad just read from local storage is also written back to it
        // during construction.
        advertisement = adLocalDataSource.getAd()
    }

    suspend fun advertisement(
    ) = appConfigRemoteDataResource.advertisement()

    suspend fun collectCooperativeGallery() =
        appConfigRemoteDataResource.collectCooperativeGallery()

    suspend fun popupAdvertisement() = appConfigRemoteDataResource.popupAdvertisement()

    suspend fun appConfig(): Result<AppConfigModel?> {
        val localAppConfigModels = appConfigLocalDataResource.queryAppConfig()
        var version = -1
        if (!localAppConfigModels.isNullOrEmpty()) {
            version = localAppConfigModels[0].version
        }
        // The remote result is returned unchanged whatever happens to the local cache below.
        val result = appConfigRemoteDataResource.appConfig(0)
        if (result is Result.Success) {
            val appConfigModel = result.data
            if (appConfigModel != null) {
                if (localAppConfigModels.isNullOrEmpty()) {
                    appConfigLocalDataResource.insertAppConfig(appConfigModel)
                } else {
                    val oldModel = localAppConfigModels[0]
                    // The cached row is replaced only when the remote version is strictly newer.
                    // For example, a cached version 3 with a remote version 5 is deleted and
                    // replaced, while a remote version of 3 or lower leaves the cache as it is.
                    // Only the first cached row is compared or removed.
                    if (oldModel.version < appConfigModel.version) {
                        appConfigLocalDataResource.deleteAppConfig(oldModel)
                        appConfigLocalDataResource.insertAppConfig(appConfigModel)
                    }
                }
            }
        }
        return result
    }

    /**广告配置是否开启，默认false*/
    suspend fun isEnableAdvertisement(): Boolean {
        val appConfigModels = appConfigLocalDataResource.queryAppConfig()
        // Only the cached config is read, so this returns false until appConfig has stored a
        // model.
        return if (appConfigModels.isNullOrEmpty()) false else appConfigModels[0].isAdvertisement
    }

    /**弹窗广告配置是否开启，默认false*/
    suspend fun isEnablePopupAdvertisement(): Boolean {
        val appConfigModels = appConfigLocalDataResource.queryAppConfig()
        return if (appConfigModels.isNullOrEmpty()) false else appConfigModels[0].isPopupAdvert
    }

    /**悬浮广告配置是否开启，默认false*/
    suspend fun isEnableFloatAdvertisment(): Boolean {
        val appConfigModels = appConfigLocalDataResource.queryAppConfig()
        return if (appConfigModels.isNullOrEmpty()) false else appConfigModels[0].isFloatAdvert
    }


    suspend fun androidNewVersion(versionNumber: Long) =
        appConfigRemoteDataResource.androidNewVersion(versionNumber)

    companion object {

        @Volatile
        private var instance: AppConfigRepository? = null

        fun getInstance(
            appConfigRemoteDataResource: AppConfigRemoteDataResource,
            appConfigLocalDataResource: AppConfigLocalDataResource,
            adLocalDataSource: AdLocalDataSource
        ): AppConfigRepository =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating separate instances.
                instance ?: AppConfigRepository(
                    appConfigRemoteDataResource,
                    appConfigLocalDataResource,
                    adLocalDataSource
                ).also { instance = it }
            }
    }
}
