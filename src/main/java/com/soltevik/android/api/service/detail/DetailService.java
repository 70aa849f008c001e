/*
 * Declares one Retrofit GET for Artworks/{id} that adds fromRecommend and agentCode as query
 * parameters; Retrofit leaves out a null agentCode.
 */
package com.soltevik.android.api.service.detail;

import com.soltevik.android.detail.bean.DetailBodyResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DetailService {


    @GET("Artworks/{id}")
    Observable<DetailBodyResponse> getDetail(@Path("id") String id, @Query("fromRecommend") boolean fromRecommend, @Query("agentCode") String agentCode);
}
