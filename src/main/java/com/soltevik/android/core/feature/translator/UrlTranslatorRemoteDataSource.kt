/*
 * Calls UrlTranslatorService.tryToWeb for a URL, converts the response with Result.getResult, and
 * runs both inside safeApiCall, returning a Result of String.
 */
package com.soltevik.android.core.feature.translator

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.UrlTranslatorService
import com.soltevik.android.core.utils.safeApiCall
import javax.inject.Inject

class UrlTranslatorRemoteDataSource @Inject constructor(private val service: UrlTranslatorService) {

    suspend fun tryToWeb(url: String): Result<String> = safeApiCall({
        val result = service.tryToWeb(url)
        Result.getResult(result)
    }, "")
}
