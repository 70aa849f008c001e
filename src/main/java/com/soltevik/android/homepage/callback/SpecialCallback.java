/*
 * Maps the reply into a SpecialResponse: status fields come from the top-level object and the
 * "Body" array becomes a list of SpecialBean.
 */
package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.SpecialBean;
import com.soltevik.android.homepage.bean.SpecialResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SpecialCallback extends Callback<SpecialResponse>{
	@Override
	public void onError(Call call, Exception e) {

	}

	@Override
	public SpecialResponse parseNetworkResponse(Response response) throws Exception {
		SpecialResponse result = new SpecialResponse();
		
		JSONObject json = JSONObject.parseObject(response.body().string());
		// Taken before the status fields but used last; a missing key leaves it null, and the
		// parse then fails at toString after the status fields are set.
		JSONArray jsonArray = json.getJSONArray("Body");
		result.Msg = json.getString("Msg");
		result.ResultCode = json.getString("ResultCode");
		result.Succeed = json.getBoolean("Succeed");
		result.Body = JSONObject.parseArray(jsonArray.toString(),SpecialBean.class);
		
		return result;
	}

	@Override
	public void onResponse(SpecialResponse response) {

	}

	@Override
	public void onError401(Call call, Exception e) {

	}
}
