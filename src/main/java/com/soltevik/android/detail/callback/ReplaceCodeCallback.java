/*
 * Builds a ReplaceCodeResponse from the HTTP response: the body is parsed through fastjson's JSON
 * entry point, the status fields are copied, and the Body array becomes a list of ReplaceCodeBean;
 * the three event handlers are empty.
 */
package com.soltevik.android.detail.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.detail.bean.ReplaceCodeBean;
import com.soltevik.android.detail.bean.ReplaceCodeResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ReplaceCodeCallback extends Callback<ReplaceCodeResponse> {

    @Override
    public ReplaceCodeResponse parseNetworkResponse(Response response) throws Exception {
        ReplaceCodeResponse result = new ReplaceCodeResponse();
        // JSON.parseObject is the same static parser that the other callbacks reach as
        // JSONObject.parseObject, since JSONObject extends JSON.
        JSONObject jsonBean = JSON.parseObject(response.body().string());
        result.Succeed = jsonBean.getBoolean("Succeed");
        result.ResultCode = jsonBean.getString("ResultCode");
        result.Msg = jsonBean.getString("Msg");
        result.Body = JSONObject.parseArray(jsonBean.getJSONArray("Body").toString(), ReplaceCodeBean.class);
        return result;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(ReplaceCodeResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
