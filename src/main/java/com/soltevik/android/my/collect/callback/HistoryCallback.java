/*
 * Converts a history reply into a HistoryResponse: the status fields are copied one by one, then
 * the Body array becomes per-date HistoryBean groups with their nested items.
 */
package com.soltevik.android.my.collect.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.my.collect.bean.HistoryBean;
import com.soltevik.android.my.collect.bean.HistoryResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HistoryCallback extends Callback<HistoryResponse> {
    @Override
    public HistoryResponse parseNetworkResponse(Response response)
            throws Exception {
    	HistoryResponse historyResponse = new HistoryResponse();
        // The body is consumed here as one string, since an OkHttp body cannot be read twice.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        historyResponse.Msg =  jsonObject.getString("Msg");
        historyResponse.ResultCode = jsonObject.getString("ResultCode");
        historyResponse.Succeed = jsonObject.getBoolean("Succeed");
        JSONArray jsonArray = jsonObject.getJSONArray("Body");
        // Each array element becomes a HistoryBean, and its nested Artworks array becomes
        // HistoryItemBean entries through the declared list type. A missing Body leaves jsonArray
        // null, and the toString call throws.
        historyResponse.Body = JSONObject.parseArray(jsonArray.toString(), HistoryBean.class);
        return historyResponse;
    }

    @Override
    public void onResponse(HistoryResponse historyResponse) {
        
    }

	@Override
	public void onError401(Call call, Exception e) {

	}

	@Override
	public void onError(Call call, Exception e) {

	}
}
