/*
 * Parses a life scene request's HTTP response into a LifeSceneResponse by reading the body text
 * with fastjson, copying Msg, ResultCode and Succeed, then mapping the Body array to LifeSceneBean
 * objects; onError, onResponse and onError401 do nothing.
 */
package com.soltevik.android.detail.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.detail.bean.LifeSceneBean;
import com.soltevik.android.detail.bean.LifeSceneResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class LifeSceneCallback extends Callback<LifeSceneResponse> {

    @Override
    public LifeSceneResponse parseNetworkResponse(Response response) throws Exception {
        LifeSceneResponse resp = new LifeSceneResponse();
        JSONObject jsonBean = JSONObject.parseObject(response.body().string());

        resp.Msg = jsonBean.getString("Msg");
        resp.ResultCode = jsonBean.getString("ResultCode");
        resp.Succeed = jsonBean.getBoolean("Succeed");
        // The status fields are already set, but a missing Body still makes this line throw, so no
        // partly filled response is returned.
        resp.Body = JSONObject.parseArray(jsonBean.getJSONArray("Body").toString(), LifeSceneBean.class);
        return resp;

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(LifeSceneResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
