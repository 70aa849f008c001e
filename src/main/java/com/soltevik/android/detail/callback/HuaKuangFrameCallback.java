/*
 * Parses the HTTP response of a HuaKuang frame request into a HuaKuangResponse, mapping the Body
 * array to HuaKuangBodyBean entries and copying ResultCode, Msg and Succeed; the three handler
 * methods are empty.
 */
package com.soltevik.android.detail.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HuaKuangFrameCallback extends Callback<HuaKuangResponse> {

    @Override
    public HuaKuangResponse parseNetworkResponse(Response response) throws Exception {
        HuaKuangResponse resp = new HuaKuangResponse();
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        // Unlike the comment callback, this has no null check: if Body is missing, toString() is
        // called on a null array, which throws out of parseNetworkResponse before any status field
        // is set.
        resp.Body = JSONObject.parseArray(jsonObject.getJSONArray("Body").toString(), HuaKuangBodyBean.class);
        resp.ResultCode = jsonObject.getString("ResultCode");
        resp.Msg = jsonObject.getString("Msg");
        resp.Succeed = jsonObject.getBoolean("Succeed");
        return resp;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(HuaKuangResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
