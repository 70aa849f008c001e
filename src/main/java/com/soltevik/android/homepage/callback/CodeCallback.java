/*
 * Turns an HTTP response into a CodeResponse by reading the whole body as one JSON object and
 * copying four of its keys into the result's fields.
 */
package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.CodeResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CodeCallback extends Callback<CodeResponse> {

	@Override
	public CodeResponse parseNetworkResponse(Response response) throws Exception {
		CodeResponse result = new CodeResponse();
		// An OkHttp body can be read only once, so the string is taken here and parsed in full;
		// fastjson returns null for any key that is absent.
		JSONObject json = JSONObject.parseObject(response.body().string());
		result.Body = json.getString("Body");
		result.Msg = json.getString("Msg");
		result.Succeed = json.getBoolean("Succeed");
		result.ResultCode = json.getString("ResultCode");
		return result;
	}

	@Override
	public void onResponse(CodeResponse response) {
	}

	@Override
	public void onError(Call call, Exception e) {
	}

	@Override
	public void onError401(Call call, Exception e) {
	}
}
