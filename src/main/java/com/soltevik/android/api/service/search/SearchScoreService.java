package com.soltevik.android.api.service.search;

import com.soltevik.android.api.entity.search.SearchScaoreBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Posts a search-result score. The artwork id, keyword and score are all sent as path segments.
 */
public interface SearchScoreService {
    @POST("Artworks/{id}/Keyword/{keyword}/Score/{score}")
    Observable<SearchScaoreBean> postScore(@Path("id") long artworkId, @Path("keyword") String keyOrd,
                                           @Path("score") String score);
}
