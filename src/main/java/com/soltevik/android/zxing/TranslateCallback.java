/*
 * Builds a TranslateResponse from an HTTP response by reading the body as a JSON object and
 * copying four of its keys into the result's fields.
 */
package com.soltevik.android.zxing;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class TranslateCallback extends Callback<TranslateResponse> {
    @Override
    public TranslateResponse parseNetworkResponse(Response response) throws Exception {
        TranslateResponse translateResponse = new TranslateResponse();
        // The whole body is read into one string, which consumes it, so nothing else can read this
        // response body afterwards.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        // Key lookup is case-sensitive, and a key missing from the JSON yields null for its field.
        translateResponse.Body = jsonObject.getString("Body");
        translateResponse.Msg = jsonObject.getString("Msg");
        translateResponse.ResultCode = jsonObject.getString("ResultCode");
        translateResponse.Succeed = jsonObject.getBoolean("Succeed");
        return translateResponse;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(TranslateResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
