/*
 * Parses the message-list response into a NotificationResponse, reading the status fields directly
 * and mapping each Body array element to a NotificationBean. The handlers are empty, so
 * NotificationActivity overrides them for each request and calls them through super.
 */
package com.soltevik.android.notifications;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NotificationCallback extends Callback<NotificationResponse> {

    @Override
    public NotificationResponse parseNetworkResponse(Response response) throws Exception {
        NotificationResponse noRes = new NotificationResponse();
        String string = response.body().string();
        JSONObject jsonObj = JSONObject.parseObject(string);

        noRes.Msg = jsonObj.getString("Msg");
        noRes.ResultCode = jsonObj.getString("ResultCode");
        noRes.Succeed = jsonObj.getBoolean("Succeed");
        // Body must be present as an array; when it is missing, array is null, the toString call
        // on the next line throws and parsing fails rather than giving an empty list.
        JSONArray array = jsonObj.getJSONArray("Body");
        List<NotificationBean> data = JSONObject.parseArray(array.toString(), NotificationBean.class);
        noRes.Body = data;

        return noRes;
    }

    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onError401(Call call, Exception e) {
    }

    @Override
    public void onResponse(NotificationResponse response) {
    }

}
