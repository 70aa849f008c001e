/*
 * Turns a detail-request HTTP response into a DetailBodyResponse by parsing the JSON text with
 * fastjson and copying its Body, Msg, ResultCode and Succeed entries. The three callback hooks do
 * nothing, so callers override them to act on the result.
 */
package com.soltevik.android.detail.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.detail.bean.DetailBodyResponse;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求作品详情的回调函数
 */
public class ArtWorksDetailsCallback extends Callback<DetailBodyResponse>{

	@Override
	public DetailBodyResponse parseNetworkResponse(Response response)
			throws Exception {
		
		DetailBodyResponse bodyResponse = new DetailBodyResponse();
		JSONObject obj;
		// An OkHttp body can be read only once, so the whole string is taken and parsed here in
		// one step.
		obj=JSONObject.parseObject(response.body().string());
		
			// Body is decoded into a DetailResponse only when the key is present. Otherwise the
			// field keeps whatever the new DetailBodyResponse holds.
			if(obj.get("Body")!=null){
				JSONObject bodyObj = obj.getJSONObject("Body");
				bodyResponse.Body = JSONObject.parseObject(bodyObj.toString(), DetailResponse.class);
			}
			bodyResponse.Msg = obj.getString("Msg");
			bodyResponse.ResultCode = obj.getString("ResultCode");
			bodyResponse.Succeed = obj.getBoolean("Succeed");
		
		return bodyResponse;
	}

	@Override
	public void onError(Call call, Exception e) {
		
	}

	@Override
	public void onResponse(DetailBodyResponse response) {
		
	}

	@Override
	public void onError401(Call call, Exception e) {
		
	}

}
