/*
 * Reads only the status of a response into a SubBaseStringResponse: the body text is parsed with
 * fastjson and Succeed, Msg and ResultCode are copied, while any Body in the JSON is ignored.
 */
package com.soltevik.android.detail.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SubBaseCallbak extends Callback<SubBaseStringResponse> {

    @Override
    public SubBaseStringResponse parseNetworkResponse(Response response) throws Exception {
        // string() reads the whole body, so it can be consumed only once; after this the parsed
        // jsonBean is the only source of data.
        JSONObject jsonBean = JSONObject.parseObject(response.body().string());
        SubBaseStringResponse result = new SubBaseStringResponse();
        result.Succeed = jsonBean.getBoolean("Succeed");
        result.Msg = jsonBean.getString("Msg");
        result.ResultCode = jsonBean.getString("ResultCode");
        return result;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(SubBaseStringResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
