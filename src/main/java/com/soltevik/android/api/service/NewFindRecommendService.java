/*
 * Reads the discovery page's recommended artworks by offset. It uses fixed skip and rows query
 * parameters in place of the query map that AppViewService.getRecommendArtWork takes for the same
 * path, and it returns a different result type.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.find.findnew.NewRecommendMoreBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

//发现页推荐作品
public interface NewFindRecommendService {
    @GET("AppView/Index/RecommendArtWork")
    Observable<NewRecommendMoreBean> getNewRecommend(@Query("skip") int skip, @Query("rows") int rows);
}
