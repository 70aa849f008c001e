/*
 * Parses the reply of the bug-log request: the body is read as JSON and its Msg, ResultCode and
 * Succeed keys are copied into a new BugLoggerResponse; the response, error and 401 hooks have
 * empty bodies.
 */
package com.soltevik.android.application;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class BugLoggerCallback extends Callback<BugLoggerResponse> {

    @Override
    public BugLoggerResponse parseNetworkResponse(Response response) throws Exception {
        // string() consumes the OkHttp body, so it can be read only once here.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        BugLoggerResponse result = new BugLoggerResponse();
        result.Msg = jsonObject.getString("Msg");
        result.ResultCode = jsonObject.getString("ResultCode");
        result.Succeed = jsonObject.getBoolean("Succeed");
        return result;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(BugLoggerResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
