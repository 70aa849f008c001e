/*
 * Signs a user in by one of three routes (phone with password or SMS code, a Weibo user id and
 * token, or a WeChat code) and sends each through the same chain. The first response's token is
 * saved as the refresh token and exchanged for an access token, which is also saved, and then the
 * user profile is fetched. Each public entry point wraps its work in safeApiCall, and the private
 * steps return the first non-success Result, so the later requests are skipped. The tokens live in
 * the shared local data source, which logout clears.
 */
package com.soltevik.android.core.feature.token.data

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource
import com.soltevik.android.core.data.service.TokenService
import com.soltevik.android.core.data.service.UserService
import com.soltevik.android.core.feature.token.data.model.RefreshTokenModel
import com.soltevik.android.core.feature.user.model.UserModel
import com.soltevik.android.core.utils.safeApiCall

import javax.inject.Inject

class LoginRemoteDataSource @Inject constructor(
    private val tokenLocalDataSource: AuthTokenLocalDataSource,
    private val tokenService: TokenService,
    private val userService: UserService
) {
    /**
     * Only clears the locally stored token data; no server request is made.
     */
    fun logout() {
        tokenLocalDataSource.clearData()
    }

    /**
     * Gives an empty string when no access token has been stored.
     */
    val accessToken: String get() = tokenLocalDataSource.accessToken ?: ""

    suspend fun requestRefreshTokenByWeibo(
        userId: String?,
        accessToken: String?,
        isBind: String?,
        agentCode: String?
    ): Result<UserModel> {
        // The message passed here belongs to the Weibo route; each public entry point passes its
        // own.
        return safeApiCall(
            { doWeiboRequest(userId, accessToken, isBind, agentCode) },
            "微博登录失败..."
        )
    }

    private suspend fun doWeiboRequest(
        userId: String?,
        accessToken: String?,
        isBind: String?,
        agentCode: String?
    ): Result<UserModel> {
        // Null arguments are sent as empty strings rather than left out.
        return tokenService.requestRefreshTokenByWeibo(userId ?: "", accessToken ?: "", isBind ?: "", agentCode ?: "")
            .let {
                thirdPartyLogin(it)
            }
    }

    private suspend fun thirdPartyLogin(response: BaseModel<RefreshTokenModel>): Result<UserModel> {
        return when (val result = Result.getResult(response)) {
            is Result.Success -> {
                // A success without data or token still stores an empty refresh token and sends it
                // on.
                val refreshToken = result.data?.token ?: ""
                // The refresh token is saved before the access-token request, so it stays stored
                // even if that request fails.
                tokenLocalDataSource.refreshToken = refreshToken
                requestAccessToken(refreshToken)
            }
            else -> {
                result as Result.Error
            }
        }
    }

    suspend fun requestRefreshTokenByWeChat(
        code: String?,
        isBind: String?,
        agentCode: String?
    ): Result<UserModel> {
        // This route passes an empty message to safeApiCall, unlike the phone and Weibo routes.
        return safeApiCall(
            { doWeChatRequest(code, isBind, agentCode) },
            ""
        )
    }

    private suspend fun doWeChatRequest(
        code: String?,
        isBind: String?,
        agentCode: String?
    ): Result<UserModel> {
        return tokenService.requestRefreshTokenByWeChat(code ?: "", isBind ?: "", agentCode ?: "").let {
            thirdPartyLogin(it)
        }
    }

    suspend fun login(phone: String?, password: String?, smsCode: String?): Result<UserModel> {
        return safeApiCall({ requestLogin(phone, password, smsCode) }, "Error logging in...")
    }

    private suspend fun requestLogin(
        phone: String?,
        password: String?,
        smsCode: String?
    ): Result<UserModel> {
        // Runs the same steps as thirdPartyLogin, written inline.
        return tokenService.login(phone ?: "", password ?: "", smsCode ?: "").let {
            when (val result = Result.getResult(it)) {
                is Result.Success -> {
                    val refreshToken = result.data?.token ?: ""
                    tokenLocalDataSource.refreshToken = refreshToken
                    requestAccessToken(refreshToken)
                }
                else -> {
                    result as Result.Error
                }
            }
        }
    }

    private suspend fun requestAccessToken(refreshToken: String): Result<UserModel> {
        return tokenService.requestAccessToken(refreshToken).let { response ->
            when (val result = Result.getResult(response)) {
                is Result.Success -> {
                    val accessModel = result.data
                    val accessToken = accessModel?.token ?: ""
                    // If the access request fails, the refresh token saved earlier remains and the
                    // stored access token keeps its previous value.
                    tokenLocalDataSource.accessToken = accessToken
                    requestUser()
                }
                else -> {
                    result as Result.Error
                }
            }
        }
    }

    /**
     * This is public, so callers can fetch the profile again with the tokens already stored; in
     * the login chain it runs inside the outer safeApiCall.
     */
    suspend fun requestUser(): Result<UserModel> {
        return safeApiCall(
            {
                userService.requestUser().let { response ->
                    Result.getResult(response)
                }
            },
            ""
        )
    }
}
