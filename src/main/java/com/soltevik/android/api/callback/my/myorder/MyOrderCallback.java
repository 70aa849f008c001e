/*
 * Converts an order-list reply into a MyOrderResponse, reading ResultCode, Succeed and Msg and
 * then binding the Body array to MyOrderBean entries; the error and response hooks are empty.
 */
package com.soltevik.android.api.callback.my.myorder;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.myorder.MyOrderBean;
import com.soltevik.android.api.entity.my.myorder.MyOrderResponse;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderCallback extends Callback<MyOrderResponse> {
    @Override
    public MyOrderResponse parseNetworkResponse(Response response) throws Exception {
        MyOrderResponse myOrderResponse=new MyOrderResponse();
        JSONObject jsonObject=JSONObject.parseObject(response.body().string());
        String ResultCode=jsonObject.getString("ResultCode");
        // Stored as a primitive, so a null Succeed fails on unboxing here.
        boolean Succeed=jsonObject.getBoolean("Succeed");
        String Msg=jsonObject.getString("Msg");
        myOrderResponse.ResultCode=ResultCode;
        myOrderResponse.Succeed=Succeed;
        myOrderResponse.Msg=Msg;
        // A reply with no Body array stops parsing with an exception here, and no response is
        // returned.
        List<MyOrderBean> myOrderBeans=JSONObject.parseArray(jsonObject.getJSONArray("Body").toString(),MyOrderBean.class);
        myOrderResponse.Body=myOrderBeans;
        return myOrderResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(MyOrderResponse response) {

    }
}
