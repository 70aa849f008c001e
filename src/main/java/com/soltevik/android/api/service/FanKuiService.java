/*
 * Posts a feedback entry. The configured converter serializes the NewFanKuiBean as the request
 * body, and the reply is read into FanKuiBean.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.find.FanKuiBean;
import com.soltevik.android.api.entity.my.NewFanKuiBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FanKuiService {
    @POST("SystemConfig/SuggestionsNew")
    Observable<FanKuiBean> getAppConfig(@Body NewFanKuiBean newFanKuiBean);
}
