/*
 * Turns an HTTP reply into a LogisticResposne. The body text is parsed as a JSON object, and its
 * status fields are copied onto the response. Its Body array is then bound element by element to
 * LogisticBean, the entries LogisticsAdapter displays. The error and response hooks are empty
 * here.
 */
package com.soltevik.android.pay.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.pay.bean.LogisticBean;
import com.soltevik.android.pay.bean.LogisticResposne;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LogisticCallback extends Callback<LogisticResposne> {

	@Override
	public LogisticResposne parseNetworkResponse(Response response) throws Exception {
		LogisticResposne responseData = new LogisticResposne();

		// Read once into a local, since an OkHttp body cannot be read twice.
		String _StringBody = response.body().string();
		JSONObject object = JSONObject.parseObject(_StringBody);
		String Msg = object.getString("Msg");
		String ResultCode = object.getString("ResultCode");
		Boolean Succeed = object.getBoolean("Succeed");

		responseData.Msg = Msg;
		responseData.ResultCode = ResultCode;
		responseData.Succeed = Succeed;

		JSONArray jsonArray = object.getJSONArray("Body");
		// The array is re-serialized so that fastjson can map each element onto LogisticBean
		// fields.
		List<LogisticBean> listBean = JSONObject.parseArray(jsonArray.toString(), LogisticBean.class);

		responseData.Body = listBean;

		return responseData;

	}

	@Override
	public void onError(Call call, Exception e) {
	}

	@Override
	public void onError401(Call call, Exception e) {
	}

	@Override
	public void onResponse(LogisticResposne response) {
	}

}
