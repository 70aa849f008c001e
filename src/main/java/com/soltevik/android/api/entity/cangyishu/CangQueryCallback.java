/*
 * Parses the query options reply into a CangQueryResponse. The body text is parsed once, and the
 * Body array, when it is present, becomes a list of CangQueryBean objects with their nested items.
 * The Succeed, Msg and ResultCode status fields are then copied across. The error and response
 * hooks have empty bodies.
 */
package com.soltevik.android.api.entity.cangyishu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CangQueryCallback extends Callback<CangQueryResponse> {

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public CangQueryResponse parseNetworkResponse(Response response) throws Exception {
        CangQueryResponse reponse = new CangQueryResponse();

        // string() consumes the body, so it is read once, and every field comes from this single
        // parsed object.
        String string = response.body().string();
        JSONObject jsonObject = JSONObject.parseObject(string);

        // A missing Body key makes jsonArray null, and the body list is then left null.
        JSONArray jsonArray = jsonObject.getJSONArray("Body");

        List<CangQueryBean> bodys = jsonArray == null ? null : JSONObject.parseArray(jsonArray.toString(), CangQueryBean.class);

        reponse.setBody(bodys);


        // The status fields are read from the same object after Body, so they are set the same way
        // whether Body was present or not.
        reponse.Succeed = jsonObject.getBoolean("Succeed");
        reponse.Msg = jsonObject.getString("Msg");
        reponse.ResultCode = jsonObject.getString("ResultCode");

        return reponse;
    }

    @Override
    public void onResponse(CangQueryResponse response) {

    }
}
