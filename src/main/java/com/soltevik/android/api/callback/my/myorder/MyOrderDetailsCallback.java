/*
 * Reads an order-details reply into an OrderDetailsResponse; the single Body object becomes an
 * OrderDetailsBean, and Succeed, Msg and ResultCode are copied in. The hooks do nothing.
 */
package com.soltevik.android.api.callback.my.myorder;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.myorder.OrderDetailsBean;
import com.soltevik.android.api.entity.my.myorder.OrderDetailsResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderDetailsCallback extends Callback<OrderDetailsResponse> {
    @Override
    public OrderDetailsResponse parseNetworkResponse(Response response) throws Exception {
        OrderDetailsResponse orderDetailsResponse=new OrderDetailsResponse();
        JSONObject jsonObject=JSONObject.parseObject(response.body().string());
        // Succeed is read first and unboxed, so a reply without it throws before any other field
        // is looked at.
        boolean Succeed=jsonObject.getBoolean("Succeed");
        String Msg=jsonObject.getString("Msg");
        String ResultCode=jsonObject.getString("ResultCode");
        // Body is bound before any field of the response is set, so if this throws, the half-built
        // object is never returned.
        OrderDetailsBean orderDetailsBean=JSONObject.parseObject(jsonObject.getJSONObject("Body").toString(),OrderDetailsBean.class);
        orderDetailsResponse.Body=orderDetailsBean;
        orderDetailsResponse.Succeed=Succeed;
        orderDetailsResponse.Msg=Msg;
        orderDetailsResponse.ResultCode=ResultCode;
        return orderDetailsResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(OrderDetailsResponse response) {

    }
}
