/*
 * Parses a history reply into a HistoryResponse, copying Msg, ResultCode and Succeed and turning
 * the Body array into HistoryBean items; the hooks do nothing.
 */
package com.soltevik.android.api.callback.my.collect;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.collect.HistoryBean;
import com.soltevik.android.api.entity.my.collect.HistoryResponse;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HistoryCallback extends Callback<HistoryResponse> {
    @Override
    public HistoryResponse parseNetworkResponse(Response response) throws Exception {
        HistoryResponse historyResponse= new HistoryResponse();
        JSONObject jsonObject=JSONObject.parseObject(response.body().string());
        String Msg=jsonObject.getString("Msg");
        String ResultCode=jsonObject.getString("ResultCode");
        // getBoolean returns a Boolean that is unboxed into a primitive here, so a missing or null
        // Succeed throws NullPointerException.
        boolean Succeed=jsonObject.getBoolean("Succeed");
        historyResponse.Msg=Msg;
        historyResponse.ResultCode=ResultCode;
        historyResponse.Succeed=Succeed;
        // Body is parsed after the header fields are set; a missing array throws before the
        // response is returned.
        List<HistoryBean> historyBeans= JSONObject.parseArray(jsonObject.getJSONArray("Body").toString(),HistoryBean.class);
        historyResponse.Body=historyBeans;
        return historyResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(HistoryResponse response) {

    }
}
