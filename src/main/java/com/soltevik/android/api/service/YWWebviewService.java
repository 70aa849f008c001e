package com.soltevik.android.api.service;

import com.soltevik.android.framework.callback.SubBaseBodyResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 解析URL接口
 */
public interface YWWebviewService {

    /**
     * 获取跳转字段
     * @param url -网址
     */
    @POST("UrlTranslator/Try2App")
    Observable<SubBaseBodyResponse> getTransforeUrl(@Body String url);


}
