/*
 * Builds an AddressDetailResponse from the reply in the same way as the list callback. Here Body
 * is read as a single JSON object instead of an array. Its UI hooks are likewise empty.
 */
package com.soltevik.android.my.address.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.my.address.bean.AddressDetailBean;
import com.soltevik.android.my.address.bean.AddressDetailResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class GetAddressDetailCallback extends Callback<AddressDetailResponse> {

	@Override
	public AddressDetailResponse parseNetworkResponse(Response response) throws Exception {

		AddressDetailResponse addressDetailResponse = new AddressDetailResponse();
		JSONObject rootJsonObject = JSONObject.parseObject(response.body().string());
		addressDetailResponse.Msg = rootJsonObject.getString("Msg");
		addressDetailResponse.Succeed = rootJsonObject.getBoolean("Succeed");
		addressDetailResponse.ResultCode = rootJsonObject.getString("ResultCode");
		// Body is taken as an object, and its text is parsed again into AddressDetailBean,
		// matching JSON keys to the bean's properties.
		JSONObject jsonBody = rootJsonObject.getJSONObject("Body");
		addressDetailResponse.Body = JSONObject.parseObject(jsonBody.toString(), AddressDetailBean.class);
		return addressDetailResponse;
	}

	@Override
	public void onError(Call call, Exception e) {

	}

	@Override
	public void onResponse(AddressDetailResponse response) {

	}

	@Override
	public void onError401(Call call, Exception e) {

	}
}
