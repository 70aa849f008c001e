/*
 * Turns the raw HTTP body of a query request into a CangQueryResponse with fastjson. The Body
 * array becomes a list of CangQueryBean, and the Succeed, Msg and ResultCode fields are copied
 * across. The response, error and 401 hooks here do nothing.
 */
package com.soltevik.android.cangyishu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CangQueryCallback extends Callback<CangQueryResponse> {

    @Override
    public void onResponse(CangQueryResponse response) {

    }

    @Override
    public CangQueryResponse parseNetworkResponse(Response response) throws Exception {
        CangQueryResponse cangQueryResponse = new CangQueryResponse();

        // The body string can be read only once per OkHttp response, so it is parsed a single time
        // and every field is taken from this one object.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        // A response without a Body array leaves this null, and the Body list is then left unset.
        JSONArray jsonArray = jsonObject.getJSONArray("Body");
        if (jsonArray != null) {
            // The array is turned back into text and parsed again, matching each JSON object's
            // keys to CangQueryBean's properties.
            List<CangQueryBean> lst = JSONObject.parseArray(jsonArray.toString(), CangQueryBean.class);
            cangQueryResponse.Body = lst;
        }
        cangQueryResponse.Succeed = jsonObject.getBoolean("Succeed");
        cangQueryResponse.Msg = jsonObject.getString("Msg");
        cangQueryResponse.ResultCode = jsonObject.getString("ResultCode");

        return cangQueryResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }
}
