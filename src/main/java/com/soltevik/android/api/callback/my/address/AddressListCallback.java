/*
 * Turns an address-list HTTP reply into an AddressListResponse. The body is read as one JSON
 * object, its Msg, ResultCode and Succeed values are copied over, and its Body array becomes a
 * list of AddressListBean. The error and response hooks are empty here.
 */
package com.soltevik.android.api.callback.my.address;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.address.AddressListBean;
import com.soltevik.android.api.entity.my.address.AddressListResponse;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddressListCallback extends Callback<AddressListResponse> {
    @Override
    public AddressListResponse parseNetworkResponse(Response response) throws Exception {
        AddressListResponse addressListResponse = new AddressListResponse();
        // string() reads the whole body, and OkHttp lets it be taken only once per response.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        String Msg = jsonObject.getString("Msg");
        String ResultCode = jsonObject.getString("ResultCode");
        Boolean Succeed = jsonObject.getBoolean("Succeed");
        // The array is turned back into JSON text and parsed into beans; a missing Body makes
        // getJSONArray return null, and this line then throws out of the method.
        List<AddressListBean> addressListBeans = JSONObject.parseArray(jsonObject.getJSONArray("Body").toString(), AddressListBean.class);
        addressListResponse.Msg = Msg;
        addressListResponse.ResultCode = ResultCode;
        addressListResponse.Succeed = Succeed;
        addressListResponse.Body = addressListBeans;

        return addressListResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(AddressListResponse response) {

    }
}
