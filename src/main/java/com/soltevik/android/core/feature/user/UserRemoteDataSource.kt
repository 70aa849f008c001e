/*
 * Wraps the user-related calls of `userService` (payment vouchers, account-cancellation check,
 * account deletion, password reset, registration and phone lookup) and turns each server reply
 * into a `Result`. Each public method hands a private or internal worker to `safeApiCall` together
 * with its own failure message. Workers read the reply's `succeed` flag and build either
 * `Result.Success` or `Result.Error`. Registration first asks whether the phone number is already
 * registered, unless the caller skips that check.
 */
package com.soltevik.android.core.feature.user

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.UserService
import com.soltevik.android.core.feature.user.model.RegisterPostModel
import com.soltevik.android.core.feature.user.model.ResetPasswordPostModel
import com.soltevik.android.core.feature.voucher.model.VoucherModel
import com.soltevik.android.core.utils.safeApiCall
import java.io.IOException
import javax.inject.Inject

class UserRemoteDataSource @Inject constructor(private val userService: UserService) {
    /**
     * 获取支付成功赠送的优惠券
     * */
    suspend fun paySuccessVoucher(orderId: Long): Result<List<VoucherModel>> = safeApiCall({
        val model = userService.paySuccessVoucher(orderId)
        Result.getResult(model)
    }, "获取支付成功赠送优惠券失败...")

    /**
     * 注销账户验证
     * */
    suspend fun validateAccount(): Result<Boolean> = safeApiCall({
        doValidate()
    }, "")

    /**
     * A successful check yields `true` with a fixed message, while a failed one carries the
     * server's `msg` as the error text.
     */
    private suspend fun doValidate(): Result<Boolean> {
        val model = userService.validete()
        return if (model.succeed) {
            Result.Success(true, "可以注销")
        } else {
            Result.Error(Exception(model.msg))
        }
    }

    /**
     * 注销账户
     * */
    suspend fun logoutAccount(): Result<Boolean> = safeApiCall({
        doLogout()
    }, "注销账户失败...")

    /**
     * On failure the server's `msg` is dropped and a fixed text is used.
     */
    private suspend fun doLogout(): Result<Boolean> {
        val model = userService.logoutAccount()
        return if (model.succeed) {
            Result.Success(true, "注销成功")
        } else {
            Result.Error(Exception("注销失败..."))
        }
    }

    /**
     * 重置密码
     * */
    suspend fun resetPassword(model: ResetPasswordPostModel): Result<Boolean> = safeApiCall({
        doReset(model)
    }, "重置密码出错...")

    /**
     * Unlike the other workers, this one returns the server's `msg` on success and wraps a failure
     * in an `IOException`.
     */
    private suspend fun doReset(model: ResetPasswordPostModel): Result<Boolean> {
        val result = userService.resetPassword(model)
        return if (result.succeed) {
            Result.Success(true, result.msg)
        } else {
            Result.Error(IOException(result.msg))
        }
    }

    /**
     * 注册
     * @param registerPostModel 注册model
     * @param verifyRegisted 为 true 时跳过已注册校验，默认否
     * */
    suspend fun register(
        registerPostModel: RegisterPostModel,
        verifyRegisted: Boolean = false
    ): Result<Boolean> = safeApiCall({
        doRegister(registerPostModel, verifyRegisted)
    }, "Error, register is failed...")

    /**
     * With `verifyRegisted` true, the lookup is skipped and registration is sent at once.
     */
    internal suspend fun doRegister(
        registerPostModel: RegisterPostModel,
        verifyRegisted: Boolean
    ): Result<Boolean> {
        if (verifyRegisted) {
            return requestRegister(registerPostModel)
        }
        val phone = registerPostModel.phone
        // This calls the public `isRegister`, so the lookup runs inside its own `safeApiCall`
        // wrapper.
        val result = isRegister(phone)
        // 已注册的手机号直接返回错误，否则继续注册
        return if (result is Result.Success) {
            // A lookup returning `true` stops registration, and the lookup's message becomes the
            // error text.
            if (result.data == true) {
                Result.Error(Exception(result.message))
            } else {
                requestRegister(registerPostModel)
            }
        } else {
            result as Result.Error
        }
    }

    /**
     * Sends the registration as given, with no check that the phone number is already in use.
     */
    internal suspend fun requestRegister(registerPostModel: RegisterPostModel): Result<Boolean> {
        val model = userService.register(registerPostModel)
        return if (model.succeed) {
            Result.Success(true, model.msg)
        } else {
            Result.Error(Exception(model.msg))
        }
    }

    /**
     * 手机号码是否已经注册
     * */
    suspend fun isRegister(phone: String): Result<Boolean> = safeApiCall({
        doIsRegister(phone)
    }, "Error, is register...")

    /**
     * Converts the server reply through `Result.getResult` and adds no mapping of its own.
     */
    internal suspend fun doIsRegister(phone: String): Result<Boolean> {
        val model = userService.isRegister(phone)
        return Result.getResult(model)
    }
}
