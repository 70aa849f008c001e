/*
 * Turns the SMS service's replies to code requests and code checks into Result values. Each public
 * suspend function passes a private call, with its own error message, to safeApiCall. The private
 * call awaits the service and maps the reply's succeed flag to a Result.
 */
package com.soltevik.android.core.feature.sms

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.SmsService
import com.soltevik.android.core.utils.safeApiCall
import java.io.IOException
import javax.inject.Inject

/**
 * 通过远程服务请求和校验短信验证码
 */
class SmsRemoteDataSource @Inject constructor(
        private val smsService: SmsService
) {

    /**
     * 请求短信验证码
     * @param phoneNumber 用户手机号码
     *
     * @return 是否获取短信验证码成功
     */
    suspend fun requestSmsCode(phoneNumber: String) =
            safeApiCall(call = { requestSms(phoneNumber) }, errorMessage = "Error, request sms code...")

    /**
     * 发送异步请求到服务器获取短信验证码
     * @param phoneNumber 用户手机号码
     *
     * @return 是否获取短信验证码成功
     */
    private suspend fun requestSms(phoneNumber: String): Result<Boolean> {
        val baseModel = smsService.requestSmsCode(phoneNumber)
        // A failed reply becomes Result.Error with the server's msg inside an IOException, so
        // callers read the reason from the exception message.
        return if (baseModel.succeed)
            Result.Success(true, baseModel.msg)
        else
            Result.Error(IOException(baseModel.msg))
    }

    /**
     * 校验短信验证码
     *
     * @param phoneNumber 用户手机号码
     * @param smsCode 短信验证码
     *
     * @return 是否验证通过
     */
    suspend fun verifySmsCode(phoneNumber: String, smsCode: String) =
            safeApiCall(call = { doVerifySms(phoneNumber, smsCode) }, errorMessage = "Error, 短信验证码 验证出错...")

    /**
     * 校验短信验证码
     *
     * @param phoneNumber 用户手机号码
     * @param smsCode 短信验证码
     *
     * @return 是否验证通过
     */
    private suspend fun doVerifySms(phoneNumber: String, smsCode: String): Result<Boolean> {
        val baseModel = smsService.verifySmsCode(phoneNumber, smsCode)
        // As in requestSms, Success always carries true, so the outcome lies in Success versus
        // Error, not in the Boolean.
        return if (baseModel.succeed)
            Result.Success(true, baseModel.msg)
        else
            Result.Error(IOException(baseModel.msg))
    }
}
