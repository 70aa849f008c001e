/*
 * Posts a URL string as the body and returns a String inside BaseModel; how that body is encoded
 * depends on the Retrofit converter.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import retrofit2.http.Body
import retrofit2.http.POST

interface UrlTranslatorService {
    /** TryToWeb 返回拍卖页面Web 端链接 */
    @POST("UrlTranslator/Try2Web")
    suspend fun tryToWeb(@Body url: String): BaseModel<String>
}
