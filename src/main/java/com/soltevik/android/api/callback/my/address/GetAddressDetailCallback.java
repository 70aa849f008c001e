/*
 * Builds an AddressDetailResponse from a JSON reply: Msg, Succeed and ResultCode are copied
 * across, and the Body object is parsed into one AddressDetailBean. The three hooks below are
 * empty.
 */
package com.soltevik.android.api.callback.my.address;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.address.AddressDetailBean;
import com.soltevik.android.api.entity.my.address.AddressDetailResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class GetAddressDetailCallback extends Callback<AddressDetailResponse> {
    @Override
    public AddressDetailResponse parseNetworkResponse(Response response) throws Exception {
        AddressDetailResponse addressListResponse=new AddressDetailResponse();
        // The body string is consumed here, so it can't be read again from this response.
        JSONObject jsonObject=JSONObject.parseObject(response.body().string());
        addressListResponse.Msg=jsonObject.getString("Msg");
        addressListResponse.Succeed=jsonObject.getBoolean("Succeed");
        addressListResponse.ResultCode=jsonObject.getString("ResultCode");
        // The Body object is serialized back to text and then bound to AddressDetailBean; with no
        // Body key, getJSONObject gives null and toString throws.
        AddressDetailBean addressDetailBean=JSONObject.parseObject(jsonObject.getJSONObject("Body").toString(),AddressDetailBean.class);
        addressListResponse.Body=addressDetailBean;
        return addressListResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(AddressDetailResponse response) {

    }
}
