/*
 * Parses a user-info HTTP response into a UserInfoResponse. The status fields are read directly,
 * and the nested Body object is serialised again and mapped onto UserInfoBean by fastjson. The
 * handler methods are empty, so callers override onResponse and the error methods.
 */
package com.soltevik.android.my.setting.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.setting.UserInfoBean;
import com.soltevik.android.my.setting.bean.UserInfoResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class GetUserInfoCallback extends Callback<UserInfoResponse> {

	@Override
	public UserInfoResponse parseNetworkResponse(Response response) throws Exception {
		UserInfoResponse mUserInfoResponse = new UserInfoResponse();
		String string = response.body().string();
		JSONObject object = JSONObject.parseObject(string);

		mUserInfoResponse.Msg = object.getString("Msg");
		mUserInfoResponse.ResultCode = object.getString("ResultCode");
		mUserInfoResponse.Succeed = object.getBoolean("Succeed");

		// Body must be a JSON object. If the key is missing, object1 is null and Body is left unset.
		JSONObject object1 = object.getJSONObject("Body");
		if (object1 != null) {
			// Converting the object back to a string and parsing it with a target class maps its
			// keys onto UserInfoBean fields by name.
			mUserInfoResponse.Body = JSONObject.parseObject(object1.toString(), UserInfoBean.class);
		}

		return mUserInfoResponse;
	}

	@Override
	public void onError(Call call, Exception e) {
	}

	@Override
	public void onError401(Call call, Exception e) {
	}

	@Override
	public void onResponse(UserInfoResponse response) {

	}

}
