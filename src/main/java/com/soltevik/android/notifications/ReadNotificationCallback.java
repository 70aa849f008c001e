/*
 * Parses a read-notification reply by reading the body string once and copying Succeed,
 * ResultCode, Msg and Body from the JSON object into a ReadNotificationResponse. Its error and
 * response handlers do nothing, so results are acted on only where a subclass overrides them.
 */
package com.soltevik.android.notifications;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ReadNotificationCallback extends Callback<ReadNotificationResponse> {
    @Override
    public ReadNotificationResponse parseNetworkResponse(Response response) throws Exception{
        ReadNotificationResponse responseData = new ReadNotificationResponse();
        // An OkHttp response body can be consumed only once, so the string is kept and parsed from
        // there.
        String responseString = response.body().string();
        JSONObject jsonObj = JSONObject.parseObject(responseString);
        responseData.Succeed = jsonObj.getBoolean("Succeed");
        responseData.ResultCode = jsonObj.getString("ResultCode");
        responseData.Msg = jsonObj.getString("Msg");
        responseData.Body = jsonObj.getBoolean("Body");
        return responseData;
    }

    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onResponse(ReadNotificationResponse response) {
    }

    @Override
    public void onError401(Call call, Exception e) {
    }
}
