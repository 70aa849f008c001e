/*
 * Fetches one order's details by id and keeps the body and its sub-detail list for the view to
 * read through the getters. It can also cancel the order. getBody and getSubDetailsBean return
 * null until getOrderDetails receives a non-null body. A successful cancel shows a message, sends
 * a broadcast and closes the activity.
 */
package com.soltevik.android.api.presenter.my.order;

import com.soltevik.android.api.callback.my.myorder.MyOrderDetailsCallback;
import com.soltevik.android.api.entity.my.myorder.OrderDetailsBean;
import com.soltevik.android.api.entity.my.myorder.OrderDetailsResponse;
import com.soltevik.android.api.entity.my.myorder.OrderDetailsSubDetailsBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.order.MyOrderDetailsView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import java.util.List;

import okhttp3.Call;

public class MyOrderDetailsPresenter implements Presenter {
    private MyOrderDetailsView mView;

    /**
     * Derived from mBody on each response, and null whenever mBody is null.
     */
    private List<OrderDetailsSubDetailsBean> mSubDetailsBean;

    private OrderDetailsBean mBody;

    @Override
    public void onCreate(View view) {
        mView = (MyOrderDetailsView) view;
    }

    public void getOrderDetails(int id) {
        OkHttpUtils.get().url(Constants_http.getOrderDetails(id))
                .build()
                .execute(new MyOrderDetailsCallback() {
                    @Override
                    public void onResponse(OrderDetailsResponse response) {
                        super.onResponse(response);
                        LogUtil.log(response.toString());
                        // Both fields are overwritten on every response. A null body clears both,
                        // and the view is then not updated, so it keeps what it showed.
                        mBody = response.getBody();
                        mSubDetailsBean = mBody == null ? null : mBody.getSubDetail();
                        if (mBody != null) {
                            // The view receives only the sub-detail list; the rest of the order is
                            // reached through getBody.
                            mView.setupOrderData(mSubDetailsBean);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

    public void cancelOrder(int id) {
        // A POST with the id carried in the URL and no body parameters.
        OkHttpUtils.post().url(Constants_http.getOrderCancel(id))
                .build().execute(new SubBaseCallbak() {
            @Override
            public void onResponse(SubBaseStringResponse response) {
                super.onResponse(response);
                if (response != null && response.Succeed) {
                    // In this order: the message is shown, the broadcast is sent before
                    // finishActivity, and then the activity closes. A failed or unsuccessful
                    // response leaves the screen open with no message.
                    mView.showResponseMsg("取消订单成功");
                    mView.sendBroadcastReceiver();
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }
        });
    }

    /**
     * Returns null before the first response that carries a body.
     */
    public OrderDetailsBean getBody() {
        return mBody;
    }

    public List<OrderDetailsSubDetailsBean> getSubDetailsBean() {
        return mSubDetailsBean;
    }
}
