/*
 * Lists the user's orders of one status in a pull-to-refresh list, fetched 20 at a time from the
 * order endpoint. Becoming visible for the first time, or a pull down, runs getOrderListRefresh,
 * which replaces the adapter's contents. A pull up runs getOrderListMore, which appends the next
 * page. Both use the shared fields skip and row as the offset and page size. On a 401,
 * getAccessToken trades the stored refresh token for a new access token and replays the failed
 * kind of request, or sends the user to login when that exchange fails.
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
 * Lint is suppressed because the order status arrives through a constructor and not through
 * arguments. The status is saved with the instance state and restored when the system recreates it.
 */
@SuppressLint("ValidFragment")
public class AllOrderForCompleteFragment extends BaseFragment{
    /**
     * Found in initView; it gets its adapter in initData.
     */
    public ListView fragment_myorder_all_list;
    public MaterialRefreshLayout fragment_myorder_all_refresh;
    /**
     * Made in initData; the refresh handler replaces its data and the load-more handler appends to
     * it.
     */
    private AllOrderAdapter adapter;
    /**
     * Value of the "status" query parameter on every order request; empty unless passed to the
     * constructor or restored from saved state.
     */
    public String TYPE="";
    /**
     * Offset of the page being requested: reset to 0 by a refresh, raised by 20 per load-more, and
     * lowered by 20 when that load-more fails.
     */
    public int skip = 0;
    /**
     * Sent as "row", while the offset always moves by a fixed 20, so pages stay aligned only with
     * this at 20.
     */
    public int row = 20;

    /**
     * Makes the first-visible load happen once per instance; it is not saved, so a recreated
     * fragment loads again when shown.
     */
    private boolean isFirstToShow = true;
    public AllOrderForCompleteFragment(){
    }

    public AllOrderForCompleteFragment(String type){
        this.TYPE=type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a saved status, TYPE keeps its default instead of being read from a missing key.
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
        // This view replaces the rows whenever the adapter has no items.
        fragment_myorder_all_list.setEmptyView(view.findViewById(R.id.activity_order_tv_empty));
        fragment_myorder_all_refresh = (MaterialRefreshLayout) view.findViewById(R.id.fragment_myorder_all_refresh);
        fragment_myorder_all_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull down always goes back to the first page.
                skip =0;
                getOrderListRefresh(skip,row,TYPE,SharedPrefHelper.getInstance().getAccessToken());
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The offset is raised before sending, so after the first page it goes from 0 to
                // 20 and the request covers items 20 to 39.
                skip +=20;
                getOrderListMore(skip,row,TYPE,SharedPrefHelper.getInstance().getAccessToken());
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new AllOrderAdapter(getActivity());
        fragment_myorder_all_list.setAdapter(adapter);
        // Paging restarts from a first page of 20 whenever a new view is set up.
        skip = 0;
        row = 20;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first page only when the user first sees the fragment; later reloads come from
        // pulls.
        if(isVisibleToUser && isFirstToShow){
            isFirstToShow = false;
            getOrderListRefresh(skip,row,TYPE,SharedPrefHelper.getInstance().getAccessToken());
        }
    }

    @Override
    protected void onclickEvent(View view) {

    }

    /**
     * 第一次刷新数据
     * @param skip
     * @param row
     * @param status
     * @param token
     */
    public void getOrderListRefresh(int skip,int row,String status,String token){
        // The status argument is not sent; the query uses the field TYPE, and status only travels
        // on to getAccessToken for a retry.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ORDER)
                .addParams("skip",skip)
                .addParams("row",row)
                .addParams("status", TYPE)
                .addHeader("Authorization", "SoltevikToken "+token)
                .build()
                .execute(new MyOrderCallback() {
                    @Override
                    public void onResponse(MyOrderResponse response) {
                        super.onResponse(response);
                        LogUtil.log(response.toString());
                        List<MyOrderBean> body =  response.Body;
                        adapter.setData(body);
                        adapter.notifyDataSetChanged();
                        fragment_myorder_all_refresh.finishRefreshing();
                        // Once the fragment's view is gone, getView() is null, so the empty view
                        // is only rebound while that view exists.
                        if (getView() != null) {
                            fragment_myorder_all_list.setEmptyView(getView().findViewById(R.id.activity_order_tv_empty));
                        }
                        // Turns pull-up loading back on, because the last-page check in
                        // getOrderListMore may have switched it off.
                        fragment_myorder_all_refresh.setLoadMore(true);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Only the spinner stops; the orders already shown stay in the list.
                        fragment_myorder_all_refresh.finishRefreshing();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // Gets a new access token with the refresh token and then repeats this
                        // refresh with the same skip, row and status.
                        getAccessToken("refresh", SharedPrefHelper.getInstance().getRefreshToken(),skip,row,status);
                    }
                });
    }

