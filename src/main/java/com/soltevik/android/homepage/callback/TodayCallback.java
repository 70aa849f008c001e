/*
 * Parses the reply into a TodayResponse, turning its "Body" object into one TodayBean and copying
 * Msg, Succeed and ResultCode.
 */
package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.TodayBean;
import com.soltevik.android.homepage.bean.TodayResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class TodayCallback extends Callback<TodayResponse>{
	
	@Override
	public void onError(Call call, Exception e) {
		
	}

	@Override
	public TodayResponse parseNetworkResponse(Response response) throws Exception {
		TodayResponse result = new TodayResponse();
		
		JSONObject json = JSONObject.parseObject(response.body().string());
		JSONObject js = json.getJSONObject("Body");
		// fastjson fills TodayBean by key name, so a key such as "ArtworkName" lands in
		// ArtworkName; keys with no matching property are ignored and unmatched fields keep their
		// defaults.
		result.Body = JSONObject.parseObject(js.toString(), TodayBean.class);
		result.Msg = json.getString("Msg");
		result.Succeed = json.getBoolean("Succeed");
		result.ResultCode = json.getString("ResultCode");
		
		return result;
	}

	@Override
	public void onResponse(TodayResponse response) {
		
	}

	@Override
	public void onError401(Call call, Exception e) {
	}
}
