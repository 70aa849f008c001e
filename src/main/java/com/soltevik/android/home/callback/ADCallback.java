/*
 * Turns an HTTP reply into an ADresponse. parseNetworkResponse reads the JSON text, copies the
 * top-level Msg, ResultCode and Succeed fields, and maps the nested Body object to an ADbean. The
 * onError, onResponse and onError401 hooks have empty bodies here.
 */
package com.soltevik.android.home.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.home.bean.ADbean;
import com.soltevik.android.home.bean.ADresponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ADCallback extends Callback<ADresponse> {
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(ADresponse response) {
    }

    @Override
    public void onError401(Call call, Exception e) {

    }


    @Override
    public ADresponse parseNetworkResponse(Response response) throws Exception {
        // An OkHttp response body can be read only once, so its text is kept in a string before
        // parsing.
        String httpStr = response.body().string();

        JSONObject jo = JSONObject.parseObject(httpStr);
        ADresponse adresponse = new ADresponse();
        adresponse.Msg = jo.getString("Msg");
        adresponse.ResultCode = jo.getString("ResultCode");
        adresponse.Succeed = jo.getBoolean("Succeed");
        /** Body */
        JSONObject jo2 = jo.getJSONObject("Body");
        ADbean adbean = JSONObject.parseObject(jo2.toString(), ADbean.class);
        adresponse.Body = adbean;
        return adresponse;
    }
}
