/*
 * Turns the HTTP reply of the artist request into a CangArtistResponse. The "Body" array is mapped
 * to CangArtistBean objects, and Succeed, Msg and ResultCode are copied over. The three hooks do
 * nothing here; CangFilterActivity overrides them.
 */
package com.soltevik.android.cangyishu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CangArtistCallback extends Callback<CangArtistResponse> {

    @Override
    public CangArtistResponse parseNetworkResponse(Response response) throws Exception {
        CangArtistResponse cangArtistResponse=new CangArtistResponse();
        // response.body().string() consumes the stream, so all parsing works from this single
        // read.
        JSONObject jsonObject=JSONObject.parseObject(response.body().string());
        JSONArray Bodys=jsonObject.getJSONArray("Body");
        cangArtistResponse.setBody(JSONObject.parseArray(Bodys.toString(),CangArtistBean.class));//解析集合

        cangArtistResponse.Succeed=jsonObject.getBoolean("Succeed");
        cangArtistResponse.Msg=jsonObject.getString("Msg");
        cangArtistResponse.ResultCode=jsonObject.getString("ResultCode");
        return cangArtistResponse;

    }

    @Override
    public void onResponse(CangArtistResponse response) {
    }

    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onError401(Call call, Exception e) {
    }
}
