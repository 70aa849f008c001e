/*
 * Converts a WeChat payment reply into a WechatResponse, mapping the nested Body object onto
 * WeChatBean and copying Msg, ResultCode and Succeed from the top level.
 */
package com.soltevik.android.pay.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.pay.bean.WeChatBean;
import com.soltevik.android.pay.bean.WechatResponse;

import okhttp3.Call;
import okhttp3.Response;

public class WeChatCallback extends Callback<WechatResponse> {


    @Override
    public WechatResponse parseNetworkResponse(Response response) throws Exception {
        WechatResponse res = new WechatResponse();
        JSONObject json = JSONObject.parseObject(response.body().string());
        JSONObject jsonObject = json.getJSONObject("Body");
        // Body is written back to JSON text and parsed again as WeChatBean; with no null check
        // here, a reply without Body makes jsonObject.toString() throw.
        res.Body = JSONObject.parseObject(jsonObject.toString(),WeChatBean.class);
        res.Msg = json.getString("Msg");
        res.ResultCode = json.getString("ResultCode");
        res.Succeed = json.getBoolean("Succeed");
        return res;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(WechatResponse wechatResponse) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }

}
