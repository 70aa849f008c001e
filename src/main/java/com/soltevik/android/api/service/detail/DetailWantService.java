/*
 * Declares two Retrofit POST calls that like or unlike an artwork by numeric id, each emitting a
 * SubBaseResponse when subscribed.
 */
package com.soltevik.android.api.service.detail;

import com.soltevik.android.framework.bean.SubBaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DetailWantService {

    @POST("Artworks/{id}/Like")
    Observable<SubBaseResponse> want(@Path("id") long id);
    @POST("Artworks/{id}/UnLike")
    Observable<SubBaseResponse> unWant(@Path("id") long id);

}
