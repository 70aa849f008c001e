/*
 * Lists one status's orders in a pull-to-refresh list, paging 20 at a time against the order
 * endpoint, and opens the details screen for a tapped row. A refresh comes from a pull-down, the
 * first time the fragment becomes visible, or an in-app broadcast. It resets skip to 0 and
 * replaces the shared body list, while a load-more adds 20 to skip and appends to body. Whenever
 * body holds rows, a 30-minute CountDownTimer posts to mHandler every second so the adapter
 * redraws. An order request that gets a 401 goes through getAccessToken, which swaps the refresh
 * token for a new access token and replays the request, or sends the user to login if that fails.
 */
package com.soltevik.android.my.myorder.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.misatix.materialrefresh.MaterialRefreshLayout;
import com.misatix.materialrefresh.MaterialRefreshListener;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.my.myorder.MyOrderDetailsActivity;
import com.soltevik.android.my.myorder.adapter.AllOrderAdapter;
import com.soltevik.android.my.myorder.bean.MyOrderBean;
import com.soltevik.android.my.myorder.bean.MyOrderResponse;
import com.soltevik.android.my.myorder.callback.MyOrderCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lint flags fragments that take arguments through a constructor. This one receives its status
 * filter that way, and saves it with the instance state for when the system recreates it.
 */
