/*
 * Callback that turns an HTTP JSON reply into a SubBaseBodyArrayResponse. parseNetworkResponse
 * reads the whole body, copies the Body array into strings, and copies the Msg, ResultCode and
 * Succeed fields. Both error hooks and onResponse do nothing.
 */
package com.soltevik.android.framework.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

//这个类解析出来的数据类型为String[]
public class SubBaseBodyArrayCallback extends Callback<SubBaseBodyArrayResponse>{

	@Override
	public void onError(Call call, Exception e) {
	}

	@Override
	public void onResponse(SubBaseBodyArrayResponse response) {
		
	}

	//解析json的方法
	@Override
	public SubBaseBodyArrayResponse parseNetworkResponse(
			Response response) throws Exception {
		String json = response.body().string();
		JSONObject object = JSONObject.parseObject(json);
		SubBaseBodyArrayResponse base = new SubBaseBodyArrayResponse();
		JSONArray array = object.getJSONArray("Body");
		// A missing or null Body gives an empty array. For example, {"Body":["a","b"]} yields
		// {"a","b"}, while a non-string element fails the cast below with ClassCastException.
		Object[] objects = array == null ? new Object[0] : array.toArray();
		String[] url = new String[objects.length];
		for(int i=0;i<objects.length;i++){
			url[i] = (String) objects[i];
		}
		base.setBody(url);
		base.Msg = object.getString("Msg");
		base.ResultCode = object.getString("ResultCode");
		base.Succeed = object.getBoolean("Succeed");
		return base;
	}

	@Override
	public void onError401(Call call, Exception e) {

	}

}
