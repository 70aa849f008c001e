/*
 * Parses an artist-star reply into NewArtistStarResponse. The envelope fields Msg, ResultCode and
 * Succeed are copied, and the Body array is bound to NewArtistStarBean items. The three hooks have
 * empty bodies.
 */
package com.soltevik.android.search.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.search.bean.NewArtistStarBean;
import com.soltevik.android.search.bean.NewArtistStarResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 艺术家明星Callback
 */
public class NewArtistStarCallback extends Callback<NewArtistStarResponse> {
    @Override
    public NewArtistStarResponse parseNetworkResponse(Response response) throws Exception{
        NewArtistStarResponse bean = new NewArtistStarResponse();
        JSONObject json = JSONObject.parseObject(response.body().string());
        bean.Msg = json.getString("Msg");
        bean.ResultCode = json.getString("ResultCode");
        bean.Succeed = json.getBoolean("Succeed");
        // The array is turned back into JSON text and re-parsed as typed beans. If Body is absent,
        // getJSONArray yields null and toString throws, which fails the parse.
        bean.Body = JSONObject.parseArray(json.getJSONArray("Body").toString(),NewArtistStarBean.class);
        return bean;

    }

    @Override
    public void onError(Call call, Exception e) {}

    @Override
    public void onError401(Call call, Exception e) {}

    @Override
    public void onResponse(NewArtistStarResponse response) {}
}
