/*
 * Parses the artist list reply into a CangArtistResponse. The body is read as text and its Body
 * array is mapped to CangArtistBean objects. The Succeed, Msg and ResultCode status fields are
 * then copied from the same parsed object. The error and response hooks have empty bodies.
 */
package com.soltevik.android.api.entity.cangyishu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CangArtistCallback extends Callback<CangArtistResponse> {

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public CangArtistResponse parseNetworkResponse(Response response) throws Exception {
        CangArtistResponse reponse = new CangArtistResponse();

        // string() reads the whole body and consumes it, so the body is read only this once.
        String string = response.body().string();
        JSONObject jsonObject = JSONObject.parseObject(string);

        JSONArray jsonArray = jsonObject.getJSONArray("Body");

        // The array is turned back into text and parsed again so that fastjson can bind each
        // element to CangArtistBean by field name.
        List<CangArtistBean> bodys = JSONObject.parseArray(jsonArray.toString(), CangArtistBean.class);

        reponse.setBody(bodys);


        reponse.Succeed = jsonObject.getBoolean("Succeed");
        reponse.Msg = jsonObject.getString("Msg");
        reponse.ResultCode = jsonObject.getString("ResultCode");

        return reponse;
    }

    @Override
    public void onResponse(CangArtistResponse response) {

    }
}
