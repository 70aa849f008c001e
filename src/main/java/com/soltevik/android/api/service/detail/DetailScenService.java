/*
 * Declares one Retrofit GET for Artworks/{id}/Scenes, with the id string in the path, emitting a
 * LifeSceneResponse.
 */
package com.soltevik.android.api.service.detail;

import com.soltevik.android.detail.bean.LifeSceneResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DetailScenService {

    @GET("Artworks/{id}/Scenes")
    Observable<LifeSceneResponse> getScen(@Path("id") String id);
}
