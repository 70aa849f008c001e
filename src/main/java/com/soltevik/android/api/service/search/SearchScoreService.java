package com.soltevik.android.api.service.search;

import com.soltevik.android.api.entity.search.SearchScaoreBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Posts a search-result score. The artwork id, keyword and score are all sent as query parameters.
 */
public interface SearchScoreService {
    @POST("Artworks/{id}/Keyword/{keyword}/Score/{score}")
    Observable<SearchScaoreBean> postScore(@Query("id") long artworkId, @Query("keyword") String keyOrd,
                                           @Query("score") String score);
}
