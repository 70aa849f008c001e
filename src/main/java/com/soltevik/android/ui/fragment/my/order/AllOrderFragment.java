/*
 * Shows one type of the user's orders in a pull-to-refresh list that is paged by an offset and a
 * page size. Both go to a MyOrderPresenter along with the type. The presenter is made the first
 * time the page becomes visible. It calls back through the MyOrderView methods to fill the
 * adapter, stop the refresh or load-more spinners, switch load-more on or off and show the empty
 * view. Pull-to-refresh, load-more and an in-app order-detail broadcast each set skip before
 * asking for a page. A Handler held through a weak reference lets the presenter have the adapter
 * redrawn by posting a message.
 */
package com.soltevik.android.ui.fragment.my.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.misatix.materialrefresh.MaterialRefreshLayout;
import com.misatix.materialrefresh.MaterialRefreshListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.myorder.MyOrderBean;
import com.soltevik.android.api.presenter.my.order.MyOrderPresenter;
import com.soltevik.android.api.view.my.order.MyOrderView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.adapter.my.myorder.AllOrderAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class AllOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener, MyOrderView {
    public ListView fragment_myorder_all_list;
    public MaterialRefreshLayout fragment_myorder_all_refresh;
    /**
     * Order type sent with every request; empty until a constructor argument or saved state sets
     * it.
     */
    public String TYPE = "";
    /**
     * Offset of the first order in the latest request: 0 for a fresh list, then stepped by 20 for
     * each page loaded more.
     */
    public int skip = 0;
    public int row = 20;
    /**
     * Guards the one-time first load in setUserVisibleHint.
     */
    private boolean isFirstToShow = true;

    private MyOrderPresenter mPresenter;
    private AllOrderAdapter adapter;


    /**
     * Made again in each initData and used by setHandlerMessage.
     */
    private OrderHandler mHandler;

    public AllOrderFragment() {
    }

    /**
     * The type given here goes into every list request and is what getType returns. It is saved
     * with the instance state, so the no-argument form the system recreates it with gets it back
     * in onCreate.
     */
    public AllOrderFragment(String type) {
        this.TYPE = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates the fragment through the no-argument constructor, so the type comes
        // back from the bundle written in onSaveInstanceState.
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
    public void initData(Bundle savedInstanceState) {

        // Paging restarts at offset 0 with a page size of 20 each time the view is set up, and a
        // view made again for a page that has already loaded asks for that page again.
        boolean reload = adapter != null && mPresenter != null;
        // A fresh, empty adapter is set every time the view is built, so any earlier list has to
        // be fetched again.
        adapter = new AllOrderAdapter(getActivity(), getScreenWidth());
        fragment_myorder_all_list.setAdapter(adapter);
        skip = 0;
        row = 20;
        if (reload) {
            mPresenter.getOrderListRefresh(skip, row, TYPE);
        }
        mHandler = new OrderHandler(this);
        // The receiver is registered on each view set-up.
        registerBoradcastReceiver();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_all_order, null);

        fragment_myorder_all_list = (ListView) view.findViewById(R.id.fragment_myorder_all_list);
        fragment_myorder_all_refresh = (MaterialRefreshLayout) view.findViewById(R.id.fragment_myorder_all_refresh);

        // Refresh restarts at offset 0 and replaces the list, while load-more moves the offset on
        // and appends.
        fragment_myorder_all_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // 加载网络数据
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
                // The step matches the page size of 20 set in initData. For example, the first
                // page is at 0 and the next two load-mores ask for 20 and then 40.
                skip += 20;
                mPresenter.getOrderListMore(skip, row, TYPE);

            }
        });

        return view;
    }

    @Override
    protected void onclickEvent(View view) {

    }

    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.soltevik.android.order.detail.list");
        // Listens only for the order-detail action, which mBroadcastReceiver answers with a
        // reload.
        BaseActivity.registerInAppReceiver(getActivity(), mBroadcastReceiver, intentFilter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This loads only the first time the page is shown and clears isFirstToShow, so later
        // visibility changes do not reload; refresh, load-more and the broadcast do.
        if (isVisibleToUser && isFirstToShow) {
            isFirstToShow = false;
            // The presenter is created here, so refresh, load-more and the broadcast only reach a
            // presenter after the page has first been shown.
            if (mPresenter == null) {
                mPresenter = new MyOrderPresenter();
                mPresenter.onCreate(this);
            }

            mPresenter.getOrderListRefresh(skip, row, TYPE);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.getData().get(position).isMaterialGood();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.release();
        }
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void showResponseMsg(String content) {
        showToast(content);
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
        fragment_myorder_all_refresh.finishRefreshing();
    }

    @Override
    public void finishRefreshMore() {
        fragment_myorder_all_refresh.finishRefreshLoadMore();
    }

    @Override
    public void setupData(List<MyOrderBean> list) {
        // The presenter's list replaces the adapter data wholesale; any appending for load-more
        // has to be in that list already.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMore(boolean isReflash) {
        // Turns the pull-up load-more gesture on or off, as the presenter decides from the latest
        // page.
        fragment_myorder_all_refresh.setLoadMore(isReflash);
    }

    @Override
    public void setEmptyView() {
        if (getView() != null) {
            // The empty view is looked up in the fragment's root view, so it is skipped before a
            // view exists.
            fragment_myorder_all_list.setEmptyView(getView().findViewById(R.id.activity_order_tv_empty));
        }
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void setHandlerMessage() {
        // The presenter asks for a redraw indirectly; the message runs on the looper of the thread
        // that built mHandler in initData.
        mHandler.sendEmptyMessage(MESSAGE_WHAT);
    }


    /**
     * Registered in registerBoradcastReceiver and answering only the order-detail action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the order list when an order detail changes
            String action = intent.getAction();
            switch (action) {
                case "com.soltevik.android.order.detail.list":
                    // An order-detail change resets paging and reloads the first 20 orders. A page
                    // not yet shown has no presenter and loads them when it is first shown.
                    skip = 0;
                    row = 20;
                    if (mPresenter != null) {
                        mPresenter.getOrderListRefresh(skip, row, TYPE);
                    }
                    break;
            }

        }
    };

    private final static int MESSAGE_WHAT = 1;

    /**
     * Holds the fragment only weakly, so a queued message does not keep a destroyed fragment in
     * memory.
     */
    public static class OrderHandler extends Handler {
        private WeakReference<AllOrderFragment> mFragment;

        public OrderHandler(AllOrderFragment mFragment) {
            this.mFragment = new WeakReference<>(mFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AllOrderFragment fragment = mFragment.get();
            switch (msg.what) {
                case MESSAGE_WHAT:
                    fragment.adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
