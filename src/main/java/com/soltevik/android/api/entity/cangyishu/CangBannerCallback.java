/*
 * Parses the banner reply into a CangBannerReponse. The body text is parsed once, and the Body
 * array, when it is present, is mapped to CangBannerBean objects. The Msg, Succeed and ResultCode
 * status fields are copied across. The error and response hooks have empty bodies.
 */
package com.soltevik.android.api.entity.cangyishu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CangBannerCallback extends Callback<CangBannerReponse> {

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public CangBannerReponse parseNetworkResponse(Response response) throws Exception {
        CangBannerReponse reponse = new CangBannerReponse();

        // string() consumes the body, so it is read here once, and every field below comes from
        // this one parsed object.
        String string = response.body().string();
        JSONObject jsonObject = JSONObject.parseObject(string);

        // If Body is absent, jsonArray is null and the body is left unset.
        JSONArray jsonArray = jsonObject.getJSONArray("Body");

        if (jsonArray != null) {
            List<CangBannerBean> bannerBeans = JSONObject.parseArray(jsonArray.toString(), CangBannerBean.class);

            reponse.setBody(bannerBeans);
        }

        // The status fields are filled whether or not Body was present, so a reply with no Body
        // still reports its Succeed, Msg and ResultCode.
        reponse.Msg = jsonObject.getString("Msg");
        reponse.Succeed = jsonObject.getBoolean("Succeed");
        reponse.ResultCode = jsonObject.getString("ResultCode");
        return reponse;
    }

    @Override
    public void onResponse(CangBannerReponse response) {

    }
}
