/*
 * Declares a Retrofit POST that sends a string as the request body and emits one wrapped string
 * result.
 */
package com.soltevik.android.api.service

import com.soltevik.android.api.entity.BaseEntity

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface TranslateService {
    @POST("UrlTranslator/Try2AppForAndroid")
    fun tryToApp(@Body model: String): Single<BaseEntity<String>>
}
