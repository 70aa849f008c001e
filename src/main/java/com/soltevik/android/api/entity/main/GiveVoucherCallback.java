/*
 * Turns a voucher HTTP reply into a GiveVoucherReponse by hand. The body is read as text, the
 * envelope fields are copied one by one from a fastjson object, and the nested Body is converted
 * separately; the three result handlers are empty.
 */
package com.soltevik.android.api.entity.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class GiveVoucherCallback extends Callback<GiveVoucherReponse> {
    @Override
    public GiveVoucherReponse parseNetworkResponse(Response response) throws Exception {
        // Reads the whole response body into a string, which consumes the OkHttp body, so it
        // cannot be read again afterwards.
        String responseString = response.body().string();
        // A parse failure throws, and the exception leaves the method through its throws clause.
        JSONObject jsonObject = JSONObject.parseObject(responseString);
        GiveVoucherReponse giveVoucherReponse = new GiveVoucherReponse();
        giveVoucherReponse.Succeed = jsonObject.getBoolean("Succeed");
        giveVoucherReponse.Msg = jsonObject.getString("Msg");
        giveVoucherReponse.ResultCode = jsonObject.getString("ResultCode");
        // Body may be null or absent, as on failure replies, and is then left null.
        // Re-serializing it lets fastjson map its keys onto GiveVoucherBean fields.
        JSONObject bodyObject = jsonObject.getJSONObject("Body");
        if (bodyObject != null) {
            String jsonBody = bodyObject.toString();
            GiveVoucherBean giveVoucherBean = JSON.parseObject(jsonBody, GiveVoucherBean.class);
            giveVoucherReponse.Body = giveVoucherBean;
        }
        return giveVoucherReponse;
    }

    /**
     * These handlers do nothing; code that must react to errors, a 401 or the parsed reply
     * overrides them.
     */
    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onError401(Call call, Exception e) {
    }

    @Override
    public void onResponse(GiveVoucherReponse reponse) {
    }
}
