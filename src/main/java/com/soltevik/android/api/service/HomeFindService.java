package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.HomeFindBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 获取首页数据所需的接口
 */
public interface HomeFindService {
    /**
     * 获取首页数据
     * @param oldUser 请求参数oldUser
     * @return 返回的是个实体
     */
    @GET("AppView/Index/New")
    Observable<HomeFindBean> getAppConfig(@Query("oldUser") String oldUser);
}
