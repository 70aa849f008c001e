/*
 * Shows browsing history as a vertical list of date groups, each holding a horizontal strip of
 * artworks, with pull-to-refresh and paging triggered by scrolling. Data arrives from
 * HistoryPresenter through HistoryView callbacks: setupData replaces the list and setupMoreData
 * appends to it. The scroll listener, onRefresh and the presenter share skip and isLoadingMore.
 * The presenter must call setLoadMore(false) before another page can be requested. Tapping an
 * artwork opens DetailActivity with that artwork's id.
 */
package com.soltevik.android.ui.fragment.my.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.collect.HistoryBean;
import com.soltevik.android.api.presenter.my.collect.HistoryPresenter;
import com.soltevik.android.api.view.my.collect.HistoryView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.adapter.my.collect.CollectHistoryItemAdapter;
import com.soltevik.android.util.DataUtils;
import com.soltevik.android.util.DateUtil;

import java.text.ParseException;
import java.util.List;

public class HistoryFragment extends BaseFragment implements CollectHistoryItemAdapter
        .onHistoryItemClickListener, SwipeRefreshLayout.OnRefreshListener, HistoryView {

    @BindView(R.id.fragment_collect_history_list)
    RecyclerView fragment_collect_history_list;

    @BindView(R.id.fragment_collect_history_list_refresh)
    SwipeRefreshLayout fragment_collect_history_list_refresh;

    /**
     * Makes the load on first becoming visible happen at most once per fragment instance.
     */
    private boolean isFirstToShow = true;
    private HistoryPresenter mPresenter;
    /**
     * row is the page size and skip the offset. Scrolling advances skip by a fixed 20, and
     * onRefresh resets it to 0.
     */
    public int row = 20, skip = 0;
    /**
     * Blocks duplicate page requests while the user keeps scrolling. It is set when a request is
     * sent and cleared only through setLoadMore.
     */
    public boolean isLoadingMore = false;
    LinearLayoutManager linearLayoutManager;
    HomeAdapter adapter;
    @BindView(R.id.fragment_collect_history_empty)
    TextView fragment_collect_history_empty;

    @Override
    protected void onclickEvent(View view) {

    }


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_histiry_list, null);
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        fragment_collect_history_list.setLayoutManager(linearLayoutManager);
        adapter = new HomeAdapter();
        fragment_collect_history_list.setAdapter(adapter);
        fragment_collect_history_list_refresh.setOnRefreshListener(this);
        fragment_collect_history_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Only downward scrolls count. Example: with 20 rows loaded, 20 - 5 = 15, so once
                // row 16 becomes visible, skip goes from 0 to 20 and the next page is requested.
                if (dy > 0 && lastVisibleItemPosition > adapter.getItemCount() - 5 && !isLoadingMore) {
                    skip += 20;
                    isLoadingMore = true;
                    mPresenter.loadMoreHistoryData(row, skip);
                }
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        // The presenter may be created here or in setUserVisibleHint, whichever runs first. Both
        // check for null, so only one instance is made.
        if (mPresenter == null) {
            mPresenter = new HistoryPresenter();
            mPresenter.onCreate(this);
        }
        mPresenter.loadHistoryData(row, skip);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstToShow) {
                isFirstToShow = false;
                if (mPresenter == null) {
                    mPresenter = new HistoryPresenter();
                    mPresenter.onCreate(this);
                }
                // Loads with the current skip value, which is not reset here.
                mPresenter.loadHistoryData(row, skip);
            }
        }
    }

    @Override
    public void onHistoryItemClick(int id) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Returns paging to the first page. The presenter's answer then goes to setupData, which
        // replaces the whole list.
        row = 20;
        skip = 0;
        mPresenter.loadHistoryData(row, skip);
    }

    @Override
    public void setRefresh(boolean requesting) {
        fragment_collect_history_list_refresh.setRefreshing(requesting);
    }

    @Override
    public void setEmptyViewVisibility(int gone) {
        fragment_collect_history_empty.setVisibility(gone);
    }

    @Override
    public void setupData(List<HistoryBean> data) {
        // Keeps a reference to the given list. Later pages are appended to that same list by
        // addItems.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupMoreData(List<HistoryBean> data) {
        // addItems sends its own range-insert notification, so no full rebind is needed.
        adapter.addItems(data);

    }

    @Override
    public void setLoadMore(boolean loadMore) {
        isLoadingMore = loadMore;
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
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
    public void showResponseMsg(String msg) {
        showToast(msg);
    }

    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
        public List<HistoryBean> mList;

        public void setData(List<HistoryBean> mList) {
            this.mList = mList;
        }

        public void addItems(final List<HistoryBean> list) {
            // setData must have set mList first. New rows are announced starting at the old size,
            // e.g. 20 existing plus 20 new inserts positions 20 to 39.
            final int start = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout
                    .fragment_collect_history_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Turns the ISO 8601 date string into milliseconds, then into a yymmdd string for the
            // today and yesterday checks.
            long timeStampMillis = DateUtil.getTimeFromISO8601TimeType(mList.get(position).getDate());
            String yymmdd = DateUtil.getYYMMDDFromMilliseconds(timeStampMillis);
            // Only the first two groups can get the today or yesterday label. Every later group
            // shows the full date.
            if (position == 0 || position ==1 ){
                try {
                    if (DataUtils.IsToday(yymmdd)) {
                        holder.fragment_collect_history_item_time.setText("今天");
                    } else if (DataUtils.IsYesterday(yymmdd)) {
                        holder.fragment_collect_history_item_time.setText("昨天");
                    }else {
                        String datetimeStr = DateUtil.getyyyyNmmYddRFromMilliseconds(timeStampMillis);
                        holder.fragment_collect_history_item_time.setText(datetimeStr);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else {
                String datetimeStr = DateUtil.getyyyyNmmYddRFromMilliseconds(timeStampMillis);
                holder.fragment_collect_history_item_time.setText(datetimeStr);
            }

            // Each bind creates a new horizontal layout manager and inner adapter, with artwork
            // clicks routed to this fragment's onHistoryItemClick.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.fragment_collect_history_item_list.setLayoutManager(linearLayoutManager);
            CollectHistoryItemAdapter collectHistoryItemAdapter = new CollectHistoryItemAdapter(getActivity());
            holder.fragment_collect_history_item_list.setAdapter(collectHistoryItemAdapter);
            collectHistoryItemAdapter.setOnHistoryItemClickListener(HistoryFragment.this);
            collectHistoryItemAdapter.setData(mList.get(position).getArtworks());
        }

        @Override
        public int getItemCount() {
            // Reports zero rows before setData has supplied a list.
            return mList == null ? 0 : mList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView fragment_collect_history_item_time;
            RecyclerView fragment_collect_history_item_list;

            public MyViewHolder(View itemView) {
                super(itemView);
                fragment_collect_history_item_time = itemView.findViewById(R.id
                        .fragment_collect_history_item_time);
                fragment_collect_history_item_list = itemView.findViewById(R.id
                        .fragment_collect_history_item_list);
            }

        }
    }


}
