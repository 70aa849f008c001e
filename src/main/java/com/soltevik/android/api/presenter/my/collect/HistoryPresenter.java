/*
 * Fetches the user's history list page by page from one endpoint and pushes the results into a
 * HistoryView. onCreate has to run first, because both loaders reach the view stored there from
 * inside their callbacks. loadHistoryData replaces the shown list and shows or hides the empty
 * view depending on the body's size. loadMoreHistoryData appends a page. Both send rows and skip
 * as query parameters exactly as given.
 */
package com.soltevik.android.api.presenter.my.collect;

import com.soltevik.android.api.callback.my.collect.HistoryCallback;
import com.soltevik.android.api.entity.my.collect.HistoryResponse;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.collect.HistoryView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.okhttp.OkHttpUtils;

import okhttp3.Call;

public class HistoryPresenter implements Presenter {

    /**
     * Set only by onCreate; a load started before onCreate would hit a null view when its callback
     * runs.
     */
    private HistoryView mView;

    @Override
    public void onCreate(View view) {
        mView = (HistoryView) view;
    }

    public void loadHistoryData(int row, int skip) {
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS_HISTORY)
                .addParams("rows", row)
                .addParams("skip", skip)
                .build().execute(new HistoryCallback() {
            @Override
            public void onResponse(HistoryResponse response) {
                super.onResponse(response);
                // Both indicators are cleared before the success check, so a null or unsuccessful
                // response still stops the spinners.
                mView.setRefresh(false);
                mView.setLoadMore(false);
                if (response != null && response.Succeed) {
                    // A body of size 0 shows the empty view and any item hides it; setupData still
                    // runs with the empty list, so old rows are replaced either way.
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
                // On error only the indicators stop; the list already shown stays as it was.
                mView.setRefresh(false);
                mView.setLoadMore(false);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }
        });
    }


    /**
     * Appends a further page. Unlike loadHistoryData, it clears only the load-more indicator and
     * leaves the refresh indicator and the empty view untouched.
     */
    public void loadMoreHistoryData(int row, int skip) {
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS_HISTORY)
                .addParams("rows", row)
                .addParams("skip", skip)
                .build().execute(new HistoryCallback() {
            @Override
            public void onResponse(HistoryResponse response) {
                super.onResponse(response);
                mView.setLoadMore(false);
                if (response != null && response.Succeed) {
                    mView.setupMoreData(response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mView.setLoadMore(false);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }
        });
    }

}
