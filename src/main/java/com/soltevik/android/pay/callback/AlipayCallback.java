/*
 * Parses an HTTP reply into an AlipayResponse by reading the JSON text and copying Msg,
 * ResultCode, Succeed and Body across one by one.
 */
package com.soltevik.android.pay.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.pay.bean.AlipayResponse;

import okhttp3.Call;
import okhttp3.Response;

public class AlipayCallback extends Callback<AlipayResponse> {

    @Override
    public AlipayResponse parseNetworkResponse(Response response) throws Exception {
        AlipayResponse res = new AlipayResponse();
        // response.body().string() reads the whole body and consumes it, so it can be called only
        // once per response.
        JSONObject json = JSONObject.parseObject(response.body().string());
        res.Msg = json.getString("Msg");
        res.ResultCode = json.getString("ResultCode");
        res.Succeed = json.getBoolean("Succeed");
        // Body is kept as text rather than mapped onto a bean.
        res.Body = json.getString("Body");

        return res;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(AlipayResponse alipayResponse) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }

}
