/*
 * Builds a CheckVersionResponse from an HTTP reply. parseNetworkResponse parses the body text as
 * JSON, maps its Body object onto a CheckVersionBean, and then copies Msg, Succeed and ResultCode
 * from the top level. The other three callbacks are left empty.
 */
package com.soltevik.android.home.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.home.bean.CheckVersionBean;
import com.soltevik.android.home.bean.CheckVersionResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CheckVersionCallback extends Callback<CheckVersionResponse> {
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(CheckVersionResponse response) {
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public CheckVersionResponse parseNetworkResponse(Response response) throws Exception {
        CheckVersionResponse bodyresponse = new CheckVersionResponse();

        String httpStr = response.body().string();

        JSONObject jo = JSONObject.parseObject(httpStr);

        JSONObject jo2 = jo.getJSONObject("Body");

        // Body is written back to text and parsed again so fastjson binds its keys to
        // CheckVersionBean fields. If the reply has no Body object, jo2 is null and this call
        // fails with an exception.
        CheckVersionBean checkversionResult = JSONObject.parseObject(jo2.toString(), CheckVersionBean.class);

        bodyresponse.Body = checkversionResult;
        bodyresponse.Msg = jo.getString("Msg");
        bodyresponse.Succeed = jo.getBoolean("Succeed");
        bodyresponse.ResultCode = jo.getString("ResultCode");
        return bodyresponse;
    }
}
