/*
 * Retrofit interface for obtaining tokens: three sign-in GETs return a RefreshTokenModel and one
 * GET returns an AccessTokenModel for a given refresh token string, each inside BaseModel.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.token.data.model.AccessTokenModel
import com.soltevik.android.core.feature.token.data.model.RefreshTokenModel
import retrofit2.http.GET
import retrofit2.http.Query

interface TokenService {

    /**
     * password and verifycode default to empty strings, which are still sent as empty query values
     * because Retrofit drops only nulls.
     */
    @GET("RefreshToken")
    suspend fun login(
        @Query("account") account: String,
        @Query("password") password: String = "",
        @Query("verifycode") verifycode: String = ""
    ): BaseModel<RefreshTokenModel>

    /**
     * isBind is passed as a String and sent unchanged as query text.
     */
    @GET("RefreshToken/ByWeChatCode")
    suspend fun requestRefreshTokenByWeChat(
        @Query("code") code: String,
        @Query("isBind") isBind: String,
        @Query("agentCode") agentCode: String
    ): BaseModel<RefreshTokenModel>

    @GET("RefreshToken/ByWeiboCode")
    suspend fun requestRefreshTokenByWeibo(
        @Query("userId") userId: String,
        @Query("accessToken") accessToken: String,
        @Query("isBind") isBind: String,
        @Query("agentCode") agentCode: String
    ): BaseModel<RefreshTokenModel>

    @GET("AccessToken")
    suspend fun requestAccessToken(@Query("refreshToken") refreshToken: String): BaseModel<AccessTokenModel>

}
