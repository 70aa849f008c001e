/*
 * A single parameterless GET asks whether the user has unread messages and reads the answer into
 * MessageHaveBean.
 */
package com.soltevik.android.api.service;

import com.soltevik.android.api.entity.find.MessageHaveBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MessageHaveService {
    @GET("Messages/HaveUnread")
    Observable<MessageHaveBean> getMessageHave();
}
