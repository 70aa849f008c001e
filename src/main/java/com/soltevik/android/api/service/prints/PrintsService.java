/*
 * Declares one Retrofit GET to AppView/Index/Print that emits a PrintsBean when subscribed.
 */
package com.soltevik.android.api.service.prints;

import com.soltevik.android.api.entity.prints.PrintsBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface PrintsService {
    @GET("AppView/Index/Print")
    Observable<PrintsBean> getPrintsList();
}
