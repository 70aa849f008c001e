/*
 * Loads the order list in pages into an AllOrderForUnderView, holding the accumulated rows in
 * mBody. A refresh replaces the held list and turns load-more back on. Load-more appends a page
 * and turns paging off once a page comes back with fewer than 20 items. Both requests take the
 * "status" parameter from mView.getType() rather than from the status argument.
 */
package com.soltevik.android.api.presenter.my.order;

import com.soltevik.android.api.callback.my.myorder.MyOrderCallback;
import com.soltevik.android.api.entity.my.myorder.MyOrderBean;
import com.soltevik.android.api.entity.my.myorder.MyOrderResponse;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.order.AllOrderForUnderView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllOrderForUnderPresenter implements Presenter {

    private AllOrderForUnderView mView;

    private List<MyOrderBean> mBody;

    @Override
    public void onCreate(View view) {
        mView = (AllOrderForUnderView) view;

    }

    public void getOrderListRefresh(int skip, int row, String status) {
        OkHttpUtils.get().url(Constants_http.HTTP_ORDER_CHECK)
                .addParams("skip", skip)
                .addParams("row", row)
                .addParams("status", mView.getType())
                .build()
                .execute(new MyOrderCallback() {
                    @Override
                    public void onResponse(MyOrderResponse response) {
                        super.onResponse(response);
                        // Replaces the held list. getOrderListMore appends to this list, and
                        // starts a new one if none is held yet.
                        mBody = response.Body;
                        mView.setupData(mBody);
                        mView.finishRefresh();
                        // The empty view is updated after the new data is set, and then load-more
                        // is re-enabled, so a list that had run out of pages can page again after
                        // a refresh.
                        mView.setEmptyView();
                        mView.setLoadMore(true);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // On error only the refresh indicator stops; the held list and load-more
                        // state are kept.
                        mView.finishRefresh();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }


    public void getOrderListMore(int skip, int row, String status) {
        OkHttpUtils.get().url(Constants_http.HTTP_ORDER_CHECK)
                .addParams("skip", skip)
                .addParams("row", row)
                .addParams("status", mView.getType())
                .build()
                .execute(new MyOrderCallback() {
                    @Override
                    public void onResponse(MyOrderResponse response) {
                        super.onResponse(response);
                        LogUtil.log(response.toString());
                        if (mBody == null) {
                            mBody = new ArrayList<>();
                        }
                        // The page is appended and the whole list handed to setupData, so the view
                        // redraws from the accumulated rows.
                        mBody.addAll(response.getBody());
                        mView.setupData(mBody);
                        mView.finishRefreshMore();
                        // A page shorter than 20 is taken as the last one. For example, a request
                        // that returns 12 items disables load-more and shows the notice. A full
                        // page of 20 leaves it on, so the next request may come back empty and end
                        // paging then.
                        if (response.getBody().size() < 20) {
                            mView.setLoadMore(false);
                            mView.showResponseMsg("没有更多了");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // On error only the load-more indicator stops; load-more stays enabled, so
                        // the user can try again.
                        mView.finishRefreshMore();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }


}
