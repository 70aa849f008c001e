/*
 * Adds a User-Agent header and an Authorization header with the current access token to every
 * outgoing request, then passes it down the chain.
 */
package com.soltevik.android.core.network

import com.soltevik.android.core.BaseApplication
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource
import com.soltevik.android.core.utils.SystemUitls
import com.soltevik.android.core.utils.getVersionName
import okhttp3.Interceptor
import okhttp3.Response

class BaseInterceptor constructor(private val tokenLocalDataSource: AuthTokenLocalDataSource) :
    Interceptor {

    val versionName: String =
        "artshop.example/" + BaseApplication.application.getVersionName()

    /**
     * The leading spaces and the trailing slash here separate the parts once versionName,
     * systemVersion, systemModel and imei are joined in intercept.
     */
    private val systemVersion = " ${"Android/" + SystemUitls.systemVersion}"
    private val systemModel = " ${SystemUitls.systemModel}/"
    private val imei = SystemUitls.IMEI

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Read on every call rather than cached, so a change to the stored token reaches the next
        // request.
        val token = tokenLocalDataSource.accessToken
        val request =
            original.newBuilder().addHeader("User-Agent", "$versionName$systemVersion$systemModel$imei")
                .addHeader("Authorization", "SoltevikToken $token").build()
        return chain.proceed(request)
    }
}
