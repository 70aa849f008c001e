/*
 * Retrofit calls for the AppView pages behind the discovery and home screens: paged lists, the
 * original-art and new-print sections, recommended artworks and tip notices.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.BaseBean;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.find.DanaListBean;
import com.soltevik.android.api.entity.find.SpecialListBean;
import com.soltevik.android.api.entity.find.original.OriginalBean;
import com.soltevik.android.api.entity.prints.PrintsBean;
import com.soltevik.android.core.feature.appview.model.TipInfoModel;
import com.soltevik.android.home.bean.ArtWorksBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AppViewService {

    /**
     * page goes out as a query parameter; getSpecialData pages the same way.
     */
    @GET("AppView/Page/Dana")
    Observable<DanaListBean> getDanaData(@Query("page") int page);


    @GET("AppView/Page/Special")
    Observable<SpecialListBean> getSpecialData(@Query("page") int page);

    @GET("AppView/Original")
    Observable<OriginalBean> getOriginal();

    @GET("AppView/Index/NewPrint")
    Observable<PrintsBean> getPrintsList();

    //推荐作品
    @GET("AppView/Index/RecommendArtWork")
    Observable<BaseBean<ArtWorksBean>> getRecommendArtWork(@QueryMap Map<String, Object> map);

    //发现页tip通知
    @GET("AppView/Index/TipInfos")
    Single<BaseEntity<TipInfoModel>> getTipInfo();

}
