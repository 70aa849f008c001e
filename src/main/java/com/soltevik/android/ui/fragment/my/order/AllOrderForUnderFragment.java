/*
 * Shows a paged list of orders of the kind named by TYPE, loaded 20 at a time from
 * AllOrderForUnderPresenter, which calls back through the AllOrderForUnderView methods here. The
 * first visible hint creates the presenter and asks for the first page. initData makes a new
 * adapter on each call and refetches only if an adapter and a presenter both already exist.
 * Pull-to-refresh sets skip to 0, and load-more adds 20 and requests the next page. The list gets
 * its empty view only through setEmptyView, and TYPE is carried across recreation in the saved
 * state.
 */
package com.soltevik.android.ui.fragment.my.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.misatix.materialrefresh.MaterialRefreshLayout;
import com.misatix.materialrefresh.MaterialRefreshListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.myorder.MyOrderBean;
import com.soltevik.android.api.presenter.my.order.AllOrderForUnderPresenter;
import com.soltevik.android.api.view.my.order.AllOrderForUnderView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.adapter.my.myorder.AllOrderAdapter;

import java.util.List;

/**
 * 功能：订单列表
 */
public class AllOrderForUnderFragment extends BaseFragment implements AllOrderForUnderView {
    /**
     * Both are assigned in initView and remain null until then.
     */
    public ListView fragment_myorder_all_list;
    public MaterialRefreshLayout fragment_myorder_all_refresh;

    /**
     * Created only in setUserVisibleHint on first visibility. The gesture listeners and the reload
     * in initData rely on it.
     */
    private AllOrderForUnderPresenter mPresenter;
    private AllOrderAdapter adapter;

    /**
     * Sent with each request; set by the one-argument constructor or restored in onCreate.
     */
    public String TYPE = "";
    /**
     * skip is the offset of the next page and row is its size.
     */
    public int skip = 0, row = 20;

    /** 判断刷新数据功能是否应该被执行 */
    private boolean isFirstToShow = true;

    public AllOrderForUnderFragment() {
    }

    /**
     * TYPE is passed with every order request and returned by getType. It is saved with the
     * instance state, so the no-argument form the system recreates it with gets it back in onCreate.
     */
    public AllOrderForUnderFragment (String type) {
        this.TYPE = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This key is present only in state saved by onSaveInstanceState, so a new instance keeps
        // its constructor's value.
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

        // 订单列表
        fragment_myorder_all_list = (ListView) view.findViewById(R.id.fragment_myorder_all_list);

        // 刷新\加载更多控制
        fragment_myorder_all_refresh = (MaterialRefreshLayout) view.findViewById(R.id.fragment_myorder_all_refresh);
        fragment_myorder_all_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh starts again at offset 0, and setupData swaps in the result.
                skip = 0;
                mPresenter.getOrderListRefresh(skip, row, TYPE);
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Example: with skip at 0, the first load-more requests offset 20 and the second
                // requests offset 40.
                skip = skip + 20;
                mPresenter.getOrderListMore(skip, row, TYPE);
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is created here, and paging is reset to the first page. A view made again
        // for a page that has already loaded asks for that page again.
        boolean reload = adapter != null && mPresenter != null;
        // The first call finds adapter null, so it only sets up the list and leaves the first
        // fetch to setUserVisibleHint. Each later call starts from an empty adapter until the
        // refetch returns.
        adapter = new AllOrderAdapter(getActivity(), getScreenWidth());
        fragment_myorder_all_list.setAdapter(adapter);

        skip = 0;
        row = 20;
        if (reload) {
            mPresenter.getOrderListRefresh(skip, row, TYPE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the first visible hint loads data, because isFirstToShow is never set back to true.
        if (isVisibleToUser && isFirstToShow) {
            isFirstToShow = false;
            if (mPresenter == null) {
                mPresenter = new AllOrderForUnderPresenter();
                mPresenter.onCreate(this);
            }
            mPresenter.getOrderListRefresh(skip, row, TYPE);
        }
    }

    // ------------------------------------------------

    @Override
    public void showResponseMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void startToLoginActivity() {
        ARouterManager.Login.startWelcome();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh indicator.
        fragment_myorder_all_refresh.finishRefreshing();
    }

    @Override
    public void finishRefreshMore() {
        // Stops the load-more indicator.
        fragment_myorder_all_refresh.finishRefreshLoadMore();
    }

    @Override
    public void setupData(List<MyOrderBean> data) {
        // Replaces the whole data set and redraws all rows.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMore(boolean loadmore) {
    }

    @Override
    public void setEmptyView() {
        // Nothing happens when getView is null, which is before the view exists or after it is
        // destroyed.
        if (getView() != null) {
            fragment_myorder_all_list.setEmptyView(getView().findViewById(R.id.activity_order_tv_empty));
        }
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    public void setHandlerMessage() {
    }

    @Override
    protected void onclickEvent(View v) {
    }
}
