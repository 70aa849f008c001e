/*
 * Shows a paged, pull-to-refresh list of SpecialBean items and routes a tapped item's URL through
 * ARouterManager. SpecialPresenter answers the page requests through the SpecialView callbacks:
 * setupData for a loaded page, refreshupData after a refresh, and setLoadMoreEnd once all data has
 * arrived. mPage is the page cursor shared by initData, onLoadMore and onRefresh.
 */
package com.soltevik.android.ui.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.SpecialBean;
import com.soltevik.android.api.presenter.find.SpecialPresenter;
import com.soltevik.android.api.view.find.SpecialView;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.libs.arouter.ARouterManager;
import com.soltevik.android.ui.adapter.find.SpecialAdapter;

import java.util.List;

public class SpecialFragment extends BaseFragment implements SpecialView, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "SpecialFragment";

    @BindView(R.id.y_special_rv)
    RecyclerView y_special_rv;
    @BindView(R.id.y_special_sf)
    SwipeRefreshLayout y_special_sf;

    private SpecialPresenter mPresenter;
    private SpecialAdapter mAdapter;
    /**
     * Not reset in initData, so a repeated initData asks again for whatever page was last
     * requested.
     */
    private int mPage = 1;

    @Override
    public View initView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fragment_special, null, false);
        ButterKnife.bind(this,inflate);
        y_special_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SpecialAdapter(R.layout.y_special_item);
        y_special_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        y_special_sf.setOnRefreshListener(this);
        return inflate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter survives repeated initData calls, but onCreate is handed this view again
        // each time.
        if (mPresenter == null) {
            mPresenter = new SpecialPresenter(getContext());
        }
        mPresenter.onCreate(this);
        mPresenter.fetchSpecialData(mPage);
    }

    @Override
    public void setupData(List<SpecialBean> list) {
        // Replaces the whole list with the presenter's result and stops the load-more footer.
        mAdapter.setNewData(list);
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void refreshupData(List<SpecialBean> list) {
        mAdapter.setNewData(list);
        // Ends the pull-to-refresh spinner once page 1 has replaced the list.
        y_special_sf.setRefreshing(false);
    }

    @Override
    public void setLoadMoreEnd(boolean isLoadAllData) {
        // A false flag leaves load-more enabled, so the next scroll to the end can ask for more.
        if (isLoadAllData) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    protected void onclickEvent(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The URL comes from the presenter's list at the tapped position.
        String url = mPresenter.getSpecialBeans().get(position).getUrl();
        ARouterManager.ARouterManagers.routerUrl(getActivity(), url);
    }

    @Override
    public void onLoadMore() {
        // Raises the page before asking, so after the first page the next scroll requests page 2.
        int page = ++mPage;
        mPresenter.fetchSpecialData(page);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mPresenter.refreshSpecialData(mPage);
    }
}
