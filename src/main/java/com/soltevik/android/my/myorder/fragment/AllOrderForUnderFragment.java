/*
 * Shows one status's orders in a pull-to-refresh list, fetched 20 at a time from the order
 * endpoint using the stored access token. A pull-down, or the first time the fragment becomes
 * visible, resets skip to 0 and replaces the adapter's rows. A pull-up adds 20 to skip and appends
 * the next page. When an order request gets a 401, getAccessToken trades the stored refresh token
 * for a new access token, saves it, and replays the same refresh or load-more with the same skip,
 * row and type. The shared skip field is stepped back when a load-more fails.
 */
package com.soltevik.android.my.myorder.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.misatix.materialrefresh.MaterialRefreshLayout;
import com.misatix.materialrefresh.MaterialRefreshListener;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.my.myorder.adapter.AllOrderAdapter;
import com.soltevik.android.my.myorder.bean.MyOrderBean;
import com.soltevik.android.my.myorder.bean.MyOrderResponse;
import com.soltevik.android.my.myorder.callback.MyOrderCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import java.util.List;

import okhttp3.Call;

/**
 * Lint flags fragments that take arguments through a constructor. This one receives its status
 * filter that way, and saves it with the instance state for when the system recreates it.
 */
@SuppressLint("ValidFragment")
public class AllOrderForUnderFragment extends BaseFragment {
    public ListView fragment_myorder_all_list;
    public MaterialRefreshLayout fragment_myorder_all_refresh;
    private AllOrderAdapter adapter;
    /**
     * Status filter sent as the "status" query parameter on every order request; it stays empty
     * when the fragment is built through the no-argument constructor and nothing is restored.
     */
    public String TYPE = "";
    /**
     * Offset of the last requested page: 0 after a refresh, then 20, 40 and so on after each
     * pull-up.
     */
    public int skip = 0;
    /**
     * Page size sent as "row". The load-more step and the end-of-list check use the literal 20, so
     * they only agree with this field while it stays 20.
     */
    public int row = 20;


    /**
     * Makes the first fetch run on the first switch to visible only, not on every later switch
     * back to this page.
     */
    private boolean isFirstToShow = true;

    public AllOrderForUnderFragment() {
    }

    public AllOrderForUnderFragment(String type) {
        TYPE = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance comes through the no-argument constructor with TYPE empty, so the
        // saved filter is read back here before any request uses it.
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
                // A pull-down always restarts from the first page, dropping any pages loaded by
                // earlier pull-ups.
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
                // Example: after the first page (skip 0), the first pull-up asks for skip 20, row
                // 20, that is orders 20 to 39, and the next asks for skip 40.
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

        // Paging starts over each time the data is set up, so the first visible fetch asks for the
        // first page.
        skip = 0;
        row = 20;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstToShow) {
                isFirstToShow = false;

                getOrderListRefresh(skip, row, TYPE, SharedPrefHelper.getInstance().getAccessToken());
            }
        }
    }

    @Override
    protected void onclickEvent(View view) {

    }

    //获取订单数据
    public void getOrderListRefresh(final int skip, final int row, final String type, String token) {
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
                // The new page replaces everything the adapter held, including rows added by
                // earlier pull-ups.
                final List<MyOrderBean> body = response.Body;
                adapter.setData(body);
                adapter.notifyDataSetChanged();
                fragment_myorder_all_refresh.finishRefreshing();
                // getView() is null once the view is gone, so the empty-text view is looked up
                // only while it exists. Because it is attached here, the empty text can appear
                // only after a response has arrived.
                if (getView() != null) {
                    fragment_myorder_all_list.setEmptyView(getView().findViewById(R.id.activity_order_tv_empty));
                }
                // Turns pull-up back on; getOrderListMore turns it off once a short page shows the
                // list has ended.
                fragment_myorder_all_refresh.setLoadMore(true);

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // On failure only the spinner stops, and the adapter keeps the rows it already
                // had.
                fragment_myorder_all_refresh.finishRefreshing();
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);

                // Replays this same request once a new token arrives. The token argument is
                // replaced by the fresh one, and skip, row and type are carried over unchanged.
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
                LogUtil.log(response.toString());
                final List<MyOrderBean> body = response.Body;
                // Appends to the adapter's own list in place, so earlier pages stay above the new
                // rows.
                adapter.getData().addAll(body);
                adapter.notifyDataSetChanged();
                fragment_myorder_all_refresh.finishRefreshLoadMore();

                // Example: 20 are asked for and 7 come back, so pull-up is turned off and a toast
                // is shown. A full page of 20 leaves pull-up on, so when the total is a multiple
                // of 20, one more request is needed before the end is detected.
                if (response.getBody().size() < 20) {
                    fragment_myorder_all_refresh.setLoadMore(false);
                    showToast("没有更多了");
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Steps back only if no newer pull has changed skip since this request. Example: a
                // request at 40 fails while skip is still 40, so skip becomes 20 and the next pull
                // asks for 40 again. If a refresh has reset skip to 0 in the meantime, it is left
                // alone.
                if (skip == AllOrderForUnderFragment.this.skip) {
                    AllOrderForUnderFragment.this.skip -= 20;
                }
                fragment_myorder_all_refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);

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
                // On success with a body, the new token is stored so that later pulls read it from
                // SharedPrefHelper, and then the request named by requesttype is replayed.
                if (response.Succeed) {
                    if (response.Body != null) {
                        SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                        dismissProgressDialog();
                        // Only "refresh" and "loadmore" (in any letter case) lead to a replay; any
                        // other value stores the token and stops there.
                        if (requesttype.equalsIgnoreCase("refresh")) {
                            getOrderListRefresh(skip, row, type, response.Body.Token);
                        } else if (requesttype.equalsIgnoreCase("loadmore")) {
                            getOrderListMore(skip, row, type, response.Body.Token);
                        }
                    }
                } else {
                    // Both spinners are stopped because either kind of request may have led here.
                    showToast(response.Msg);
                    fragment_myorder_all_refresh.finishRefreshing();
                    fragment_myorder_all_refresh.finishRefreshLoadMore();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                fragment_myorder_all_refresh.finishRefreshing();
                fragment_myorder_all_refresh.finishRefreshLoadMore();
                // If the token request itself fails, the host activity is closed.
                getActivity().finish();
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
                fragment_myorder_all_refresh.finishRefreshing();
                fragment_myorder_all_refresh.finishRefreshLoadMore();
                // A 401 on the token request opens the login screen, and this activity stays in
                // the back stack.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);

            }
        });
    }


}
