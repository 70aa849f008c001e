/*
 * Retrofit interface for account calls: registration, password reset, a registration check by
 * phone, the current user, logout, logout validation and vouchers granted after payment, each a
 * suspend call returning BaseModel.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.user.model.RegisterPostModel
import com.soltevik.android.core.feature.user.model.ResetPasswordPostModel
import com.soltevik.android.core.feature.user.model.UserModel
import com.soltevik.android.core.feature.voucher.model.VoucherModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * GET and POST share the Users path for reading the user and registering. isRegister and
 * paySuccessVoucher put their argument into the path, and the parameterless POSTs go out with an
 * empty body.
 */
interface UserService {
    /** 用户注册 */
    @POST("Users")
    suspend fun register(@Body user: RegisterPostModel): BaseModel<Any>

    /** 重置密码 */
    @POST("Users/ResetPassword")
    suspend fun resetPassword(@Body model: ResetPasswordPostModel): BaseModel<Any>

    /** 判断手机账号是否已经注册 */
    @GET("Users/{phone}/IsReg")
    suspend fun isRegister(@Path("phone") phone: String): BaseModel<Boolean>

    /** 获取用户信息 */
    @GET("Users")
    suspend fun requestUser(): BaseModel<UserModel>

    /** 退出登陆 */
    @POST("Users/UserLogout")
    suspend fun logoutAccount(): BaseModel<Any>

    /** 校验账号的在线状态 */
    @POST("Users/ValidateLogout")
    suspend fun validete(): BaseModel<Any>

    /** 获取支付成功之后赠送的代金券 */
    @POST("Users/GetPaySuccessVouchers/{orderId}")
    suspend fun paySuccessVoucher(@Path("orderId") orderId: Long): BaseModel<List<VoucherModel>>
}
