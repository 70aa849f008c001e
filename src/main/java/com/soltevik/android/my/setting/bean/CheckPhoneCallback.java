/*
 * Turns a phone-check HTTP response into a CheckPhoneBean by reading its JSON fields one by one;
 * the handler methods do nothing, so callers override them to act on the result.
 */
package com.soltevik.android.my.setting.bean;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CheckPhoneCallback extends Callback<CheckPhoneBean> {

	@Override
	public CheckPhoneBean parseNetworkResponse(Response response) throws Exception {
		CheckPhoneBean mCheckPhoneBean = new CheckPhoneBean();
		// Reading the body consumes it, so it can be done only once per response.
		String string = response.body().string();
		JSONObject obj = JSONObject.parseObject(string);

		// Body must be present as a boolean, because the Boolean returned by getBoolean is unboxed
		// into the primitive field.
		mCheckPhoneBean.Body = obj.getBoolean("Body");
		mCheckPhoneBean.Msg = obj.getString("Msg");
		mCheckPhoneBean.Succeed = obj.getBoolean("Succeed");
		mCheckPhoneBean.ResultCode = obj.getString("ResultCode");

		return mCheckPhoneBean;
	}
	@Override
	public void onError(Call call, Exception e) {
		
	}
	@Override
	public void onError401(Call call, Exception e) {
	}
	@Override
	public void onResponse(CheckPhoneBean response) { 
	}

}