@SuppressLint("ValidFragment")
public class AllOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public ListView fragment_myorder_all_list;
    public MaterialRefreshLayout fragment_myorder_all_refresh;
    private AllOrderAdapter adapter;
    /**
     * Status filter sent as the "status" query parameter; restored from the saved state in
     * onCreate when the system recreates the fragment.
     */
    public String TYPE = "";
    /**
     * Offset of the last requested page; rollBackLoadMore lowers it again when a load-more fails.
     */
    public int skip = 0;
    public int row = 20;

    /**
     * At most one timer runs at a time. checkTimes cancels the old one before making a new one, a
     * refresh cancels it before its request, and onDestroy cancels it.
     */
    private CountDownTimer timer;


    private boolean isFirstToShow = true;
    /**
     * The list the adapter shows. A refresh swaps in the server's list, and a load-more appends to
     * whatever list is here, so both paths write to the same object. It is null before the first
     * response, or when the server sends no body.
     */
    private List<MyOrderBean> body;

    public AllOrderFragment() {
    }

    public AllOrderFragment(String type) {
        TYPE = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance comes through the no-argument constructor, so the saved filter is
        // read back before any request uses TYPE.
        if (savedInstanceState != null && savedInstanceState.containsKey("order_type")) {
            TYPE = savedInstanceState.getString("order_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("order_type", TYPE);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_all_order, null);
        fragment_myorder_all_list = (ListView) view.findViewById(R.id.fragment_myorder_all_list);
        fragment_myorder_all_refresh = (MaterialRefreshLayout) view.findViewById(R.id.fragment_myorder_all_refresh);
        fragment_myorder_all_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down always restarts from the first page.
                skip = 0;
                getOrderListRefresh(skip, row, TYPE, SharedPrefHelper.getInstance().getAccessToken());
            }

            @Override
            public void onfinish() {
                super.onfinish();

            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Example: from skip 0, the first pull-up asks for orders 20 to 39, and the next
                // asks for orders 40 to 59.
                skip += 20;
                getOrderListMore(skip, row, TYPE, SharedPrefHelper.getInstance().getAccessToken());
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new AllOrderAdapter(getActivity());
        fragment_myorder_all_list.setAdapter(adapter);
        // Row taps go to onItemClick, which opens the details screen for that order.
        fragment_myorder_all_list.setOnItemClickListener(this);

        skip = 0;
        row = 20;
        // Registered here in initData and unregistered in onDestroyView, so each view lifetime has
        // one registration.
        registerBoradcastReceiver();


    }

    //注册广播
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();

        // A broadcast with this action makes the list reload from the first page; no other action
        // is handled.
        myIntentFilter.addAction("com.soltevik.android.order.detail.list");

        BaseActivity.registerInAppReceiver(getActivity(), mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "com.soltevik.android.order.detail.list":
                    // Resets paging to the first 20 rows and reloads, which replaces body and the
                    // adapter's rows.
                    skip = 0;
                    row = 20;
                    getOrderListRefresh(skip, row, TYPE, SharedPrefHelper.getInstance().getAccessToken());

                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first switch to visible triggers the initial load; later switches back to this
            // page do not.
            if (isFirstToShow) {
                isFirstToShow = false;
                getOrderListRefresh(skip, row, TYPE, SharedPrefHelper.getInstance().getAccessToken());
            }
        }
    }

    @Override
    protected void onclickEvent(View view) {

    }

    /**
     * Runs for 1800000 ms (30 minutes) with a tick every 1000 ms, so there are up to 1800 redraws.
     * It is restarted after every successful load that has rows, and cancelling first keeps only
     * the newest timer alive.
     */
    public void checkTimes() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(1800000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick sends what=1 to mHandler, which calls notifyDataSetChanged so the
                // visible rows are rebuilt once a second.
                mHandler.sendEmptyMessage(1);

            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only what=1 does anything; any other message is ignored.
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    };

    //获取订单数据
    public void getOrderListRefresh(final int skip, final int row, final String type, String token) {
        // The timer is stopped before the request, and it is started again only if the response
        // has rows. A failed or empty refresh therefore leaves no redraw timer running.
        if (timer != null) {
            timer.cancel();
        }
        // The status parameter comes from the TYPE field. The type argument is used only when it
        // is passed on to getAccessToken after a 401.
        OkHttpUtils.get().url(Constants_http.HTTP_ORDER)
                .addParams("skip", skip)
                .addParams("row", row)
                .addParams("status", TYPE)
                .addHeader("Authorization", "SoltevikToken " + token).build().execute(new MyOrderCallback() {
            @Override
            public void onResponse(MyOrderResponse response) {
                super.onResponse(response);
                LogUtil.log(response.toString());
                // Takes the server's list object as body; later load-mores append directly into
                // it.
                body = response.Body;
                adapter.setData(body);
                adapter.notifyDataSetChanged();
                if (body != null && body.size() > 0) {
                    checkTimes();
                }

                fragment_myorder_all_refresh.finishRefreshing();
                // getView() is null once the view is gone, so the empty-text view is looked up
                // only while it exists, and it is attached only after a response.
                if (getView() != null) {
                    fragment_myorder_all_list.setEmptyView(getView().findViewById(R.id.activity_order_tv_empty));
                }
                // Turns pull-up back on; load-more turns it off when it reaches the last page.
                fragment_myorder_all_refresh.setLoadMore(true);

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Only the spinner stops here, and the timer stays off because it was cancelled
                // before the request.
                fragment_myorder_all_refresh.finishRefreshing();
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);

                // Replays this refresh with a fresh token, using the same skip, row and type.
                getAccessToken("refresh", SharedPrefHelper.getInstance().getRefreshToken(), skip, row, type);


            }
        });

    }

    //获取订单数据
    public void getOrderListMore(int skip, int row, final String type, String token) {
        OkHttpUtils.get().url(Constants_http.HTTP_ORDER)
                .addParams("skip", skip)
                .addParams("row", row)
                .addParams("status", TYPE)
                .addHeader("Authorization", "SoltevikToken " + token).build().execute(new MyOrderCallback() {
            @Override
            public void onResponse(MyOrderResponse response) {
                super.onResponse(response);
                // A null response, or one with Succeed false, only stops the load-more spinner;
                // body and the adapter are left unchanged.
                if (response != null) {
                    if (response.Succeed) {
                        LogUtil.log(response.toString());
                        // body is still null if no refresh has returned a list yet, so a new list
                        // is made for the append to go into.
                        if (body == null) {
                            body = new ArrayList<>();
                        }
                        if (response.Body != null) {
                            body.addAll(response.Body);
                        }
                        // Points the adapter at body again, since body may be the list just
                        // created above.
                        adapter.setData(body);
                        if (body != null && body.size() > 0) {
                            checkTimes();
                        }
                        adapter.notifyDataSetChanged();
                        fragment_myorder_all_refresh.finishRefreshLoadMore();

                        // A missing body or a short page ends paging. Example: 20 are asked for
                        // and 12 come back, so pull-up is turned off and a toast is shown. A full
                        // page of 20 leaves pull-up on for one more try.
                        if (response.Body == null || response.Body.size() < 20) {
                            fragment_myorder_all_refresh.setLoadMore(false);
                            showToast("没有更多了");
                        }
                    } else {
                        showToast(response.Msg);
                        fragment_myorder_all_refresh.finishRefreshLoadMore();
                    }

                } else {
                    fragment_myorder_all_refresh.finishRefreshLoadMore();
                }


            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Undoes this request's 20-row step, so the next pull asks for the same offset
                // again.
                rollBackLoadMore(skip);
                fragment_myorder_all_refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);

                // Replays this load-more with a fresh token, using the same skip the failed call
                // had.
                getAccessToken("loadmore", SharedPrefHelper.getInstance().getRefreshToken(), skip, row, type);


            }
        });

    }


    //从新获取accesstoken
    public void getAccessToken(final String requesttype, String token, final int skip, final int row, final String type) {
        OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN).addParams("refreshToken", token).build().execute(new AcceesTokenCallbak() {
            @Override
            public void onResponse(RefreshCodeResponse response) {
                super.onResponse(response);
                LogUtil.log("获取授权token成功" + response.toString());
                // On success with a body, the new token is stored for later pulls, and the request
                // named by requesttype is replayed. Only "refresh" and "loadmore" (in any letter
                // case) lead to a replay.
                if (response.Succeed) {
                    if (response.Body != null) {
                        SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                        if (requesttype.equalsIgnoreCase("refresh")) {
                            getOrderListRefresh(skip, row, type, response.Body.Token);
                        } else if (requesttype.equalsIgnoreCase("loadmore")) {
                            getOrderListMore(skip, row, type, response.Body.Token);
                        }
                    }
                } else {
                    // The server's message is shown, and both spinners are stopped because either
                    // kind of request may have led here.
                    showToast(response.Msg);
                    fragment_myorder_all_refresh.finishRefreshing();
                    fragment_myorder_all_refresh.finishRefreshLoadMore();
                    // A failed token exchange during a load-more undoes its skip step, so the next
                    // pull repeats that page.
                    if (requesttype.equalsIgnoreCase("loadmore")) {
                        rollBackLoadMore(skip);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                fragment_myorder_all_refresh.finishRefreshing();
                fragment_myorder_all_refresh.finishRefreshLoadMore();
                if (requesttype.equalsIgnoreCase("loadmore")) {
                    rollBackLoadMore(skip);
                }
                // If the token request itself fails, the user is sent to login and the host
                // activity is closed.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
                fragment_myorder_all_refresh.finishRefreshing();
                fragment_myorder_all_refresh.finishRefreshLoadMore();
                if (requesttype.equalsIgnoreCase("loadmore")) {
                    rollBackLoadMore(skip);
                }
                // A 401 on the token request opens the login screen, but unlike the error path
                // above, the host activity stays open.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);

            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.log("-=-=-=-=-=-=");
        List<MyOrderBean> data = adapter.getData();
        Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
        // The position indexes the adapter's current rows, and that order's Id is passed as the
        // "id" extra.
        intent.putExtra("id", data.get(position).Id);
        startActivity(intent);
    }

    /**
     * Lowers skip by 20 only if skip still equals the failed request's offset. Example: a request
     * at 40 fails while skip is 40, so skip becomes 20. If a refresh has since reset it to 0, skip
     * is left at 0.
     */
    private void rollBackLoadMore(int requestedSkip) {
        if (skip == requestedSkip) {
            skip = requestedSkip - 20;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in initData through registerBoradcastReceiver.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so nothing keeps posting to mHandler after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
