package com.soltevik.android.detail.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.detail.bean.HuaKuangFeeBean;
import com.soltevik.android.detail.bean.HuaKuangFeeResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HuaKuangFeeCallback extends Callback<HuaKuangFeeResponse> {

    @Override
    public HuaKuangFeeResponse parseNetworkResponse(Response response) throws Exception {
        HuaKuangFeeResponse resp = new HuaKuangFeeResponse();
        // The body stream is consumed here and cannot be read a second time.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        // Body is a single object here, not an array. If the key is missing, Body is left
        // null and the status fields are still read.
        JSONObject body = jsonObject.getJSONObject("Body");
        resp.Body = body == null ? null : JSONObject.parseObject(body.toString(), HuaKuangFeeBean.class);
        resp.Succeed = jsonObject.getBoolean("Succeed");
        resp.Msg = jsonObject.getString("Msg");
        resp.ResultCode = jsonObject.getString("ResultCode");
        return resp;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(HuaKuangFeeResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
