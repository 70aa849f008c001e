/*
 * Converts the HTTP reply of the banner request into a BannerResponse by reading the body once,
 * parsing it with fastjson and copying its parts across; the other callbacks are left empty.
 */
package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.BannerBean;
import com.soltevik.android.homepage.bean.BannerResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class BannerCallback extends Callback<BannerResponse> {
	@Override
	public void onError(Call call, Exception e) {
		
	}

	@Override
	public BannerResponse parseNetworkResponse(Response response) throws Exception {
		BannerResponse result = new BannerResponse();
		
		JSONObject json = JSONObject.parseObject(response.body().string());
		// The reply must hold a "Body" array; if the key is absent this gives null and the next
		// line throws, failing the whole parse.
		JSONArray jsonArray = json.getJSONArray("Body");
		result.Body = JSONObject.parseArray(jsonArray.toString(), BannerBean.class);
		result.Msg = json.getString("Msg");
		result.Succeed = json.getBoolean("Succeed");
		result.ResultCode = json.getString("ResultCode");
		
		return result;
	}

	@Override
	public void onResponse(BannerResponse response) {
		
	}

	@Override
	public void onError401(Call call, Exception e) {
	}
}
