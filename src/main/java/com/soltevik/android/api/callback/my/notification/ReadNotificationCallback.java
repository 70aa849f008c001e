/*
 * Reads the reply to a notification read request into a ReadNotificationResponse, where Body is a
 * plain Boolean rather than a bean; the hooks are empty.
 */
package com.soltevik.android.api.callback.my.notification;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.notifications.ReadNotificationResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ReadNotificationCallback extends Callback<ReadNotificationResponse> {
    @Override
    public ReadNotificationResponse parseNetworkResponse(Response response) throws Exception {
        ReadNotificationResponse readNotificationResponse=new ReadNotificationResponse();
        JSONObject jsonObject=JSONObject.parseObject(response.body().string());
        // Succeed and Body are kept in Boolean wrappers, so a missing key leaves the local null
        // rather than throwing here.
        Boolean Succeed=jsonObject.getBoolean("Succeed");
        String ResultCode=jsonObject.getString("ResultCode");
        String Msg=jsonObject.getString("Msg");
        // No bean parsing happens: Body is read directly as a Boolean, so there is no second JSON
        // pass.
        Boolean Body=jsonObject.getBoolean("Body");
        readNotificationResponse.Succeed=Succeed;
        readNotificationResponse.ResultCode=ResultCode;
        readNotificationResponse.Msg=Msg;
        readNotificationResponse.Body=Body;
        return readNotificationResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(ReadNotificationResponse response) {

    }
}
