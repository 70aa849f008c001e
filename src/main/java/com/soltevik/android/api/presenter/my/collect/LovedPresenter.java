/*
 * Loads the wishlist endpoint in pages into a LovedView, using the view stored by onCreate. It
 * splits the work into a first-page load, which replaces the list and drives the empty view, and a
 * load-more, which appends. The two differ in which indicators they clear: the first page clears
 * only refresh, while load-more clears both load-more and refresh.
 */
package com.soltevik.android.api.presenter.my.collect;

import com.soltevik.android.api.callback.my.collect.LovedCallback;
import com.soltevik.android.api.entity.my.collect.LovedResponse;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.collect.LovedView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LovedPresenter implements Presenter {

    private LovedView mView;
    /**
     * Public paging values starting at 20 rows and offset 0; the load methods use the row and skip
     * passed to them, not these fields.
     */
    public int mRow = 20;
    public int mSkip = 0;


    @Override
    public void onCreate(View view) {
        mView = (LovedView) view;
    }


    public void loadLovedData(int row, int skip) {
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS_WISHLIST)
                .addParams("rows", row)
                .addParams("skip", skip)
                .build().execute(new LovedCallback() {
            @Override
            public void onResponse(LovedResponse response) {
                super.onResponse(response);
                // Cleared before the success check, so the refresh indicator stops even for a null
                // or failed response; the load-more indicator is not touched on this path.
                mView.setRefresh(false);
                if (response != null && response.Succeed) {
                    // An empty body shows the empty view and a non-empty one hides it, and
                    // setupData replaces the rows in both cases.
                    if (response.getBody().size()>0){
                        mView.setEmptyViewVisibility(android.view.View.GONE);
                    }else {
                        mView.setEmptyViewVisibility(android.view.View.VISIBLE);
                    }
                    mView.setupData(response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mView.setRefresh(false);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }
        });
    }


    public void loadMoreLovedData(int row, int skip) {
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS_WISHLIST)
                .addParams("rows", row)
                .addParams("skip", skip)
                .build().execute(new LovedCallback() {
            @Override
            public void onResponse(LovedResponse response) {
                super.onResponse(response);
                // Both indicators are cleared, so a load-more that overlaps a pull-to-refresh ends
                // both spinners, on success and on error alike.
                mView.setLoadMore(false);
                mView.setRefresh(false);
                if (response != null && response.Succeed) {
                    // On a failed or null response nothing is appended and the view keeps its
                    // rows.
                    mView.setupMoreData(response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mView.setLoadMore(false);
                mView.setRefresh(false);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }
        });
    }

}
