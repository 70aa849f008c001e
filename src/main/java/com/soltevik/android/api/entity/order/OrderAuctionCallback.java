/*
 * Builds an OrderAuctionResponse from an HTTP reply. It reads the JSON text, converts the nested
 * Body object into an OrderAutionBean, and copies Msg, Succeed and ResultCode from the top level
 * by hand.
 */
package com.soltevik.android.api.entity.order;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OrderAuctionCallback  extends Callback<OrderAuctionResponse> {

	@Override
	public OrderAuctionResponse parseNetworkResponse(Response response)
			throws Exception {
		OrderAuctionResponse orderAuctionResponse = new OrderAuctionResponse();
		// Reading the body to a string consumes the stream, so the response cannot be read again
		// after this point.
		String str = response.body().string();
		JSONObject jsonObject = JSONObject.parseObject(str);
		// Gives null when "Body" is absent, and the bean is then left null.
		JSONObject bodyJson = jsonObject.getJSONObject("Body");
		// The nested object is turned back into text and parsed again, so fastjson maps its keys
		// onto the bean's fields by name.
		OrderAutionBean  orderAuctionBean = bodyJson == null ? null : JSONObject.parseObject(bodyJson.toString(),OrderAutionBean.class);
		orderAuctionResponse.setBody(orderAuctionBean);
		orderAuctionResponse.Msg = jsonObject.getString("Msg");
		orderAuctionResponse.Succeed = jsonObject.getBoolean("Succeed");
		orderAuctionResponse.ResultCode = jsonObject.getString("ResultCode");
		
		
		return orderAuctionResponse;
	}

	@Override
	public void onError(Call call, Exception e) {
		
	}

	@Override
	public void onError401(Call call, Exception e) {
		
	}

	@Override
	public void onResponse(OrderAuctionResponse response) {
		
	}

}
