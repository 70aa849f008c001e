/*
 * Shows a pull-to-refresh, paged list of DanaBean items and opens a tapped item's URL through
 * ARouterManager. initView binds the views and wires the adapter, its load-more module and the
 * refresh layout to this fragment, and initData then asks DanaPresenter for page 1. The presenter
 * answers through the DanaView callbacks: setRefreshData after a refresh, setupData for a loaded
 * page, setLoadMoreEnd when no pages remain and onError on failure. mPage is the shared page
 * counter: a refresh resets it to 1, onLoadMore raises it and a failed load-more lowers it again.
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
import com.soltevik.android.api.entity.find.DanaBean;
import com.soltevik.android.api.presenter.find.DanaPresenter;
import com.soltevik.android.api.view.find.DanaView;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.libs.arouter.ARouterManager;
import com.soltevik.android.ui.adapter.find.DanaAdapter;

import java.util.ArrayList;
import java.util.List;

public class DanaFragment extends BaseFragment implements DanaView, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "DanaFragment";

    @BindView(R.id.y_dana_rv)
    RecyclerView y_dana_rv;

    @BindView(R.id.y_dana_sf)
    SwipeRefreshLayout y_dana_sf;

    private DanaPresenter mPresenter;
    public List<DanaBean> body;
    private DanaAdapter mDanaAdapter;
    /**
     * Page last asked for. It starts at 1 and is the one cursor that the load-more and refresh
     * paths share.
     */
    private int mPage = 1;

    @Override
    public View initView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fragment_dana, null, false);
        ButterKnife.bind(this,inflate);
        y_dana_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDanaAdapter = new DanaAdapter(R.layout.y_dana_item);

        y_dana_rv.setAdapter(mDanaAdapter);
        mDanaAdapter.setOnItemClickListener(this);
        // Scrolling near the end of the list calls onLoadMore, which asks for the next page.
        mDanaAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mDanaAdapter.getLoadMoreModule().setEnableLoadMore(true);
        y_dana_sf.setOnRefreshListener(this);

        return inflate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        body = new ArrayList<>();
        // The presenter is built only once, so a repeated initData reuses it. onCreate is still
        // called and a refresh of the first page is still sent each time.
        if (mPresenter == null) {
            mPresenter = new DanaPresenter(getContext());
        }
        mPresenter.onCreate(this);
        mPage = 1;
        mPresenter.refreshDanaData(mPage);
    }

    @Override
    public void setupData(List<DanaBean> list) {
        // Replaces the adapter's whole list with the one given, then stops the load-more footer
        // spinner. setList also takes the presenter's same list again, where setNewData ignores it.
        mDanaAdapter.setList(list);
        mDanaAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void setRefreshData(List<DanaBean> list) {
        mDanaAdapter.setList(list);
        // Ends the pull-to-refresh spinner once page 1 has replaced the list.
        y_dana_sf.setRefreshing(false);
    }

    @Override
    public void setLoadMoreEnd(boolean isLoadMoreEnd) {
        // A false flag leaves the load-more state as setupData left it, so further pages can still
        // be asked for.
        if (isLoadMoreEnd) {
            mDanaAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onError() {
        // Stops the spinner whether the failure came from a refresh or from a load-more.
        y_dana_sf.setRefreshing(false);
        // A failed load-more gives its page number back, so a retry asks for the same page.
        if (mDanaAdapter.getLoadMoreModule().isLoading()) {
            mPage--;
            mDanaAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is looked up by position in the presenter's list, so position 3 gives the
        // fourth bean's URL.
        String url = mPresenter.getDanaBeans().get(position).getUrl();
        ARouterManager.ARouterManagers.routerUrl(getActivity(), url);
    }

    @Override
    protected void onclickEvent(View v) {

    }

    @Override
    public void onLoadMore() {
        // Raises mPage before the request, for example from 2 to 3, and onError lowers it back to
        // 2 if this load fails.
        int page = ++mPage;
        mPresenter.fetchDanaData(page);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mPresenter.refreshDanaData(mPage);
    }
}
