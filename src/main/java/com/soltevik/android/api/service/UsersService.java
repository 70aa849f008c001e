/*
 * Retrofit calls for the signed-in user's account: profile, logout, VIP code exchange and trials,
 * vouchers, unbinding WeChat or Weibo, avatar upload, cart recommendations and share points. Most
 * calls return BaseEntity, and several declare no payload type; the voucher calls return
 * VouchersBean directly. fetchVouchersList is overloaded: the POST form sends a list of
 * GoodsParamModel as the body, and the GET form sends nothing. Each request runs when its
 * Observable or Single is subscribed.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.cart.ShopCartRecommendBean;
import com.soltevik.android.api.entity.my.setting.UserInfoBean;
import com.soltevik.android.api.entity.vouchers.GoodsParamModel;
import com.soltevik.android.api.entity.vouchers.VipVoucherBean;
import com.soltevik.android.api.entity.vouchers.VouchersBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UsersService {

    @GET("Users")
    Observable<BaseEntity<UserInfoBean>> fetchUserInfo();



    /**
     * Returns a Single, so the caller gets exactly one success or one error.
     */
    @POST("Users/UserLogout")
    Single<BaseEntity> logout();

    /**
     * 兑换会员
     */
    @POST("Users/VipCode/{code}")
    Observable<BaseEntity> exchangeVip(@Path("code") String code);



    /**
     * 获取vip代金券信息
     */
    @POST("Users/GetVipVoucherInfo")
    Observable<BaseEntity<VipVoucherBean>> getVipVoucherInfo();

    //检查会员免费作品
    @POST("Users/CheckFreeArtworkForVip")
    Observable<BaseEntity> checkFreeArtworkForVip();
    /**
     * 兑换方法
     */
    @POST("Users/{addressId}/PresentFreeArtworkForVip")
    Observable<BaseEntity<Integer>> vipFreeArtwork(@Path("addressId") long addressId);

    /**
     * orderId fills {orderId} in the path, and the result is a list of VipVoucherBean inside
     * BaseEntity.
     */
    @POST("Users/GetPaySuccessVouchers/{orderId}")
    Observable<BaseEntity<List<VipVoucherBean>>> paySuccessVouchers(@Path("orderId")long orderId);

    /**
     * 解绑微信
     */
    @POST("Users/RemoveWeChat")
    Observable<BaseEntity> unbandWeiXin();

    /**
     * 解绑微博
     */
    @POST("Users/RemoveWeibo")
    Observable<BaseEntity> unbandWeiBo();

    /**
     *  VIP 7天
     */
    @POST("Users/Give7DaysVip")
    Observable<BaseEntity> vipSevenDays();

    //领取运费代金券
    @POST("Users/FreightVouchers")
    Observable<VouchersBean> fetchFreightVouchers();

    //获取优惠券vouchersList
    @POST("Users/Vouchers")
    Observable<VouchersBean> fetchVouchersList(@Body List<GoodsParamModel> body);

    //获取优惠券
    @GET("Users/Vouchers")
    Observable<VouchersBean> fetchVouchersList();

    //修改头像
    @POST("Users/PhotoPath")
    Single<BaseEntity> submitAvatar(@Body String photoPath);

    /**
     * 获取购物车推荐商品列表
     */
    @GET("Users/Recommend/Artworks")
    Single<BaseEntity<List<ShopCartRecommendBean>>> fetchRecommendArtworks();

    //分享成功后的更新积分
    @POST("Users/Shared")
    Single<BaseEntity> updateScoreWithShare();
}
