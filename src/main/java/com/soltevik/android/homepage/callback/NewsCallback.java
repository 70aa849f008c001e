/*
 * Builds a NewsResponse from the reply: status fields Msg, ResultCode and Succeed are copied
 * first, then the "Body" array becomes a list of NewsBean.
 */
package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.NewsBean;
import com.soltevik.android.homepage.bean.NewsResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class NewsCallback extends Callback<NewsResponse>{
	@Override
	public void onError(Call call, Exception e) {
		
	}

	@Override
	public NewsResponse parseNetworkResponse(Response response) throws Exception {
		NewsResponse result = new NewsResponse();
		
		JSONObject json = JSONObject.parseObject(response.body().string());
		result.Msg = json.getString("Msg");
		result.ResultCode = json.getString("ResultCode");
		result.Succeed = json.getBoolean("Succeed");
		// A missing "Body" key yields null here and the next line throws; the status fields
		// already set are lost because result is never returned.
		JSONArray jsonArray = json.getJSONArray("Body");
		result.Body = JSONObject.parseArray(jsonArray.toString(), NewsBean.class);
		
		return result;
	}

	@Override
	public void onResponse(NewsResponse response) {
		
	}

	@Override
	public void onError401(Call call, Exception e) {

	}
}
