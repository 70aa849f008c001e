/*
 * Declares the Retrofit GET calls for tokens: exchanging a refresh token for an access token, and
 * getting or renewing a refresh token directly, through Weibo or through a WeChat code. Every
 * parameter travels in the query string, so Retrofit URL-encodes each value and drops any that is
 * null.
 */
package com.soltevik.android.api.service.token;

import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.login.RefreshCodeBean;
import com.soltevik.android.api.entity.login.TokenBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TokenService {
    @GET("AccessToken")
    Observable<TokenBean> getAccessToken(@Query("refreshToken") String refreshToken);
    @GET("RefreshToken")
    Observable<BaseEntity<RefreshCodeBean>> getRefreshCode(@QueryMap Map<String, String> paramMap);
    @GET("RefreshToken/Refresh")
    Observable<BaseEntity<RefreshCodeBean>> refreshCode(@Query("refreshToken") String reRefreshCode);
    /**
     * isBind is sent as a string rather than a boolean, so the caller decides its exact text.
     */
    @GET("RefreshToken/ByWeiboCode")
    Observable<BaseEntity<RefreshCodeBean>> getWeiBoCode(@Query("userId") String userId,
                                                         @Query("accessToken") String accessToken,
                                                         @Query("isBind") String isBind,
                                                         @Query("agentCode") String aCode);

    @GET("RefreshToken/ByWeChatCode")
    Observable<BaseEntity<RefreshCodeBean>> loginByWeiXin(@Query("code") String code,
                                                          @Query("isBind") String isBind,
                                                          @Query("agentCode") String aCode);
}
