/*
 * Declares one Retrofit GET that puts the given id into the Artworks/{id}/Frames path and emits a
 * HuaKuangResponse.
 */
package com.soltevik.android.api.service.detail;

import com.soltevik.android.detail.bean.HuaKuangResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DetailFrameService {

    @GET("Artworks/{id}/Frames")
    Observable<HuaKuangResponse> getDetailFrame(@Path("id") String id);
}
