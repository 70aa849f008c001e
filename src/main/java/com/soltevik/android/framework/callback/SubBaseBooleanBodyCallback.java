/*
 * Callback producing a SubBaseBolleanBodyResponse from an HTTP JSON reply: the whole body is read
 * once, then Body, Msg, ResultCode and Succeed are copied; its other hooks are empty.
 */
package com.soltevik.android.framework.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

//这个类解析出来的数据类型为boolean
public class SubBaseBooleanBodyCallback extends Callback<SubBaseBolleanBodyResponse>{

	@Override
	public void onError(Call call, Exception e) {

	}

	@Override
	public void onResponse(SubBaseBolleanBodyResponse response) {

	}

	//解析json的方法
	@Override
	public SubBaseBolleanBodyResponse parseNetworkResponse(
			Response response) throws Exception {
		String json = response.body().string();
		JSONObject object = JSONObject.parseObject(json);
		SubBaseBolleanBodyResponse base = new SubBaseBolleanBodyResponse();
		// Body must be present as a boolean, since the Boolean from getBoolean is unboxed by
		// setBody and null would throw NullPointerException.
		base.setBody(object.getBoolean("Body"));
		base.Msg = object.getString("Msg");
		base.ResultCode = object.getString("ResultCode");
		base.Succeed = object.getBoolean("Succeed");
		return base;
	}

	@Override
	public void onError401(Call call, Exception e) {

	}

}
