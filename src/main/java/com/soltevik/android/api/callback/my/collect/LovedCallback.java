/*
 * Maps a loved-items reply onto a LovedResponse: header fields first, then the Body array as
 * LovedBean objects. The three hooks are left empty.
 */
package com.soltevik.android.api.callback.my.collect;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.my.collect.LovedBean;
import com.soltevik.android.api.entity.my.collect.LovedResponse;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LovedCallback extends Callback<LovedResponse> {
    @Override
    public LovedResponse parseNetworkResponse(Response response) throws Exception {
        LovedResponse lovedResponse=new LovedResponse();
        JSONObject jsonObject=JSONObject.parseObject(response.body().string());
        String Msg=jsonObject.getString("Msg");
        String ResultCode=jsonObject.getString("ResultCode");
        // Unboxing into boolean means a reply with no Succeed value throws instead of reading
        // false.
        boolean Succeed=jsonObject.getBoolean("Succeed");
        lovedResponse.Msg=Msg;
        lovedResponse.ResultCode=ResultCode;
        lovedResponse.Succeed=Succeed;
        // Round-trips the array through JSON text to bind each element to LovedBean; an empty
        // array gives an empty list.
        List<LovedBean> lovedBeans= JSONObject.parseArray(jsonObject.getJSONArray("Body").toString(),LovedBean.class);
        lovedResponse.Body=lovedBeans;
        return lovedResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(LovedResponse response) {

    }
}
