/*
 * Turns an HTTP reply into a CheckPhoneBean by reading the whole JSON text and copying the Body,
 * Msg, Succeed and ResultCode keys onto the bean by hand.
 */
package com.soltevik.android.api.entity.my.setting;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CheckPhoneCallback  extends Callback<CheckPhoneBean> {

	@Override
	public CheckPhoneBean parseNetworkResponse(Response response)
			throws Exception {
		CheckPhoneBean  checkPhoneBean = new CheckPhoneBean();
		// Reading the body to a string consumes the stream, so this response cannot be read again
		// afterwards.
		String str = response.body().string();
		JSONObject jsonObject = JSONObject.parseObject(str);
		// Body must be present, because getBoolean gives null for a missing key and assigning null
		// to the primitive field throws a NullPointerException.
		checkPhoneBean.Body = jsonObject.getBoolean("Body");
		checkPhoneBean.Msg = jsonObject.getString("Msg");
		checkPhoneBean.Succeed = jsonObject.getBoolean("Succeed");
		checkPhoneBean.ResultCode = jsonObject.getString("ResultCode");
		return checkPhoneBean;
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
