/*
 * Parses the app-config JSON reply with fastjson into an AppConfigBean, reading Msg, ResultCode
 * and Succeed from the top level and binding the nested "Body" object to AppConfigBodyBean. The
 * result hooks only log, so any further handling rests on code that overrides them.
 */
package com.soltevik.android.login.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.login.bean.AppConfigBean;
import com.soltevik.android.login.bean.AppConfigBodyBean;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.util.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class AppConfigCallbak extends Callback<AppConfigBean> {
	@Override
	public AppConfigBean parseNetworkResponse(Response response)
			throws Exception {
		AppConfigBean appConfigBean = new AppConfigBean();
		// If the reply has no "Body" object, mBody is null and Body is left unset.
		JSONObject root = JSONObject.parseObject(response.body().string());
		JSONObject mBody = root.getJSONObject("Body");
		if (mBody != null) {
			appConfigBean.Body = JSONObject.parseObject(mBody.toString(),
					AppConfigBodyBean.class);
		}

		appConfigBean.Msg = root.getString("Msg");
		appConfigBean.ResultCode = root.getString("ResultCode");
		// getBooleanValue gives false when "Succeed" is missing or null, so an incomplete reply
		// reads as a failure instead of throwing.
		appConfigBean.Succeed = root.getBooleanValue("Succeed");
		return appConfigBean;
	}

	@Override
	public void onError(Call call, Exception e) {
		LogUtil.log("请求授权token的时候发生了error");
	}

	@Override
	public void onResponse(AppConfigBean response) {
		LogUtil.log("onresponse");
	}

	@Override
	public void onError401(Call call, Exception e) {
		LogUtil.log("请求授权token的时候发生了401");
	}
}
