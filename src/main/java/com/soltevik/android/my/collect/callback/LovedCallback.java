/*
 * Parses a loved-list reply into a LovedResponse: status fields first, then the Body array as
 * LovedBean elements, all from a single JSON parse of the body.
 */
package com.soltevik.android.my.collect.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.my.collect.bean.LovedBean;
import com.soltevik.android.my.collect.bean.LovedResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class LovedCallback extends Callback<LovedResponse>{

    @Override
    public LovedResponse parseNetworkResponse(Response response) throws Exception {
        LovedResponse lovedResponse = new LovedResponse();
        // The whole body is read as a string once, because OkHttp bodies are single-use.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        lovedResponse.Msg =  jsonObject.getString("Msg");
        lovedResponse.ResultCode = jsonObject.getString("ResultCode");
        lovedResponse.Succeed = jsonObject.getBoolean("Succeed");
        // Body has to be present as an array. Otherwise jsonArray is null and the following
        // toString call throws, so the parse fails.
        JSONArray jsonArray = jsonObject.getJSONArray("Body");
        lovedResponse.Body = JSONObject.parseArray(jsonArray.toString(), LovedBean.class);
        return lovedResponse;
    }

    @Override
    public void onResponse(LovedResponse response) {

    }

	@Override
	public void onError401(Call call, Exception e) {

	}

	@Override
	public void onError(Call call, Exception e) {

	}
}
