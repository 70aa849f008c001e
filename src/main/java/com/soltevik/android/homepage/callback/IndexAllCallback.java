/*
 * Parses the reply into an IndexAllResponse whose Body is a list of IndexFirstResBean, the same
 * element type IndexFirstCallback reads as a single object.
 */
package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.IndexAllResponse;
import com.soltevik.android.homepage.bean.IndexFirstResBean;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class IndexAllCallback extends Callback<IndexAllResponse> {
	@Override
	public void onError(Call call, Exception e) {

	}

	@Override
	public IndexAllResponse parseNetworkResponse(Response response) throws Exception {
		IndexAllResponse result = new IndexAllResponse();
		
		JSONObject json = JSONObject.parseObject(response.body().string());
		JSONArray jsonArray = json.getJSONArray("Body");
		// The array is written back to text and parsed again so fastjson can build typed beans,
		// matching each element's keys to IndexFirstResBean properties by name.
		result.Body = JSONObject.parseArray(jsonArray.toString(), IndexFirstResBean.class);
		result.Msg = json.getString("Msg");
		result.Succeed = json.getBoolean("Succeed");
		result.ResultCode = json.getString("ResultCode");
		
		return result;
	}

	@Override
	public void onResponse(IndexAllResponse response) {

	}

	@Override
	public void onError401(Call call, Exception e) {

	}
}
