/*
 * Parses a reply into SearchAttentisonResponse. Its Body is a flat array bound to
 * SearchArtworksBean, the item type the artwork search also uses, and Msg, Succeed and ResultCode
 * are copied from the envelope.
 */
package com.soltevik.android.search.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.search.bean.SearchArtworksBean;
import com.soltevik.android.search.bean.SearchAttentisonResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索关注Callback
 */
public class SearchAttentionCallback extends Callback<SearchAttentisonResponse> {
    @Override
    public SearchAttentisonResponse parseNetworkResponse(Response response) throws Exception{
        SearchAttentisonResponse bean = new SearchAttentisonResponse();
        JSONObject json = JSONObject.parseObject(response.body().string());
        bean.Msg = json.getString("Msg");
        bean.Succeed = json.getBoolean("Succeed");
        bean.ResultCode = json.getString("ResultCode");
        // Body is read as an array here, not as an object as in the other search callbacks. A
        // missing Body makes toString throw.
        bean.Body = JSONObject.parseArray(json.getJSONArray("Body").toString(), SearchArtworksBean.class);
        return bean;

    }

    @Override
    public void onError(Call call, Exception e) {}

    @Override
    public void onError401(Call call, Exception e) {}

    @Override
    public void onResponse(SearchAttentisonResponse response) {}
}
