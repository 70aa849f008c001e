/*
 * Turns the HTTP reply for one order's detail into an OrderDetailsResponse. The envelope fields
 * are copied one by one, then the Body object is bound to OrderDetailsBean.
 */
package com.soltevik.android.my.myorder.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.my.myorder.bean.OrderDetailsBean;
import com.soltevik.android.my.myorder.bean.OrderDetailsResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderDetailsCallback extends Callback<OrderDetailsResponse> {
	@Override
	public OrderDetailsResponse parseNetworkResponse(Response response)throws Exception {

		OrderDetailsResponse result = new OrderDetailsResponse();
		JSONObject jsonObject = JSONObject.parseObject(response.body().string());
		result.Succeed = jsonObject.getBoolean("Succeed");
		result.Msg = jsonObject.getString("Msg");
		result.ResultCode = jsonObject.getString("ResultCode");
		// Body must be a JSON object. If it is absent, getJSONObject returns null and the toString
		// call on the next line throws out of parseNetworkResponse.
		JSONObject jsonobjecttt = jsonObject.getJSONObject("Body");
		// Passing through a string lets fastjson bind the nested object, including the SubDetail
		// items, to typed beans.
		OrderDetailsBean bean = JSONObject.parseObject(jsonobjecttt.toString(),OrderDetailsBean.class);
		result.Body = bean;
		return result;
	}
	
	@Override
	public void onError401(Call call, Exception e) {
		
	}
	
	@Override
	public void onError(Call call, Exception e) {
		
	}
	
	@Override
	public void onResponse(OrderDetailsResponse response) {

	}

}
