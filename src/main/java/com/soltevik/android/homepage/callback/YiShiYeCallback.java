/*
 * Parses the reply into a YiShiYeResponse: the body text is read once, its "Body" array becomes a
 * list of YiShiYeBean, and Msg, Succeed and ResultCode are copied from the same top-level object.
 */
package com.soltevik.android.homepage.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.homepage.bean.YiShiYeBean;
import com.soltevik.android.homepage.bean.YiShiYeResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class YiShiYeCallback extends Callback<YiShiYeResponse>{

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public YiShiYeResponse parseNetworkResponse(Response response) throws Exception {
        YiShiYeResponse result = new YiShiYeResponse();

        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        // An empty array gives an empty list, while a missing key gives null and makes the next
        // line throw out of parseNetworkResponse.
        JSONArray jsonArray = jsonObject.getJSONArray("Body");
        result.Body = JSONObject.parseArray(jsonArray.toString(), YiShiYeBean.class);
        result.Msg = jsonObject.getString("Msg");
        result.Succeed = jsonObject.getBoolean("Succeed");
        result.ResultCode = jsonObject.getString("ResultCode");

        return result;
    }

    @Override
    public void onResponse(YiShiYeResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
