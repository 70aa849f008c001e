/*
 * Requests an SMS code for a phone number and checks a code against it. Both the number and the
 * code travel in the URL path, not in a body, and each path value is URL-encoded by Retrofit.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.verificationcode.SmsBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VerificationCodeService {

    @POST("VerificationCode/Phone/{phoneNumber}/Sms")
    Observable<BaseEntity<SmsBean>> getSmsCode(@Path("phoneNumber") String phoneNumber);

    /**
     * 验证验证码
     */
    @POST("VerificationCode/Phone/{phoneNumber}/Check/{code}")
    Single<BaseEntity> verifySmsCode(@Path("phoneNumber") String phoneNumber, @Path("code") String code);

}
