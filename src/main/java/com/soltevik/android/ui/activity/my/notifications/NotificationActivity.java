/*
 * Shows a paged list of in-app messages with pull-to-refresh, load-more, tap-to-open and
 * mark-all-read. NotificationsPresenter does the loading and calls back setupNotificationsData,
 * setupMoreNotificationsData, setRefresh and notifyItemChanged. initView must create the adapter
 * before dealLogicAfterInitView starts the first load, because those callbacks use it. skip and
 * rows hold the paging window, and mBody holds the list used by item clicks and mark-all-read.
 */
package com.soltevik.android.ui.activity.my.notifications;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.notificatons.NotificationBean;
import com.soltevik.android.api.presenter.my.notifacations.NotificationsPresenter;
import com.soltevik.android.api.view.my.notifications.NotificationsView;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.activity.WebViewActivity;
import com.soltevik.android.ui.adapter.my.notifications.PullToRefreshAdapter;
import com.soltevik.android.util.DensityUtil;

import java.util.List;

public class NotificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, NotificationsView, OnLoadMoreListener {
    public TextView tv_title;
    public ImageView iv_left;
    public ImageView iv_right;
    public RecyclerView activity_nf_rc;
    public RelativeLayout activity_nf_rl_all;
    public SwipeRefreshLayout activity_nf_sf;
    PullToRefreshAdapter adapter;
    /**
     * skip is the offset of the next request and rows the page size. Refresh resets them to 0 and
     * 20, and each load-more adds 20, so after two load-mores skip is 40.
     */
    public int skip = 0;
    public int rows = 20;
    /**
     * This is assigned by setupNotificationsData and indexed by the adapter position in item
     * clicks.
     */
    List<NotificationBean> mBody;
    private NotificationsPresenter mPresenter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_notification);
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.header_tv_title);
        iv_left = findViewById(R.id.header_iv_back);
        iv_right = findViewById(R.id.header_iv_right);
        activity_nf_rc = findViewById(R.id.activity_nf_rc);

        activity_nf_rl_all = findViewById(R.id.activity_nf_rl_all);
        activity_nf_sf = findViewById(R.id.activity_nf_sf);
        tv_title.setText("站内信");
        iv_left.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.drawable.soltevik_share);

        // onClickEvent switches on the ids of these two views: back finishes, and the "all" row
        // marks everything read.
        iv_left.setOnClickListener(this);
        activity_nf_rl_all.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        activity_nf_rc.setLayoutManager(linearLayoutManager);

        activity_nf_rc.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A negative bottom offset of 20 dp, converted to pixels, pulls each following row
                // up so adjacent rows overlap by that amount.
                outRect.bottom = -DensityUtil.dip2px(NotificationActivity.this, 20);


            }

        });
        activity_nf_sf.setOnRefreshListener(this);
        initAdapter();
    }

    public void initAdapter() {
        adapter = new PullToRefreshAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        activity_nf_rc.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only entries whose URL contains "http" react to a tap. Other entries are neither
                // opened nor marked read.
                if (mBody.get(position).getUrl().contains("http")) {
                    //标注已读
                    mPresenter.setNotificatonReadByPosition(position);
                    WebViewActivity.Companion.startActivity(NotificationActivity.this, mBody.get(position).getUrl(), true);
                }
            }
        });

    }

    @Override
    public void dealLogicAfterInitView() {
        mPresenter = new NotificationsPresenter();
        mPresenter.onCreate(this);
        // The first page requests offset 0 with 20 rows.
        mPresenter.loadNotificationsData(skip, rows);

    }

    @Override
    public void onClickEvent(View view) {

        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_nf_rl_all:
                // The returned array holds ids to report. When it is empty, no request is sent and
                // a toast is shown instead.
                long[] ids = mPresenter.setAllNotificationsRead(mBody);
                if (ids.length > 0) {
                    // All rows are redrawn before the ids are posted, so the read state shows
                    // without waiting for the server.
                    adapter.notifyDataSetChanged();
                    //发送已读请求给后台
                    mPresenter.postNotificationRead(ids);
                } else {
                    showToast("无未读消息");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh so both cannot run at once.
        // setupNotificationsData switches it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        skip = 0;
        rows = 20;
        mPresenter.loadNotificationsData(skip, rows);
    }

    @Override
    public void onLoadMore() {
        // Pull-to-refresh is disabled only while the request is issued. It is re-enabled right
        // after, not when the page arrives.
        activity_nf_sf.setEnabled(false);
        // If the list holds fewer than 20 items, the first page was already short, so there is
        // nothing more to fetch. Passing true hides the end-of-list footer.
        if (adapter.getData().size() < 20) {
            adapter.getLoadMoreModule().loadMoreEnd(true);

        } else {
            skip += 20;
            rows = 20;
            mPresenter.loadMoreNotificationsData(skip, rows);
        }
        activity_nf_sf.setEnabled(true);

    }

    @Override
    public void setupNotificationsData(List<NotificationBean> data) {
        mBody = data;
        adapter.setNewData(data);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void setupMoreNotificationsData(List<NotificationBean> data) {
        // data is the presenter's whole list, the adapter's own (mBody): the new page is already in it.
        adapter.notifyDataSetChanged();
        activity_nf_sf.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Example: with skip 20 and rows 20, a list of 35 items is below 40, so the end is
        // reached. A list of 40 or more marks this load complete and allows another.
        if (data.size() < skip + rows) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        // The presenter drives the refresh spinner through this callback.
        activity_nf_sf.setRefreshing(isRefresh);
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }


}
