/*
 * Parses an artwork search reply into SearchArtwrokResponse. The envelope fields are read first,
 * then the Body object's Artworks array is bound to SearchArtworksBean and its Count is copied.
 */
package com.soltevik.android.search.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.search.bean.SearchArtworksBean;
import com.soltevik.android.search.bean.SearchArtwrokResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索作品
 */
public class SearchArtworkCallback extends Callback<SearchArtwrokResponse> {
    @Override
    public SearchArtwrokResponse parseNetworkResponse(Response response) throws Exception{
        SearchArtwrokResponse bean = new SearchArtwrokResponse();
        JSONObject json = JSONObject.parseObject(response.body().string());
        bean.Msg = json.getString("Msg");
        bean.Succeed = json.getBoolean("Succeed");
        bean.ResultCode = json.getString("ResultCode");
        // Because the envelope is filled first, an absent Body still throws here, after those
        // fields are set on a bean that is then discarded.
        JSONObject body = json.getJSONObject("Body");
        bean.Artworks = JSONObject.parseArray(body.getJSONArray("Artworks").toString(), SearchArtworksBean.class);
        // Count is copied as sent, independent of how many Artworks were parsed.
        bean.Count = body.getInteger("Count");
        return bean;

    }

    @Override
    public void onError(Call call, Exception e) {}

    @Override
    public void onError401(Call call, Exception e) {}

    @Override
    public void onResponse(SearchArtwrokResponse response) {}
}
