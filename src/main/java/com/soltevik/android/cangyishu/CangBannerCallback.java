package com.soltevik.android.cangyishu;

import com.soltevik.android.api.entity.cangyishu.CangBannerBean;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CangBannerCallback extends Callback<CangBannerReponse> {

    @Override
    public CangBannerReponse parseNetworkResponse(Response response) throws Exception {

        CangBannerReponse cangBannerResponse = new CangBannerReponse();
        // The body can be read only once, so it is kept as one string. A missing "Body" array
        // makes getJSONArray return null, and the body is then left unset.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        JSONArray Bodys = jsonObject.getJSONArray("Body");
        // Re-serializes the array and parses it into typed banner beans.
        if (Bodys != null) {
            cangBannerResponse.setBody(JSONObject.parseArray(Bodys.toString(), CangBannerBean.class));//解析集合
        }
        cangBannerResponse.Msg = jsonObject.getString("Msg");
        cangBannerResponse.Succeed = jsonObject.getBoolean("Succeed");
        cangBannerResponse.ResultCode = jsonObject.getString("ResultCode");
        return cangBannerResponse;
    }

    /**
     * Left empty so callers override these methods with their own handling.
     */
    @Override
    public void onResponse(CangBannerReponse response) {
    }

    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onError401(Call call, Exception e) {
    }
}
