/*
 * Parses a response body as a JSON envelope and keeps only its Succeed flag and Msg text in a
 * SubBaseResponse.
 */
package com.soltevik.android.okhttp.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.framework.bean.SubBaseResponse;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<SubBaseResponse> {
    @Override
    public SubBaseResponse parseNetworkResponse(Response response) throws IOException {
        SubBaseResponse result = new SubBaseResponse();
        // The body is read here as a single string, and an OkHttp response body can be consumed
        // only once.
        JSONObject jasonObject = JSONObject.parseObject(response.body().string());
        result.Succeed = jasonObject.getBoolean(Callback.SUCCEED);
        result.Msg = jasonObject.getString(Callback.MSG);
        return result;
    }
}
