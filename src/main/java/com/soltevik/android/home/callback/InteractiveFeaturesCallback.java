/*
 * Parses an HTTP reply into an InteractiveFeaturesResponse whose Body is a list.
 * parseNetworkResponse reads the JSON once and copies Msg, ResultCode and Succeed. It then
 * converts each element of the Body array into an InteractiveFeaturesBean. The error and response
 * hooks are empty.
 */
package com.soltevik.android.home.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.home.bean.InteractiveFeaturesBean;
import com.soltevik.android.home.bean.InteractiveFeaturesResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class InteractiveFeaturesCallback extends Callback<InteractiveFeaturesResponse> {

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(InteractiveFeaturesResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public InteractiveFeaturesResponse parseNetworkResponse(Response response) throws Exception {
        InteractiveFeaturesResponse iferp = new InteractiveFeaturesResponse();
        JSONObject jo = JSONObject.parseObject(response.body().string());
        iferp.Msg = jo.getString("Msg");
        iferp.ResultCode = jo.getString("ResultCode");
        iferp.Succeed = jo.getBoolean("Succeed");
        JSONArray body = jo.getJSONArray("Body");
        // The array is turned back into text so parseArray can bind each element to a bean. For
        // example, a Body holding two objects yields a two-item list.
        iferp.Body = JSONObject.parseArray(body.toString(), InteractiveFeaturesBean.class);
        return iferp;
    }

}
