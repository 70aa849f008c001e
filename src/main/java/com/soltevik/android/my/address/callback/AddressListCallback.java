/*
 * Turns the HTTP reply for the address list into an AddressListResponse. It reads the body as one
 * JSON object with fastjson, copies the three status fields, and converts the Body array into
 * typed AddressListBean items. The three UI hooks are empty, so callers override them to react.
 */
package com.soltevik.android.my.address.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.address.AddressListBean;
import com.soltevik.android.my.address.bean.AddressListResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AddressListCallback extends Callback<AddressListResponse> {

	@Override
	public AddressListResponse parseNetworkResponse(Response response) throws Exception {

		AddressListResponse	addressListResponse = new AddressListResponse();
		// OkHttp's string() reads the whole body and consumes it, so the body cannot be read a
		// second time for this response.
		JSONObject rootJsonObject = JSONObject.parseObject(response.body().string());
		addressListResponse.Msg = rootJsonObject.getString("Msg");
		addressListResponse.ResultCode = rootJsonObject.getString("ResultCode");
		addressListResponse.Succeed = rootJsonObject.getBoolean("Succeed");
		// Expects a Body array; without it jsonArray is null and Body is left unset.
		JSONArray jsonArray = rootJsonObject.getJSONArray("Body");
		if (jsonArray != null) {
			// The array is written back to text and parsed again so fastjson can build
			// AddressListBean objects from it.
			addressListResponse.Body = JSONObject.parseArray(jsonArray.toString(), AddressListBean.class);
		}
		
		return addressListResponse;
	}

	@Override
	public void onError(Call call, Exception e) {

	}

	@Override
	public void onResponse(AddressListResponse response) {

	}

	@Override
	public void onError401(Call call, Exception e) {

	}
}
