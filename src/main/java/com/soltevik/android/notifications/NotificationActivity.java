/*
 * A screen that lists in-app messages in a RecyclerView with pull-to-refresh and paged loading,
 * and lets the user mark all unread messages as read. Once the views exist, the first page is
 * fetched with skip 0 and rows 20. A refresh resets skip and replaces the list, while load-more
 * advances skip by 20 and appends. The body field mirrors the loaded messages and is what item
 * clicks and the mark-all action read, while the adapter holds its own list for display. Every
 * request goes through OkHttpUtils with the stored access token.
 */
package com.soltevik.android.notifications;

import android.content.Intent;
import android.graphics.Rect;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.artists.WebViewBaseActivity;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NotificationActivity extends BaseActivity implements NotificationListAdapter.onNotificationItemClickListener,
        OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public ImageView iv_right;
    public ImageView iv_left;
    public TextView tv_title;
    public String[] readarray;
    public RecyclerView activity_nf_rc;
    public RelativeLayout activity_nf_rl_all;
    public SwipeRefreshLayout activity_nf_sf;
    PullToRefreshAdapter adapter;
    /**
     * Messages loaded so far, used to look up the URL on click and the unread IDs for mark-all. It
     * is null until the first successful fetch, replaced on refresh and extended on load-more.
     */
    List<NotificationBean> body;
    public List<NotificationBean> dateList = new ArrayList<>();
    public List<String> readList = new ArrayList<String>();
    int lastPosition = -1;
    /**
     * Offset of the page last requested; it rises by 20 on each load-more and goes back to 0 on
     * refresh.
     */
    public int skip = 0;
    /**
     * Page size sent as rows; it is also the threshold below which a returned page is taken as the
     * last one.
     */
    public int rows = 20;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_notification);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.header_tv_title);
        iv_left = (ImageView) findViewById(R.id.header_iv_back);
        iv_right = (ImageView) findViewById(R.id.header_iv_right);
        activity_nf_rc = (RecyclerView) findViewById(R.id.activity_nf_rc);
        activity_nf_rl_all = (RelativeLayout) findViewById(R.id.activity_nf_rl_all);
        activity_nf_sf = (SwipeRefreshLayout) findViewById(R.id.activity_nf_sf);
        tv_title.setText("站内信");
        iv_left.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.drawable.soltevik_share);
        // The activity itself is the click listener for the back button and the mark-all area;
        // onClickEvent switches on the view id.
        iv_left.setOnClickListener(this);
        activity_nf_rl_all.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        activity_nf_rc.setLayoutManager(layoutManager);
        activity_nf_rc.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A negative bottom offset pulls each following item 20dp up, so neighbouring
                // items overlap by that amount.
                outRect.bottom = -DensityUtil.dip2px(NotificationActivity.this, 20);
            }
        });
        activity_nf_sf.setOnRefreshListener(this);
        // initAdapter needs activity_nf_rc already looked up and given a layout manager, so it
        // runs last.
        initAdapter();
    }

    public void initAdapter() {
        adapter = new PullToRefreshAdapter();
        // The activity receives load-more events, and onLoadMore decides whether another page is
        // fetched.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        activity_nf_rc.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes body, which holds the same messages in the same order as
                // the adapter's data after each fetch.
                String url = body.get(position).getUrl();
                // Only URLs that contain "http" open the in-app web view; clicks on other messages
                // do nothing.
                if (url != null && url.contains("http")) {
                    Intent intent = new Intent(NotificationActivity.this, WebViewBaseActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void dealLogicAfterInitView() {
        // The first page loads once the views exist, using the initial skip 0 and rows 20.
        getNotifications(skip, rows);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_nf_rl_all:
                List<String> arraylist = new ArrayList<>();
                // The body != null check covers a click before any page has loaded; that case
                // collects nothing and ends in the toast.
                for (int i = 0; body != null && i < body.size(); i++) {
                    if (!body.get(i).isHaveRead()) {
                        arraylist.add(String.valueOf(body.get(i).getId()));
                    }
                }
                // IDs are collected as strings and then parsed back to long for the request array;
                // e.g. unread IDs 7 and 12 become [7, 12].
                long[] array = new long[arraylist.size()];
                for (int i = 0; i < arraylist.size(); i++) {
                    array[i] = Long.valueOf(arraylist.get(i));
                }
                if (array.length == 0) {
                    showToast("无未读消息");
                } else {
                    postNotificationRead(array);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches a page and replaces the whole list with it; this serves both the first load and
     * pull-to-refresh.
     */
    public void getNotifications(int skip, int rows) {
        // Every call sends the access token with the "SoltevikToken" scheme.
        OkHttpUtils.get().url(Constants_http.getMessage()).addParams("skip", skip).addParams("rows", rows)
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken()).build()
                .execute(new NotificationCallback() {
                    @Override
                    public void onResponse(NotificationResponse response) {
                        super.onResponse(response);
                        if (response != null && response.Succeed) {
                            // body takes the server's list itself while the adapter gets a copy,
                            // so later appends go to two separate lists.
                            body = response.getBody();
                            adapter.setNewData(new ArrayList<>(body));
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onAfter() {
                        // Stops the refresh spinner and turns load-more back on, since onRefresh
                        // turned it off while the page was loading.
                        activity_nf_sf.setRefreshing(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                });
    }

    /**
     * Fetches the page at the given offset and appends it to both body and the adapter.
     */
    public void getMoreNotifications(int skip, int rows) {
        OkHttpUtils.get().url(Constants_http.getMessage()).addParams("skip", skip).addParams("rows", rows)
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken()).build()
                .execute(new NotificationCallback() {
                    @Override
                    public void onResponse(NotificationResponse response) {
                        super.onResponse(response);
                        if (response != null && response.Succeed) {
                            // body gains the same items as the adapter, which keeps click
                            // positions lined up with body.
                            body.addAll(response.getBody());
                            adapter.addData(response.getBody());
                            activity_nf_sf.setRefreshing(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            // A page shorter than rows marks the end; e.g. with 20 requested, 7
                            // returned ends paging, while a full 20 lets the next scroll load
                            // again.
                            if (response.getBody().size() < rows) {
                                adapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            // An unsuccessful response also ends paging for this list.
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // An auth error ends paging so the load-more footer stops waiting.
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Any other error ends paging the same way.
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }

                    @Override
                    public void onAfter() {
                        // Pull-to-refresh, turned off in onLoadMore while the page loads, is
                        // turned back on here.
                        activity_nf_sf.setEnabled(true);
                    }
                });
    }

    /**
     * Sends the unread IDs under the parameter qwertyuiop. On success only a log line is written;
     * the items' read flags and the list are left as they are.
     */
    public void postNotificationRead(long[] readarray) {
        OkHttpUtils.PostJson().url(Constants_http.postMessageRead())
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken())
                .addParams("qwertyuiop", readarray).build().execute(new ReadNotificationCallback() {
            @Override
            public void onResponse(ReadNotificationResponse response) {
                super.onResponse(response);
                if (response != null && response.Succeed) {
                    LogUtil.log("全部标记为已读了，，，，，");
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

    @Override
    public void onNotificaiontClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until getNotifications finishes, so no page can be appended while a
        // refresh is running.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Resetting skip makes later load-more requests count again from the first page.
        skip = 0;
        rows = 20;
        getNotifications(skip, rows);
    }

    @Override
    public void onLoadMore() {
        activity_nf_sf.setEnabled(false);
        // Fewer than 20 loaded items means the first page was already short, so there is nothing
        // more to fetch; refresh is turned back on at once because no request will finish to do
        // it.
        if (adapter.getData().size() < 20) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            activity_nf_sf.setEnabled(true);
        } else {
            // The offset advances by the page size, skip 0 → 20 → 40, asking first for items 20–39
            // and then for 40–59.
            skip = skip + 20;
            rows = 20;
            getMoreNotifications(skip, rows);
        }
    }
}
