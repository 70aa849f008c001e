/*
 * Fetches app configuration, advertisements, a gallery list and new-version info from
 * AppConfigService as suspend calls. Each method wraps the service response in Result.getResult
 * and passes that lambda to safeApiCall with its own error message, so callers get a typed Result
 * instead of a raw service response.
 */
package com.soltevik.android.core.feature.appConfig

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.AppConfigService
import com.soltevik.android.core.feature.appConfig.model.AdvertisementModel
import com.soltevik.android.core.feature.appConfig.model.AppConfigModel
import com.soltevik.android.core.feature.appConfig.model.NewVersionModel
import com.soltevik.android.core.feature.appConfig.model.PopupAdvertisementModel
import com.soltevik.android.core.utils.safeApiCall
import javax.inject.Inject

class AppConfigRemoteDataResource @Inject constructor(
    private val appConfigService: AppConfigService
) {
    suspend fun advertisement(): Result<AdvertisementModel> {
        return safeApiCall(call = { Result.getResult(appConfigService.advertisement()) }, errorMessage = "广告获取失败...")
    }

    suspend fun popupAdvertisement(): Result<PopupAdvertisementModel> {
        return safeApiCall(call = { Result.getResult(appConfigService.popupAdvertisement()) }, errorMessage = "获取弹窗广告失败...")
    }

    suspend fun collectCooperativeGallery(): Result<List<String>> {
        return safeApiCall(call = { Result.getResult(appConfigService.collectCooperativeGallery()) }, errorMessage = "")
    }

    /**
     * The version argument is forwarded unchanged to the service request.
     */
    suspend fun appConfig(version: Int): Result<AppConfigModel> {
        return safeApiCall(call = { Result.getResult(appConfigService.appConfig(version)) }, errorMessage = "获取配置信息失败...")
    }

    /**
     * versionNumber is a Long here, unlike the Int version taken by appConfig, and is also passed
     * through as given.
     */
    suspend fun androidNewVersion(versionNumber: Long): Result<NewVersionModel> {
        return safeApiCall(call = { Result.getResult(appConfigService.androidNewVersion(versionNumber)) }, errorMessage = "获取Android新版本失败...")
    }
}
