/*
 * Shows the user's loved artworks in a three-column grid, loaded 20 at a time from LovedPresenter,
 * which reports back through the LovedView methods here. initData requests a first page, and
 * setUserVisibleHint does the same on first visibility. Pull-to-refresh resets skip to 0 and asks
 * again, and setupData swaps in the whole list. Scrolling down near the end raises skip by 20 and
 * asks for more; isLoadingMore blocks repeat requests until setLoadMore clears it, and
 * setupMoreData appends. Tapping a cell opens DetailActivity with that artwork's id, and tapping
 * the empty text routes to the main screen and closes the activity.
 */
package com.soltevik.android.ui.fragment.my.collect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.collect.LovedBean;
import com.soltevik.android.api.presenter.my.collect.LovedPresenter;
import com.soltevik.android.api.view.my.collect.LovedView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;

import java.util.List;

/**
 * 功能：收藏-心仪列表
 */
public class LovedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LovedView {
    /**
     * These three fields are filled by LovedFragment_ViewBinding through ButterKnife.bind in
     * initView, so they stay null until initView runs and are nulled again by unbind.
     */
    @BindView(R.id.fragment_collect_loved_grid)
    RecyclerView fragment_collect_loved_grid;
    @BindView(R.id.fragment_collect_loved_grid_refresh) SwipeRefreshLayout fragment_collect_loved_grid_refresh;
    @BindView(R.id.fragment_collect_loved_empty) TextView fragment_collect_loved_empty;

    /**
     * Created by whichever of initData or setUserVisibleHint runs first. onRefresh and the scroll
     * listener call it without a null check, so they rely on one of those having run.
     */
    private LovedPresenter mPresenter;

    /** 是否是第一次加载数据的Flag */
    private boolean isFirstToShow = true;
    /**
     * Set true when a load-more request is sent and cleared only through setLoadMore. While it is
     * true, further scrolling sends no request.
     */
    public boolean isLoadingMore = false;

    GridLayoutManager gridLayoutManager;
    HomeAdapter adapter;

    /** 每页展示20条 */
    public int row = 20;
    /** 跳过的条数 */
    public int skip = 0;

