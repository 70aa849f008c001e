/*
 * Fetches artwork search results for a CangListView over HTTP GET, with one call for the first
 * page or a refresh and one for further pages. onCreate must run before any response arrives,
 * because both callbacks write to the view it casts and stores. The caller builds every query
 * parameter.
 */
package com.soltevik.android.api.presenter.cangyishu;

import android.content.Context;

import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.cangyishu.CangListView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.home.callback.ArtWorksCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import java.util.Map;

import okhttp3.Call;

public class CangListPresenter implements Presenter {
    public CangListView cangView;
    public Context context;

    public CangListPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void onCreate(View v) {
        cangView = (CangListView) v;
    }

    public void getSearchData(Map<String, Object> params) {
        // The same endpoint and callback type serve refresh and paging. Only the view method that
        // receives the response differs, so the caller's params decide which page comes back.
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS).params(params).build().execute(new ArtWorksCallback() {
            @Override
            public void onResponse(ArtWorksResponse response) {
                LogUtil.log("刷新数据==="+ response.toString());
                cangView.onRefreshBack(response);
            }

            @Override
            public void onError(Call call, Exception exception) {
                // Every failure reports the same fixed message, and the exception itself is not
                // passed to the view.
                cangView.onError("未知错误");
            }

        });
    }

    public void getMoreSearchData(Map<String, Object> params) {
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS).params(params).build().execute(new ArtWorksCallback() {
            @Override
            public void onResponse(ArtWorksResponse response) {
                cangView.onMoreBack(response);

            }

            @Override
            public void onError(Call call, Exception exception) {
                super.onError(call, exception);
                cangView.onError("未知错误");
            }

        });
    }
}
