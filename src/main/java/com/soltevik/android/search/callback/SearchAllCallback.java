/*
 * Parses a combined search reply into SearchCompleteResponse, where Body is an object holding two
 * arrays. Artworks is bound to SearchArtworksBean and Artists to SearchArtistsBean. The envelope
 * fields Msg, ResultCode and Succeed are copied after the arrays, and the three hooks have empty
 * bodies.
 */
package com.soltevik.android.search.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.search.bean.SearchArtistsBean;
import com.soltevik.android.search.bean.SearchArtworksBean;
import com.soltevik.android.search.bean.SearchCompleteResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 综合搜索
 */
public class SearchAllCallback extends Callback<SearchCompleteResponse> {
    @Override
    public SearchCompleteResponse parseNetworkResponse(Response response) throws Exception{
        SearchCompleteResponse bean = new SearchCompleteResponse();
        JSONObject json = JSONObject.parseObject(response.body().string());
        // Body and both of its arrays must be present; a missing one yields null, and the parse
        // throws before any envelope field is read.
        JSONObject body = json.getJSONObject("Body");
        bean.Artworks = JSONObject.parseArray(body.getJSONArray("Artworks").toString(), SearchArtworksBean.class);
        bean.Artists = JSONObject.parseArray(body.getJSONArray("Artists").toString(),SearchArtistsBean.class);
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
    public void onResponse(SearchCompleteResponse response) {}
}
