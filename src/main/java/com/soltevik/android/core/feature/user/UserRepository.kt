/*
 * Holds the current user and forwards account requests to the remote source. At construction it
 * registers as the local login store's listener. Each update from that store replaces the cached
 * user and then notifies the optional UserUpdateListener. isLogged and afterLogin read the cached
 * field, while isAnchor reads the store directly. getInstance creates one shared instance lazily.
 */
package com.soltevik.android.core.feature.user

import com.soltevik.android.core.data.prefs.LoginLocalDataSource
import com.soltevik.android.core.feature.user.model.RegisterPostModel
import com.soltevik.android.core.feature.user.model.ResetPasswordPostModel
import com.soltevik.android.core.feature.user.model.UserModel

class UserRepository(
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userLocalDataSource: LoginLocalDataSource
): LoginLocalDataSource.LocalDataListener {

    val isAnchor get() = userLocalDataSource.user?.isAnchor

    /**
     * Copied once from the store here; after that it follows the store only through update.
     */
    var user = userLocalDataSource.user

    init {
        userLocalDataSource.localDataListener = this
    }

    fun isLogged() = user != null

    /**
     * Runs exactly one callback, synchronously, chosen by whether user is null.
     */
    fun afterLogin(method: () -> Unit, unLoginMethod: () -> Unit) {
        if (isLogged()) {
            method.invoke()
        } else {
            unLoginMethod.invoke()
        }
    }

    suspend fun paySuccessVoucher(orderId: Long) = userRemoteDataSource.paySuccessVoucher(orderId)
    suspend fun validate() = userRemoteDataSource.validateAccount()
    suspend fun logoutAccount() = userRemoteDataSource.logoutAccount()
    suspend fun resetPassword(
        model: ResetPasswordPostModel
    ) = userRemoteDataSource.resetPassword(
        model = model
    )
    suspend fun register(
        registerPostModel: RegisterPostModel,
        verifyRegister: Boolean = false
    ) = userRemoteDataSource.register(
        registerPostModel = registerPostModel,
        verifyRegisted = verifyRegister
    )
    suspend fun isRegister(
        phone: String
    ) = userRemoteDataSource.isRegister(phone)

    /**
     * The field is set before the listener runs, so a listener that reads user sees the new value;
     * null means no user.
     */
    override fun update(user: UserModel?) {
        this.user = user
        userUpdateListener?.updateUser(user)
    }

    var userUpdateListener: UserUpdateListener? = null

    interface UserUpdateListener {
        fun updateUser(user: UserModel?)
    }

    companion object {

        /**
         * Volatile, so the unlocked read in getInstance sees an instance published by another
         * thread.
         */
        @Volatile private var instance: UserRepository? = null

        fun getInstance(
            remoteSource: UserRemoteDataSource,
            localDataSource: LoginLocalDataSource
        ) =
                instance ?: synchronized(this) {
                    // Rechecked under the lock so two racing callers cannot build two
                    // repositories; once one exists, later arguments are ignored.
                    instance ?: UserRepository(remoteSource, localDataSource).also { instance = it }
                }
    }
}
