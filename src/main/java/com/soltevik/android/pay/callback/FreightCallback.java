/*
 * Turns an HTTP reply into a FreightResponse. The body is read as text and parsed as a JSON
 * object. Its Succeed, ResultCode and Msg values are copied onto the response, and its Body array
 * is bound to FreightBean objects. The three result hooks do nothing here.
 */
package com.soltevik.android.pay.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.pay.bean.FreightBean;
import com.soltevik.android.pay.bean.FreightResponse;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FreightCallback extends Callback<FreightResponse>{
	@Override
	public FreightResponse parseNetworkResponse(Response response)throws Exception{
		FreightResponse responseData = new FreightResponse();
		// An OkHttp body can be read only once, so the text is kept in a local and all parsing
		// works from it.
		String responseStr = response.body().string();
		
		JSONObject jsonObject = JSONObject.parseObject(responseStr);
		String Msg = jsonObject.getString("Msg");
		String ResultCode = jsonObject.getString("ResultCode");
		Boolean succeed = jsonObject.getBoolean("Succeed");
		responseData.Msg = Msg;
		responseData.ResultCode = ResultCode;
		responseData.Succeed = succeed;
		
		JSONArray jb = jsonObject.getJSONArray("Body");

		// The array is turned back into text and parsed again so that fastjson binds each element
		// to FreightBean by field name.
		List<FreightBean> listBean = JSONObject.parseArray(jb.toString(), FreightBean.class);
		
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
	public void onResponse(FreightResponse response) {
	}
}
