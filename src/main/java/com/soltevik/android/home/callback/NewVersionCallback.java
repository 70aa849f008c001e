/*
 * Parses a version-check reply into a NewVersionResponse whose Body is a single NewVersionBean,
 * copying Succeed, Msg and ResultCode from the top-level JSON object; the result handlers are
 * empty for callers to override.
 */
package com.soltevik.android.home.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.home.bean.NewVersionBean;
import com.soltevik.android.home.bean.NewVersionResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class NewVersionCallback extends Callback<NewVersionResponse> {

    @Override
    public NewVersionResponse parseNetworkResponse(Response response) throws Exception {
        NewVersionResponse responses = new NewVersionResponse();
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        // getBoolean returns a boxed value, which is null when Succeed is absent, unlike the
        // getBooleanValue used for art works.
        responses.Succeed = jsonObject.getBoolean("Succeed");
        responses.Msg = jsonObject.getString("Msg");
        responses.ResultCode = jsonObject.getString("ResultCode");
        // Body must be a JSON object here: when it is absent, getJSONObject returns null and the
        // toString call throws, so the parse fails instead of returning a response without a body.
        NewVersionBean body = JSONObject.parseObject(jsonObject.getJSONObject("Body").toString(), NewVersionBean.class);
        responses.Body = body;
        return responses;
    }

    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onError401(Call call, Exception e) {
    }

    @Override
    public void onResponse(NewVersionResponse response) {
    }
}
