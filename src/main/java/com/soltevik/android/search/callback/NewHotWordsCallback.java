/*
 * Parses a hot-word reply into NewHotWordBean through its setters. Unlike the other search
 * callbacks here, its Body array holds plain strings rather than beans.
 */
package com.soltevik.android.search.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.api.entity.find.NewHotWordBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 热搜词Callback
 */
public class NewHotWordsCallback extends Callback<NewHotWordBean> {
    @Override
    public NewHotWordBean parseNetworkResponse(Response response) throws Exception{
        NewHotWordBean bean = new NewHotWordBean();
        JSONObject json = JSONObject.parseObject(response.body().string());
        bean.setMsg(json.getString("Msg"));
        bean.setResultCode(json.getString("ResultCode"));
        bean.setSucceed(json.getBoolean("Succeed"));
        // getString hands back the Body array as JSON text, which parseArray reads as a List of
        // String; for example ["oil","ink"] becomes two entries.
        bean.setBody(JSONObject.parseArray(json.getString("Body"), String.class));
        return bean;

    }

    @Override
    public void onError(Call call, Exception e) {}

    @Override
    public void onError401(Call call, Exception e) {}

    @Override
    public void onResponse(NewHotWordBean bean) {}
}
