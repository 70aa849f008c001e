/*
 * Declares one Retrofit call that posts a DetailAddShopCartBean as the request body to BuyCart/Add
 * and emits a SubBaseStringResponse once subscribed.
 */
package com.soltevik.android.api.service.detail;

import com.soltevik.android.api.entity.detail.comment.DetailAddShopCartBean;
import com.soltevik.android.detail.bean.SubBaseStringResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DetailAddShopCartService {
    @POST("BuyCart/Add")
    Observable<SubBaseStringResponse> setToShopCart(@Body DetailAddShopCartBean addShopCartBean);
}
