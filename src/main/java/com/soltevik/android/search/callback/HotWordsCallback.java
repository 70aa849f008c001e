/*
 * Parses a hot-word reply into HotWordResponse. Msg, ResultCode and Succeed are copied from the
 * JSON envelope, and the Body array is bound to HotWordsBean items. The three hooks have empty
 * bodies.
 */
package com.soltevik.android.search.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.search.bean.HotWordResponse;
import com.soltevik.android.search.bean.HotWordsBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 热搜词Callback
 */
public class HotWordsCallback extends Callback<HotWordResponse> {
    @Override
    public HotWordResponse parseNetworkResponse(Response response) throws Exception{
        HotWordResponse list = new HotWordResponse();
        // string() drains the body, so it is read once and the JSON is parsed from that single
        // read.
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        list.Msg = jsonObject.getString("Msg");
        list.ResultCode = jsonObject.getString("ResultCode");
        list.Succeed = jsonObject.getBoolean("Succeed");
        list.Body = JSONObject.parseArray(jsonObject.getJSONArray("Body").toString(),HotWordsBean.class);
        return list;

    }

    @Override
    public void onError(Call call, Exception e) {}

    @Override
    public void onError401(Call call, Exception e) {}

    @Override
    public void onResponse(HotWordResponse response) {}
}
