/*
 * Turns the JSON reply of a token request into a RefreshCodeResponse. parseNetworkResponse reads
 * Body, Msg, ResultCode and Succeed. The three callback methods only write a log line, so the
 * parsed result is not passed on from here.
 */
package com.soltevik.android.login.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.login.RefreshCodeBean;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.util.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class AcceesTokenCallbak extends Callback<RefreshCodeResponse> {

	@Override
	public RefreshCodeResponse parseNetworkResponse(Response response)
			throws Exception {
		RefreshCodeResponse resp= new RefreshCodeResponse();
		// The body is read into one string before parsing, because an OkHttp response body can be
		// consumed only once.
		JSONObject json=JSONObject.parseObject(response.body().string());
		JSONObject jsonbody=json.getJSONObject("Body");
		// A missing or null Body leaves resp.Body null instead of failing, while the other fields
		// are still read.
		if(jsonbody != null){
			resp.Body=JSONObject.parseObject(jsonbody.toString(), RefreshCodeBean.class);
		}
	    resp.Msg=json.getString("Msg");
		resp.ResultCode=json.getString("ResultCode");
		// getBooleanValue yields false when Succeed is absent or null, so a malformed reply counts
		// as not succeeded.
		resp.Succeed=json.getBooleanValue("Succeed");
		return resp;
	}

	@Override
	public void onError(Call call, Exception e) {
		LogUtil.log("请求授权token的时候发生了error");
	}

	@Override
	public void onResponse(RefreshCodeResponse response) {
		LogUtil.log("onresponse");
	}

	@Override
	public void onError401(Call call, Exception e) {
		LogUtil.log("请求授权token的时候发生了401");		
	}

}
