/*
 * Parses a notification-list reply into a NotificationResponse: Msg, ResultCode and Succeed come
 * from the top level, and the Body array is bound to NotificationBean items. The hooks are empty.
 */
package com.soltevik.android.api.callback.my.notification;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.notificatons.NotificationBean;
import com.soltevik.android.api.entity.my.notificatons.NotificationResponse;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NotificationCallback extends Callback<NotificationResponse> {
    @Override
    public NotificationResponse parseNetworkResponse(Response response) throws Exception {
        NotificationResponse notificationResponse=new NotificationResponse();
        // Reads the full body text in one call; OkHttp lets the body be consumed only once.
        JSONObject jsonObject= JSONObject.parseObject(response.body().string());
        String Msg=jsonObject.getString("Msg");
        String ResultCode=jsonObject.getString("ResultCode");
        // The Boolean from getBoolean is unboxed, so a null Succeed throws here.
        boolean Succeed=jsonObject.getBoolean("Succeed");
        // The array is rewritten as text and parsed into beans; with Body missing, this line
        // throws before any field of the response is assigned.
        List<NotificationBean> notificationBeans=JSONObject.parseArray(jsonObject.getJSONArray("Body").toString(),NotificationBean.class);
        notificationResponse.Msg=Msg;
        notificationResponse.ResultCode=ResultCode;
        notificationResponse.Succeed=Succeed;
        notificationResponse.Body=notificationBeans;
        return notificationResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(NotificationResponse response) {

    }
}