    /** 初始化视图 */
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_loved_list, null);
        ButterKnife.bind(this, view);

        // Three columns. The scroll listener below reads findLastVisibleItemPosition from this
        // same manager.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        fragment_collect_loved_grid.setLayoutManager(gridLayoutManager);

        adapter = new HomeAdapter();
        fragment_collect_loved_grid.setAdapter(adapter);
        fragment_collect_loved_grid_refresh.setOnRefreshListener(this);

        fragment_collect_loved_grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 items loaded, the check passes once the last visible position
                // is above 15, that is within the last four cells, and only while scrolling down
                // (dy > 0).
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                // 向下滑动到接近列表末尾时自动加载更多
                if (dy > 0 && lastVisibleItem > adapter.getItemCount() - 5 && !isLoadingMore) {
                    // skip grows by a fixed 20, the same as row, so the second request asks for
                    // items 20 to 39. The flag is set before the call so that scroll events during
                    // the request cannot send another one.
                    skip = skip + 20;
                    isLoadingMore = true;
                    mPresenter.loadMoreLovedData(row, skip);
                }
            }
        });
        return view;
    }

    /** 初始化数据 */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A presenter already made by setUserVisibleHint is reused, so onCreate(this) runs once
        // for each presenter.
        if (mPresenter == null) {
            mPresenter = new LovedPresenter();
            mPresenter.onCreate(this);
        }
        mPresenter.loadLovedData(row, skip);
    }

    /** 设置用户可见视图的方法 */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Because isFirstToShow is never set back to true, this load happens on the first visible
        // hint only; later visibility changes do not reload.
        if (isVisibleToUser && isFirstToShow) {
            isFirstToShow = false;
            if (mPresenter == null) {
                mPresenter = new LovedPresenter();
                mPresenter.onCreate(this);
            }
            mPresenter.loadLovedData(row, skip);
        }
    }

    /** 下拉刷新 */
    @Override
    public void onRefresh() {
        // Back to the first page. The result arrives through setupData, which replaces the grid's
        // data instead of appending to it.
        row = 20;
        skip = 0;
        mPresenter.loadLovedData(row, skip);
    }

    @Override
    public void setRefresh(boolean enable) {
        fragment_collect_loved_grid_refresh.setRefreshing(enable);
    }

    /** 空视图点击事件 */
    @OnClick(R.id.fragment_collect_loved_empty)
    public void onEmptyClick() {
        // 跳转到首页
        ARouter.getInstance().build(Uri.parse("artapp://www.gallery.example/module/main?index=1&subindex=0")).navigation();
        // Finishing the host activity after routing leaves the main screen in front instead of
        // this list.
        getActivity().finish();
    }

    @Override
    public void setEmptyViewVisibility(int visibility) {
        fragment_collect_loved_empty.setVisibility(visibility);
        // The span covers characters 14 and 15, since the end index is exclusive. These are the
        // word 挑选, drawn in the tomato colour. The text is rebuilt on every call, whatever
        // visibility is passed.
        SpannableString msp = new SpannableString("您还没有欣赏的作品，现在就去挑选吧。");
        msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ct, R.color.tomato)), 14, 16, Spannable.SPAN_COMPOSING);
        fragment_collect_loved_empty.setText(msp);
    }

    @Override
    public void setupData(List<LovedBean> data) {
        // The adapter keeps this list object itself, so later setupMoreData calls add into the
        // same list.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupMoreData(List<LovedBean> data) {
        // addItems posts its own range insert, so a full notifyDataSetChanged is not needed here.
        adapter.addItems(data);
    }

    @Override
    public void setLoadMore(boolean enable) {
        // Passing false lets the scroll listener request the next page again.
        isLoadingMore = enable;
    }

    /** 隐藏ProgressDialog */
    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    /** 启动登录页面 */
    @Override
    public void startToLoginActivity() {
        ARouterManager.Login.startWelcome();
    }

    /** 关闭当前页面 */
    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showResponseMsg(String msg) {
        showToast(msg);
    }

    /** 点击事件 */
    @Override
    protected void onclickEvent(View v) {
    }

    //--------------------------------------------------------------------------

    /** 心仪作品网格适配器 */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
        /**
         * Null until the first setData; getItemCount treats null as an empty list.
         */
        public List<LovedBean> list;

        /** 设置新数据 */
        public void setData(List<LovedBean> list) {
            this.list = list;
        }

        /** 添加数据 */
        public void addItems (List<LovedBean> list) {
            // start is read before addAll so the insert range is correct: 20 old items plus 20 new
            // ones gives notifyItemRangeInserted(20, 20). The parameter shadows the field, so
            // list.size() there counts only the new items.
            int start = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_collect_loved_item, parent, false));
        }

        /**
         * Items whose isPutaway() is false show the icon and the overlay. Both views are reset to
         * GONE otherwise, because holders are recycled and could still show the previous item's
         * state.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // 作品是否下架了
            if (!list.get(position).isPutaway()) {
                holder.fragment_collect_love_item_icon.setVisibility(View.VISIBLE);
                holder.love_formbg.setVisibility(View.VISIBLE);
            } else {
                holder.fragment_collect_love_item_icon.setVisibility(View.GONE);
                holder.love_formbg.setVisibility(View.GONE);
            }

            // The suffix is appended unchanged to every image URL. The placeholder colour fills
            // the cell while loading and the error colour fills it on failure;
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk.
            Glide.with(LovedFragment.this)
                    .load(list.get(position).getImgUrl() + "@615w_1e_1c_1pr.src")
                    .placeholder(R.color.acolor_c7)//加载成功前显示的图片
                    .error(R.color.acolor_c1)//加载失败后显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.fragment_collect_love_item_iv);

            // item点击事件
            holder.fragment_collect_love_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this holder was last bound, and each
                    // rebind sets a new listener, so the id sent belongs to the item the cell
                    // currently shows.
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtra("id", list.get(position).getArtworkId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before any data has arrived, so the grid draws nothing until setupData.
            return list == null ? 0 : list.size();
        }

        /**
         * Looks up the four child views once per inflated cell, so onBindViewHolder needs no
         * findViewById calls.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView fragment_collect_love_item_iv;
            FrameLayout fragment_collect_love_item_ll;
            TextView fragment_collect_love_item_icon;
            View love_formbg;

            MyViewHolder(View view) {
                super(view);
                fragment_collect_love_item_iv = (ImageView) view.findViewById(R.id.fragment_collect_love_item_iv);
                fragment_collect_love_item_ll = (FrameLayout) view.findViewById(R.id.fragment_collect_love_item_ll);
                fragment_collect_love_item_icon = (TextView) view.findViewById(R.id.fragment_collect_love_item_icon);
                // itemView is the same view that was passed to super, so this lookup searches the
                // same cell as the ones above.
                love_formbg = itemView.findViewById(R.id.love_formbg);
            }
        }
    }
}
