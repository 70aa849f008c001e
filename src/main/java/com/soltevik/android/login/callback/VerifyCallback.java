/*
 * Parses a verification reply's JSON into a VerifyResponse with Succeed, ResultCode and Msg. Its
 * three callback methods have empty bodies, so errors and results are not acted on here.
 */
package com.soltevik.android.login.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class VerifyCallback  extends Callback<VerifyResponse> {

	@Override
	public VerifyResponse parseNetworkResponse(Response response)
			throws Exception {
		// The body is read once into a string, since an OkHttp body cannot be read twice.
		String str = response.body().string();
		VerifyResponse res = new VerifyResponse();
		JSONObject json = JSONObject.parseObject(str);
		// Unlike AcceesTokenCallbak, any Body object in the reply is not read into the response.
		res.Succeed=json.getBoolean("Succeed");
		res.ResultCode=json.getString("ResultCode");
		res.Msg=json.getString("Msg");
		return res;
	}

	@Override
	public void onError(Call call, Exception e) {

	}

	@Override
	public void onResponse(VerifyResponse response) {
		
	}

	@Override
	public void onError401(Call call, Exception e) {
		
	}

}
