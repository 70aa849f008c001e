/*
 * Turns the HTTP reply for the collection list into a CollectResponse in the okhttp Callback flow.
 * Status fields and the Body array are all copied out of one parsed JSON object.
 */
package com.soltevik.android.my.collect.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.my.collect.bean.CollectBean;
import com.soltevik.android.my.collect.bean.CollectResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CollectCallback extends Callback<CollectResponse>{
    @Override
    public CollectResponse parseNetworkResponse(Response response)
            throws Exception {
        CollectResponse collectResponse = new CollectResponse();
        // An OkHttp body can be read only once, so it is read into a string here. Everything else
        // comes from this single parsed object.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        collectResponse.Msg =  jsonObject.getString("Msg");
        collectResponse.ResultCode = jsonObject.getString("ResultCode");
        collectResponse.Succeed = jsonObject.getBoolean("Succeed");
        // Body must be a JSON array. If the key is absent, jsonArray is null and the next line
        // throws out of the parse.
        JSONArray jsonArray = jsonObject.getJSONArray("Body");
        // Re-serializing the array and parsing it with CollectBean.class maps each element onto
        // the bean's fields by key.
        collectResponse.Body = JSONObject.parseArray(jsonArray.toString(), CollectBean.class);
        
        return collectResponse;
    }

    @Override
    public void onResponse(CollectResponse collectResponse) {
        
    }

	@Override
	public void onError401(Call call, Exception e) {

	}

	@Override
	public void onError(Call call, Exception e) {

	}
}
