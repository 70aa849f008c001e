/*
 * Parses an artist search reply into SearchArtistsResponse. Body is an object carrying the Artists
 * array, bound to SearchArtistsBean, and an ArtistCount. Msg, ResultCode and Succeed come from the
 * outer envelope.
 */
package com.soltevik.android.search.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.search.bean.SearchArtistsBean;
import com.soltevik.android.search.bean.SearchArtistsResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索艺术家
 */
public class SearchArtistCallback extends Callback<SearchArtistsResponse> {
    @Override
    public SearchArtistsResponse parseNetworkResponse(Response response) throws Exception{
        SearchArtistsResponse bean = new SearchArtistsResponse();
        JSONObject json = JSONObject.parseObject(response.body().string());
        JSONObject body = json.getJSONObject("Body");

        bean.Artists = JSONObject.parseArray(body.getJSONArray("Artists").toString(), SearchArtistsBean.class);
        // ArtistCount is taken from the reply as sent rather than counted from the parsed Artists
        // list, so nothing here ties the two together.
        bean.ArtistCount = body.getInteger("ArtistCount");
        bean.Msg = json.getString("Msg");
        bean.ResultCode = json.getString("ResultCode");
        bean.Succeed = json.getBoolean("Succeed");
        return bean;

    }

    @Override
    public void onError(Call call, Exception e) {}

    @Override
    public void onError401(Call call, Exception e) {}

    @Override
    public void onResponse(SearchArtistsResponse response) {}
}
