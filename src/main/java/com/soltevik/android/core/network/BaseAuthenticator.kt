/*
 * Handles OkHttp authentication challenges by swapping the stored refresh token for a new access
 * token through a Retrofit TokenService that is built lazily. It stores the new token and retries
 * the failed request with an updated Authorization header. It gives up after one retry. It sends
 * the user to the welcome screen when no refresh token is stored or when the refresh call does not
 * succeed.
 */
package com.soltevik.android.core.network

import com.soltevik.android.core.BaseApplication
import com.soltevik.android.core.feature.token.data.model.AccessTokenModel
import com.soltevik.android.core.data.service.TokenService
import com.soltevik.android.core.router.ARouterManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BaseAuthenticator constructor(private val gsonConverterFactory: GsonConverterFactory) :
    Authenticator {

    /**
     * Built on first use. The base URL comes from the soltevik.api system property when that is
     * set, otherwise from the built-in default, and 2.0/api/ is appended to it.
     */
    private val tokenService: TokenService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("soltevik.api", "https://openapi.artshop.example/") + "2.0/api/")
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(TokenService::class.java)
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Counts this response plus every earlier response in the retry chain
        fun responseCount(response: Response): Int {
            var result = 1
            var r = response.priorResponse
            while (r != null) {
                result++
                r = r.priorResponse
            }
            return result
        }
        // A count of 2 means this response already answers a retried request. Returning null stops
        // OkHttp from retrying, so the failed response reaches the caller.
        if (responseCount(response) >= 2) {
            return null
        }
        val token = BaseApplication.coreComponent().provideAuthToken().refreshToken
        if (token.isNullOrEmpty()) {
            ARouterManager.Login.startWelcome()
            return null
        }
        // Blocks the calling thread until the refresh call finishes, because authenticate must
        // hand back the retry request or null directly.
        return runBlocking {
            val model = tokenService.requestAccessToken(token)
            if (model.succeed) {
                val accessTokenModel = model.body as AccessTokenModel?
                BaseApplication.coreComponent().provideAuthToken().accessToken = accessTokenModel?.token ?: ""
                return@runBlocking response.request.newBuilder()
                    .header("Authorization", "SoltevikToken ${accessTokenModel?.token ?: ""}")
                    .build()
            }
            // Posts the navigation to the main dispatcher. runBlocking still waits for this child
            // coroutine to finish before it returns null.
            launch(Dispatchers.Main) {
                ARouterManager.Login.startWelcome()
            }
            return@runBlocking null
        }
    }
}
