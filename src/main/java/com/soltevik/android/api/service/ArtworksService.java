/*
 * Retrofit calls for listing artworks and for one artwork's frame options, framing fee and member
 * price.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.BaseBean;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangFeeBean;
import com.soltevik.android.home.bean.ArtWorksBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ArtworksService {

    /**
     * Filters go in as a query map, one parameter per entry; AppConfigService.queryArtWorks hits
     * this path with only keyword.
     */
    @GET("Artworks")
    Observable<BaseBean<ArtWorksBean>> artworks(@QueryMap Map<String, Object> map);

    @GET("Artworks/{id}/Frames")
    Observable<BaseBean<HuaKuangBodyBean>> fetchFrames(@Path("id") long id);

    /**
     * Placeholders are bound by name, not position: workId fills {id}, while frameId and paddingId
     * fill their own segments.
     */
    @GET("Artworks/{id}/Frames/{frameId}/Paddings/{paddingId}/Fee")
    Observable<BaseEntity<HuaKuangFeeBean>> fetchFramesFee(@Path("id") long workId, @Path("frameId") long frameId, @Path("paddingId") long paddingId);

    /**
     * 获取会员作品价格
     */
    @GET("Artworks/{id}/GetVipPayPrice")
    Observable<BaseEntity> getVipPrice(@Path("id")long Id);
}
