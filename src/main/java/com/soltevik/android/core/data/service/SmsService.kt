/*
 * Retrofit interface for sending and checking SMS verification codes by suspend POST.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import retrofit2.http.POST
import retrofit2.http.Path

interface SmsService {

    /**
     * The phone number goes in the path, URL-encoded; no body is sent.
     */
    @POST("VerificationCode/Phone/{phoneNumber}/Sms")
    suspend fun requestSmsCode(@Path("phoneNumber") phoneNumber: String): BaseModel<Int>

    /**
     * The code is a second path segment, so the check also sends no body.
     */
    @POST("VerificationCode/Phone/{phoneNumber}/Check/{code}")
    suspend fun verifySmsCode(@Path("phoneNumber") phoneNumber: String, @Path("code") smsCode: String): BaseModel<Any>
}
