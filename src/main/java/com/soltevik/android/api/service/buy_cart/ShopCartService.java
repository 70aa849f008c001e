/*
 * Declares the Retrofit endpoints for the shopping cart: fetching the cart in two response shapes,
 * updating quantities, deleting items, and listing or adding gifts. Each method returns an RxJava
 * Observable or Single, so no request is sent until a caller subscribes.
 */
package com.soltevik.android.api.service.buy_cart;

import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.cart.CartBean;
import com.soltevik.android.api.entity.cart.GiftBean;
import com.soltevik.android.api.entity.cart.GiftModel;
import com.soltevik.android.api.entity.cart.NewShopCartBean;
import com.soltevik.android.api.entity.cart.ShopCartDeletedBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShopCartService {

    @GET("BuyCart")
    Observable<NewShopCartBean> fetchShopCartList();

    @GET("BuyCart/GetCartList")
    Single<BaseEntity<List<List<CartBean>>>> getCartList();

    @POST("BuyCart/Update")
    Observable<BaseEntity> update(@Body Map<String, Long> params);

    @POST("BuyCart/Delete")
    Observable<ShopCartDeletedBean> deletedList(@Body List<Long> data);

    /**
     * Both arguments are placed in the URL path, so id 12 and amount 3 request
     * BuyCart/12/GetArtworkGifts/3.
     */
    @POST("BuyCart/{id}/GetArtworkGifts/{amount}")
    Single<BaseEntity<List<GiftBean>>> getGiftListData(@Path("id") long id, @Path("amount") int amount);

    @POST("BuyCart/AddActivityGift")
    Single<BaseEntity> addActivityGift(@Body GiftModel giftModel);
}