    /**
     * 上拉加载更多
     * @param skip
     * @param row
     * @param status
     * @param token
     */
    public void getOrderListMore(int skip,int row,String status,String token){
        // Loads the page at skip and adds it to the end of the adapter's current list.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ORDER)
                .addParams("skip",skip)
                .addParams("row",row)
                .addParams("status",TYPE)
                .addHeader("Authorization", "SoltevikToken "+token)
                .build()
                .execute(new MyOrderCallback() {
                    @Override
                    public void onResponse(MyOrderResponse response) {
                        super.onResponse(response);
                        LogUtil.log(response.toString());
                        List<MyOrderBean> body = response.Body;
                        adapter.getData().addAll(body);
                        adapter.notifyDataSetChanged();
                        fragment_myorder_all_refresh.finishRefreshLoadMore();
                        // A page with fewer than 20 orders is treated as the last; for example,
                        // skip 20 returning 5 orders turns off pull-up and shows a toast until the
                        // next refresh.
                        if(response.getBody().size()<20){
                            fragment_myorder_all_refresh.setLoadMore(false);
                            showToast("没有更多了");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Here skip is the parameter, the offset this request used. The field
                        // steps back only if it is unchanged: a failed load at 20 with the field
                        // still at 20 returns it to 0, but a refresh that has already reset it is
                        // left alone.
                        if (skip == AllOrderForCompleteFragment.this.skip) {
                            AllOrderForCompleteFragment.this.skip -= 20;
                        }
                        fragment_myorder_all_refresh.finishRefreshLoadMore();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // Replays this load-more once a new token arrives; skip is not raised
                        // again, so the replay fetches the same page.
                        getAccessToken("loadmore", SharedPrefHelper.getInstance().getRefreshToken(),skip,row,status);
                    }
                });
    }

    /**
     * requesttype chooses the order request to replay with the new token, keeping skip, row and
     * status; any value other than "refresh" or "loadmore" only stores the token.
     */
    public void getAccessToken(final String requesttype, String token, final int skip, final int row, final String status){
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken",token)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if (response.Succeed){
                            // When Succeed is true but Body is null, nothing is replayed and the
                            // indicators keep running.
                            if (response.Body!=null){
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                // The progress dialog is closed, then the request is replayed.
                                dismissProgressDialog();
                                if (requesttype.equalsIgnoreCase("refresh"))
                                {
                                    getOrderListRefresh(skip,row,status,response.Body.Token);
                                }else if (requesttype.equalsIgnoreCase("loadmore")){
                                    getOrderListMore(skip,row,status,response.Body.Token);
                                }
                                // Both indicators stop as soon as the replay is sent, not when its
                                // response arrives.
                                fragment_myorder_all_refresh.finishRefreshing();
                                fragment_myorder_all_refresh.finishRefreshLoadMore();
                            }
                        }else {
                            // Shows the server's message and stops loading, leaving the user on
                            // the list.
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
                        // A failed token request ends the session: login opens and the host
                        // activity finishes, so going back does not return here.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        fragment_myorder_all_refresh.finishRefreshing();
                        fragment_myorder_all_refresh.finishRefreshLoadMore();
                        // A 401 from the token request opens login but keeps the host activity
                        // beneath it.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }

}
