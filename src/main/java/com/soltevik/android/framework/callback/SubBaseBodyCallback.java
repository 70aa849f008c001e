/*
 * Callback that parses an HTTP JSON reply into a SubBaseBodyResponse with a string Body plus Msg,
 * ResultCode and Succeed; its other hooks are empty.
 */
package com.soltevik.android.framework.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

//这个类解析出来的数据类型为String
public class SubBaseBodyCallback extends Callback<SubBaseBodyResponse>{

	@Override
	public void onError(Call call, Exception e) {

	}

	@Override
	public void onResponse(SubBaseBodyResponse response) {
		
	}

	//解析json的方法
	@Override
	public SubBaseBodyResponse parseNetworkResponse(
			Response response) throws Exception {
		// string() reads the entire body into memory, and an OkHttp body can be read only once, so
		// nothing else may consume this response.
		String json = response.body().string();
		JSONObject object = JSONObject.parseObject(json);
		SubBaseBodyResponse base = new SubBaseBodyResponse();
		base.Body = object.getString("Body");
		base.Msg = object.getString("Msg");
		base.ResultCode = object.getString("ResultCode");
		base.Succeed = object.getBoolean("Succeed");
		return base;
	}

	@Override
	public void onError401(Call call, Exception e) {

	}

}
