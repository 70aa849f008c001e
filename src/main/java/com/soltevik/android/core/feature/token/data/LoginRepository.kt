/*
 * Keeps the signed-in UserModel in memory and mirrors it to LoginLocalDataSource, loading the
 * stored copy once on construction. The password, SMS, WeChat, Weibo and user-refresh calls all go
 * through LoginRemoteDataSource and store the user through setLoggedInUser only on a Success with
 * non-null data. logout clears both stores and posts a LoginEvent, while loginWeb turns the stored
 * config and access token into a web login URL. A single shared instance comes from getInstance.
 */
package com.soltevik.android.core.feature.token.data

import android.net.Uri
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.database.DatabaseDataSource
import com.soltevik.android.core.data.prefs.LoginLocalDataSource
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.feature.user.model.UserModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.wechat.WeChatManager

/**
 * Class that requests authentication and user information from the remote data source and
 * maintains an in-memory cache of login status and user credentials information.
 */

class LoginRepository(
    private val localDataSource: LoginLocalDataSource,
    private val remoteDataSource: LoginRemoteDataSource,
    private val weChatManager: WeChatManager,
    private val databaseDataSource: DatabaseDataSource
) {

    /**
     * 当前登录用户，缓存在内存中，并同步保存到本地数据源。
     */
    var user: UserModel? = null
        /**
         * Only setLoggedInUser, logout and init write this, so the memory copy and the local store
         * change together.
         */
        private set

    val isLoggedIn: Boolean
        get() = user != null

    val isAnchor: Boolean
        get() = user?.isAnchor?: false

    init {
        // Restores a user saved by an earlier setLoggedInUser, so isLoggedIn can be true at once.
        user = localDataSource.user
    }

    /**
     * Runs exactly one callback; when logged out it also opens the welcome screen through
     * ARouterManager.
     */
    fun afterLoggedIn(method: () -> Unit, unLoginMethod: () -> Unit): Boolean {
        if (isLoggedIn) {
            method.invoke()
        } else {
            unLoginMethod.invoke()
            ARouterManager.Login.startWelcome()
        }
        // Read again after the callbacks run, so it reflects any login state they changed.
        return isLoggedIn
    }

    suspend fun requestUser() {
        val result = remoteDataSource.requestUser()
        // Errors and null data leave the cached user unchanged.
        if (result is Result.Success && result.data != null) {
            setLoggedInUser(result.data)
        }
    }

    /**
     * 将用户从这个数据源和内存缓存中注销
     */
    fun logout() {
        // A logged-out repository does nothing here, so no second logout event is posted.
        if (user != null) {
            user = null
            localDataSource.logout()
            remoteDataSource.logout()

            EventManager.LoginEvent.postLogin(EventManager.LoginEvent(false))
        }
    }

    suspend fun loginWeb(targetUrl: String?, webLogin: Boolean): Result<Pair<Boolean, String?>> {
        val model = databaseDataSource.queryConfig()
        val token = remoteDataSource.accessToken

        // This check comes after the config query and token read, and it returns the target
        // unchanged with true.
        if (webLogin) {
            return Result.Success(Pair(true, targetUrl), "")
        }

        // With no stored config the final return gives false and the unchanged target.
        model?.let {
            val mainSiteLoginUrl = it.mainSiteLoginUrl
            val uri = Uri.parse(targetUrl)
            // With config URL M, token t and target "a b", the built URL is
            // M?token=t&returnurl=a%20b.
            val path = uri.path
            // 目标已是登录回跳地址时不再拼接主站登录链接
            val loginUrl = if (path != "/SessionWriteable/AppLoginReturn") {
                "$mainSiteLoginUrl?token=$token&returnurl=${Uri.encode(targetUrl)}"
            } else {
                ""
            }

            // A null or empty token gives false with the original target, even when a URL was
            // built.
            return if (token.isNullOrEmpty()) Result.Success(Pair(false, targetUrl), "") else Result.Success(
                Pair(true, loginUrl), ""
            )
        }
        return Result.Success(Pair(false, targetUrl), "")
    }

    suspend fun login(phone: String?, password: String? = "", smsCode: String? = ""): Result<UserModel> {
        val result = remoteDataSource.login(phone, password, smsCode)
        if (result is Result.Success && result.data != null) {
            setLoggedInUser(result.data)
        }
        return result
    }

    fun wxLogin(): Result<String> {
        // Success only means weChatManager.login() returned true, so no user is stored by this
        // call.
        if (weChatManager.login()) {
            return Result.Success("", "")
        }
        return Result.Error(Exception("未安装微信..."))
    }

    suspend fun requestRefreshToken(code: String?, isBand: String?, agentCode: String?): Result<UserModel> {
        val result = remoteDataSource.requestRefreshTokenByWeChat(code, isBand, agentCode)
        if (result is Result.Success && result.data != null) {
            setLoggedInUser(result.data)
        }
        return result
    }

    suspend fun requestWeiBoRefreshToken(
        userId: String?, accessToken: String?,
        isBind: String?, agentCode: String?
    ): Result<UserModel> {

        val result = remoteDataSource.requestRefreshTokenByWeibo(userId, accessToken, isBind, agentCode)
        if (result is Result.Success && result.data != null) {
            setLoggedInUser(result.data)
        }
        return result
    }

    /**
     * Sets the memory copy first, then persists it through the local source's user property.
     */
    private fun setLoggedInUser(userModel: UserModel) {
        this.user = userModel
        localDataSource.user = userModel
    }


    companion object {

        @Volatile
        private var instance: LoginRepository? = null

        /**
         * Uses double-checked locking on the volatile field, and later calls ignore their
         * arguments.
         */
        fun getInstance(
            localDataSource: LoginLocalDataSource,
            remoteDataSource: LoginRemoteDataSource,
            weChatManager: WeChatManager,
            databaseDataSource: DatabaseDataSource
        ) =
            instance ?: synchronized(this) {
                instance ?: LoginRepository(localDataSource, remoteDataSource, weChatManager, databaseDataSource)
                    .also { instance = it }
            }
    }
}
