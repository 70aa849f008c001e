/*
 * Parses the header-image list response into a HeaderResponse, mapping each element of the Body
 * JSON array onto a HeaderBean; its handlers are empty, so users override them.
 */
package com.soltevik.android.my.setting.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.setting.HeaderBean;
import com.soltevik.android.my.setting.bean.HeaderResponse;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HeaderCallback extends Callback<HeaderResponse> {

	@Override
	public HeaderResponse parseNetworkResponse(Response response) throws Exception {
		HeaderResponse mHeaderResponse = new HeaderResponse();
		String string = response.body().string();
		JSONObject object = JSONObject.parseObject(string);

		// The response must carry Body as an array; when it is absent, array is null, the toString
		// call on the next line throws and parsing fails.
		JSONArray array = object.getJSONArray("Body");
		// Round-tripping the array through a string lets parseArray map each element to a
		// HeaderBean by field name.
		List<HeaderBean> mliHeaderBeans = JSONObject.parseArray(array.toString(), HeaderBean.class);

		mHeaderResponse.Body = mliHeaderBeans;
		mHeaderResponse.Msg = object.getString("Msg");
		mHeaderResponse.ResultCode = object.getString("ResultCode");
		mHeaderResponse.Succeed = object.getBoolean("Succeed");

		return mHeaderResponse;
	}

	@Override
	public void onError(Call call, Exception e) {
	}

	@Override
	public void onError401(Call call, Exception e) {
	}

	@Override
	public void onResponse(HeaderResponse response) {
	}

}
