package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.CodeResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the URL translator's answer; callers override onResponse.
 */
public class CodeCallback extends Callback<CodeResponse> {

    @Override
    public CodeResponse parseNetworkResponse(Response response) throws Exception {
        JSONObject object = JSONObject.parseObject(response.body().string());
        CodeResponse result = new CodeResponse();
        result.Body = object.getString("Body");
        result.Msg = object.getString("Msg");
        result.ResultCode = object.getString("ResultCode");
        result.Succeed = object.getBoolean("Succeed");
        return result;
    }

    @Override
    public void onError401(Call call, Exception e) {
    }

    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onResponse(CodeResponse response) {
    }
}
