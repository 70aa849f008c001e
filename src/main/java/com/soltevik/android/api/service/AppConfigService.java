package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.BaseBean;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.cart.ShopCartAdBean;
import com.soltevik.android.api.entity.category.AdBean;
import com.soltevik.android.api.entity.category.Artist;
import com.soltevik.android.api.entity.category.FilterParams;
import com.soltevik.android.ui.model.ArtsWorks;
import com.soltevik.android.ui.model.OriginalArt;
import com.soltevik.android.api.entity.find.PhoneCallModel;
import com.soltevik.android.api.entity.main.FloatAdvertisementModel;
import com.soltevik.android.api.entity.main.PopupAdvertisementModel;
import com.soltevik.android.api.entity.my.setting.DefaultAvatarBean;
import com.soltevik.android.api.entity.vip.VipGoodBean;
import com.soltevik.android.api.entity.ADBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for app configuration. Paths have no leading slash, so they resolve against
 * the base URL's path; a leading "/" would resolve from the host root instead.
 */
public interface AppConfigService {

    /**
     * Returns the raw ResponseBody, so the caller parses it and must close it. The version is sent
     * as an int query parameter.
     */
    @GET("AppConfig")
    Observable<ResponseBody> getAppConfig(@Query("version") int version);

    /**
     * Retrofit encodes {type} as a path segment, so a "/" inside type is escaped rather than
     * adding a segment.
     */
    @GET("AppConfig/Query/Params/{type}")
    Observable<FilterParams> getQueryParams(@Path("type") String type);

    @GET("AppConfig/Query/Artists/{type}")
    Observable<Artist> getArtistList(@Path("type") String type);

    @GET("AppConfig/RecommndQueryParams")
    Observable<OriginalArt> getOriginalArt();

    // 按关键词查作品: the artwork query of ArtworksService.artworks with only a keyword
    @GET("Artworks")
    Observable<ArtsWorks> queryArtWorks(@Query("keyword") String keyword);

    //修改头像
    @GET("AppConfig/ArtistPhotos")
    Single<BaseEntity<List<DefaultAvatarBean>>> getDefaultArtistAvatar();

    /**
     * A POST with no body, unlike the GET reads around it.
     */
    @POST("SystemConfig/GetVipGoods")
    Observable<BaseBean<VipGoodBean>>  getVipGoods();

    //获取悬浮框广告信息
    @GET("AppConfig/FloatAdvertisement")
    Single<BaseEntity<FloatAdvertisementModel>> getFloatAdvertisement();

    /**
     * @param space 广告位
     * @return 数据类
     */
    @GET("AppConfig/Ad/{space}")
    Single<BaseEntity<List<AdBean>>> getAds(@Path("space") String space);

    //广告
    @GET("AppConfig/Advertisement")
    Single<BaseEntity<ADBean>> getAdvertisement();

    //客服电话
    @GET("AppConfig/Contact")
    Single<BaseEntity<PhoneCallModel>> getPhonenum();

    @GET("AppConfig/AppShoppingCartAd ")
    Observable<ShopCartAdBean> fetchShopCartAds();

    @GET("AppConfig/PopupAdvertisement")
    Single<BaseEntity<PopupAdvertisementModel>> getPopupAdvertisement();
}
