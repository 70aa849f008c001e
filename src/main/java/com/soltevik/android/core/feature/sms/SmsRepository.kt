package com.soltevik.android.core.feature.sms

import com.soltevik.android.core.data.Result

/**
 * 短信验证码模块的数据仓库
 * SmsRepository is sourced from the remote data source.
 */
class SmsRepository(private val smsDataSource: SmsRemoteDataSource) {

    companion object {
        @Volatile private var INSTANCE: SmsRepository? = null

        /**
         * Once an instance exists, later calls return it and ignore the data source they pass.
         */
        fun getInstance(smsRemoteDataSource: SmsRemoteDataSource): SmsRepository {
            return INSTANCE ?: synchronized(this) {
                // Rechecked under the lock so racing threads cannot both build one; @Volatile lets
                // the unlocked read above see the write.
                INSTANCE
                        ?: SmsRepository(smsRemoteDataSource).also { INSTANCE = it }
            }
        }
    }

    /**
     * 请求短信验证码
     * @param phoneNumber 用户手机号码
     *
     * @return 是否获取短信验证码成功
     */
    suspend fun requestSmsCode(phoneNumber: String): Result<Boolean> {
        return smsDataSource.requestSmsCode(phoneNumber)
    }

    /**
     * 校验短信验证码
     * @param phoneNumber 用户手机号码
     * @param smsCode 短信验证码
     *
     * @return 是否验证通过
     */
    suspend fun verifySmsCode(phoneNumber: String, smsCode: String): Result<Boolean> {
        return smsDataSource.verifySmsCode(phoneNumber, smsCode)
    }
}
