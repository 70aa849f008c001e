/*
 * Fetches newly listed artworks one window at a time.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.NewArtworkBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

//最新出品
public interface NewArtworksService {
    /**
     * skip and rows go out as query parameters, e.g. skip=20&rows=10 for the third page of ten.
     */
    @GET("Artworks/News")
    Observable<NewArtworkBean> getAppConfig(@Query("skip") int skip, @Query("rows") int rows);

}
