/*
 * Converts a reply into a YiWangMaResponse, mapping the Body object onto YiWangMaBean when one is
 * present and copying the status fields from the top level.
 */
package com.soltevik.android.pay.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.pay.bean.YiWangMaBean;
import com.soltevik.android.pay.bean.YiWangMaResponse;

import okhttp3.Call;
import okhttp3.Response;

public class YiWangMaCallback extends Callback<YiWangMaResponse> {
    @Override
    public YiWangMaResponse parseNetworkResponse(Response response) throws Exception {
        YiWangMaResponse res = new YiWangMaResponse();
        JSONObject baseController = JSONObject.parseObject(response.body().string());
        JSONObject body1 = baseController.getJSONObject("Body");

        // The null check lets replies that carry only Msg, ResultCode and Succeed still parse;
        // Body then stays null, so callers must test it before reading amounts.
        if (body1 != null) {
            res.Body = JSONObject.parseObject(body1.toString(), YiWangMaBean.class);
        }
        res.Msg = baseController.getString("Msg");
        res.ResultCode = baseController.getString("ResultCode");
        res.Succeed = baseController.getBoolean("Succeed");
        return res;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(YiWangMaResponse wangMaResponse) {
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

}
