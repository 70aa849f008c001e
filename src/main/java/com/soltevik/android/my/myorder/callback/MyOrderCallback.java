/*
 * Turns the HTTP reply for the order list into a MyOrderResponse by reading the envelope fields
 * and then the Body array.
 */
package com.soltevik.android.my.myorder.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.my.myorder.bean.MyOrderBean;
import com.soltevik.android.my.myorder.bean.MyOrderResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderCallback extends Callback<MyOrderResponse> {
	@Override
	public MyOrderResponse parseNetworkResponse(Response response)throws Exception {
		MyOrderResponse result = new MyOrderResponse();
		// The body is read once as a string, because an OkHttp response body can be consumed only
		// once.
		JSONObject jsonObject = JSONObject.parseObject(response.body().string());
		result.ResultCode = jsonObject.getString("ResultCode");
		result.Succeed = jsonObject.getBoolean("Succeed");
		result.Msg = jsonObject.getString("Msg");
		// Body must be a JSON array. If it is missing, getJSONArray returns null and the toString
		// call on the next line throws, so the exception leaves parseNetworkResponse.
		JSONArray jsonArray = jsonObject.getJSONArray("Body");
		result.Body = JSONObject.parseArray(jsonArray.toString(),MyOrderBean.class);
		return result;
	}
	
	@Override
	public void onError401(Call call, Exception e) {
		
	}
	
	@Override
	public void onError(Call call, Exception e) {
		
	}
	
	@Override
	public void onResponse(MyOrderResponse response) {

	}

}
