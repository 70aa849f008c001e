/*
 * Retrofit calls for the order flow: previewing and creating orders, paying for an order or a VIP
 * purchase through Alipay or WeChat Pay, and reading delivery tracking. The Alipay calls return a
 * String in BaseEntity or a bare BaseEntity, while the WeChat calls return a WeChatBean.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.order.CreateOrderPostModel;
import com.soltevik.android.api.entity.order.PreviewOrderModel;
import com.soltevik.android.api.entity.order.PreviewOrderPostModel;
import com.soltevik.android.api.entity.order.express.ExpressInfoBean;
import com.soltevik.android.pay.bean.WeChatBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderService {

    /**
     * The configured converter serializes the map as the request body; commonWechatPay takes the
     * same wrapper form.
     */
    @POST("Order/Common/Alipay")
    Single<BaseEntity<String>> commonAliPay(@Body Map<String, Integer> orderIdWrapper);

    @POST("Order/Common/WechatPay")
    Single<BaseEntity<WeChatBean>> commonWechatPay(@Body Map<String, Integer> orderIdWrapper);

    @POST("Order/Create/Preview2")
    Single<BaseEntity<PreviewOrderModel>> previreOrder(@Body PreviewOrderPostModel body);


    /**
     * This has two overloads: with a VIP id it posts to the id path, and without one it posts to
     * the bare path. payWithWeChat is split the same way.
     */
    @POST("Order/BuyVip/Alipay/{id}")
    Observable<BaseEntity> payWithAliPay(@Path("id") long vipId);

    @POST("Order/BuyVip/Alipay")
    Observable<BaseEntity> payWithAliPay();

    //根据vipId 调微信支付
    @POST("Order/BuyVip/WechatPay/{id}")
    Observable<BaseEntity<WeChatBean>> payWithWeChat(@Path("id") long vipId);

    /**
     * The server's answer to order creation arrives as an Integer inside BaseEntity.
     */
    @POST("Order/Create2")
    Single<BaseEntity<Integer>> createOrder(@Body CreateOrderPostModel body);

    @POST("Order/BuyVip/WechatPay")
    Observable<BaseEntity<WeChatBean>> payWithWeChat();


    @GET("Order/Detail/{id}/ExpressInfo")
    Observable<ExpressInfoBean> getExpressInfo(@Path("id") long orderID);
}
