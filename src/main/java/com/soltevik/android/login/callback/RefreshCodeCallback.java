/*
 * Turns the token-refresh JSON reply into a RefreshCodeResponse, binding "Body" to RefreshCodeBean
 * only when it is present and copying Msg and Succeed; ResultCode is not read. The three result
 * hooks are empty, so all handling rests on code that overrides them.
 */
package com.soltevik.android.login.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.login.RefreshCodeBean;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class RefreshCodeCallback extends Callback<RefreshCodeResponse> {

	@Override
	public RefreshCodeResponse parseNetworkResponse(Response response)
			throws Exception {
		RefreshCodeResponse rr = new RefreshCodeResponse();

		JSONObject json = JSONObject.parseObject(response.body().string());
		JSONObject mBody = json.getJSONObject("Body");
		if (mBody != null) {
			rr.Body = JSONObject
					.parseObject(mBody.toString(), RefreshCodeBean.class);
		}
		rr.Msg = json.getString("Msg");
		// Missing or null "Succeed" becomes false.
		rr.Succeed = json.getBooleanValue("Succeed");

		return rr;
	}

	@Override
	public void onError(Call call, Exception e) {

	}

	@Override
	public void onError401(Call call, Exception e) {

	}

	@Override
	public void onResponse(RefreshCodeResponse response) {
	}
}
