/*
 * Loads the order list in pages like the under-status list, and also runs a 30-minute countdown
 * that calls mView.setHandlerMessage every second while the held list is non-empty. Only one timer
 * is held at a time: a refresh cancels the old one before its request, and checkTimes replaces it.
 * release cancels and drops the timer; it is called when the view goes away so that ticks stop
 * reaching the view.
 */
package com.soltevik.android.api.presenter.my.order;

import android.os.CountDownTimer;

import com.soltevik.android.api.callback.my.myorder.MyOrderCallback;
import com.soltevik.android.api.entity.my.myorder.MyOrderBean;
import com.soltevik.android.api.entity.my.myorder.MyOrderResponse;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.order.MyOrderView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyOrderPresenter implements Presenter {

    private MyOrderView mView;

    private List<MyOrderBean> mBody;

    /**
     * At most one live timer. checkTimes replaces it, refresh cancels it and release clears it.
     */
    private CountDownTimer timer;

    @Override
    public void onCreate(View view) {
        mView = (MyOrderView) view;

    }

    public void getOrderListRefresh(int skip, int row, String status) {
        // Cancelling before the request stops ticks during a reload; a new timer starts only if
        // the reloaded list is non-empty.
        if (timer != null) {
            timer.cancel();
        }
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
                        mBody = response.Body;
                        mView.setupData(mBody);
                        // A null or empty list starts no timer, so the ticks stay stopped after a
                        // refresh that returns nothing.
                        if (mBody != null && mBody.size() > 0) {
                            checkTimes();
                        }
                        mView.finishRefresh();
                        mView.setEmptyView();
                        mView.setLoadMore(true);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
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
                        // Load-more checks for null and for Succeed, and an unsuccessful response
                        // shows the server's Msg. All three branches end the load-more indicator.
                        if (response != null) {
                            if (response.Succeed) {
                                LogUtil.log(response.toString());
                                if (mBody == null) {
                                    mBody = new ArrayList<>();
                                }
                                mBody.addAll(response.Body);
                                mView.setupData(mBody);
                                if (mBody != null && mBody.size() > 0) {
                                    // Each successful load-more restarts the countdown from the
                                    // full 30 minutes.
                                    checkTimes();
                                }
                                mView.finishRefreshMore();
                                // A page shorter than 20 is treated as the last one; for example,
                                // 7 items disables load-more and shows the notice.
                                if (response.Body.size() < 20) {
                                    mView.setLoadMore(false);
                                    mView.showResponseMsg("没有更多了");
                                }
                            } else {
                                mView.showResponseMsg(response.Msg);
                                mView.finishRefreshMore();
                            }
                        } else {
                            mView.finishRefreshMore();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.finishRefreshMore();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

    private void checkTimes() {
        if (timer != null) {
            timer.cancel();
        }
        // 1000 * 60 * 30 = 1,800,000 ms, which is 30 minutes, ticking every 1000 ms, so about 1800
        // setHandlerMessage calls before onFinish.
        timer = new OrderTimer(1000 * 60 * 30, 1000, mView);//时间间隙为1s
        timer.start();
    }

    /**
     * Static, so it holds no reference to the presenter, only to the view it is given, and that
     * reference lasts until the timer is cancelled.
     */
    private static class OrderTimer extends CountDownTimer {
        MyOrderView mView;

        public OrderTimer(long millisInFuture, long countDownInterval, MyOrderView view) {
            super(millisInFuture, countDownInterval);
            mView = view;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick only signals the view; the view decides what to refresh.
            mView.setHandlerMessage();
        }

        @Override
        public void onFinish() {
        }
    }


    /**
     * Can be called repeatedly; afterwards the next refresh with data creates a new timer through
     * checkTimes.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

}
