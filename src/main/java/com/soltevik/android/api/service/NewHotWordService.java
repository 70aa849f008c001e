/*
 * One parameterless GET for a random set of hot-word tags, read into NewHotWordBean.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.find.NewHotWordBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

//获取热词服务
public interface NewHotWordService {

    @GET("AppConfig/RandomAITags")
    Observable<NewHotWordBean> getHotWord();
}
