/*
 * Turns an order-creation HTTP reply into a CreateOrderResponse by parsing the JSON and copying
 * the status fields, the Body text and BussinessCode.
 */
package com.soltevik.android.pay.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.pay.bean.CreateOrderResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CreateOrderCallback extends Callback<CreateOrderResponse> {


    @Override
    public CreateOrderResponse parseNetworkResponse(Response response) throws Exception {
        CreateOrderResponse createOrderResponse = new CreateOrderResponse();
        // The body is read once as a String; text that is not valid JSON makes parseObject throw,
        // and that exception leaves the method through its throws clause.
        JSONObject baseJson = JSONObject.parseObject(response.body().string());
        createOrderResponse.Msg = baseJson.getString("Msg");
        createOrderResponse.ResultCode = baseJson.getString("ResultCode");
        createOrderResponse.Succeed = baseJson.getBoolean("Succeed");
        createOrderResponse.Body = baseJson.getString("Body");
        // BussinessCode is read as an Integer from the top level, next to the status fields, not
        // from Body.
        createOrderResponse.BussinessCode =baseJson.getInteger("BussinessCode");

        return createOrderResponse;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(CreateOrderResponse createOrderResponse) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }

}
