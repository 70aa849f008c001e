/*
 * Declares one Retrofit POST that sends the app URL string as the request body and emits a
 * SubBaseBodyResponse.
 */
package com.soltevik.android.api.service.detail;

import com.soltevik.android.framework.callback.SubBaseBodyResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DetailGetShareService {
    @POST("UrlTranslator/Try2Web")
    Observable<SubBaseBodyResponse> getShare(@Body String appUrl);
}
