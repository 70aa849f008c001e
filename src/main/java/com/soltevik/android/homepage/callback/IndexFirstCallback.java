/*
 * Reads the reply into an IndexFirstResponse holding one IndexFirstResBean taken from the "Body"
 * object, plus the Msg, Succeed and ResultCode status fields.
 */
package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.IndexFirstResBean;
import com.soltevik.android.homepage.bean.IndexFirstResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class IndexFirstCallback extends Callback<IndexFirstResponse>{

	@Override
	public void onError(Call call, Exception e) {
		
	}

	@Override
	public IndexFirstResponse parseNetworkResponse(Response response) throws Exception {
		IndexFirstResponse result = new IndexFirstResponse();
		
		// ResponseBody.string() reads the whole stream and closes it, so the text is parsed into
		// one JSONObject and every later field is taken from that object.
		JSONObject json = JSONObject.parseObject(response.body().string());
		JSONObject jsonObject = json.getJSONObject("Body");
		result.Body = JSONObject.parseObject(jsonObject.toString(),IndexFirstResBean.class);
		result.Msg = json.getString("Msg");
		result.Succeed = json.getBoolean("Succeed");
		result.ResultCode = json.getString("ResultCode");
		
		return result;
	}

	@Override
	public void onResponse(IndexFirstResponse response) {
		
	}

	@Override
	public void onError401(Call call, Exception e) {

	}
}
