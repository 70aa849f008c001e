/*
 * One parameterless GET for the newest discovery-page content, read into FindNewBean.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.find.findnew.FindNewBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

//发现页面新内容
public interface NewFindService {
    @GET("AppView/Index/New3")
    Observable<FindNewBean> getNewFindList();

}
