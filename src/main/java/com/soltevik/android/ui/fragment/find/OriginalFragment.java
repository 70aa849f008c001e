/*
 * Shows the original-works feed in a two-column grid with pull-to-refresh. Each
 * OriginalPresenter.fetchOriginal result replaces the whole list and ends load-more. The view is
 * built in onCreateView, while the presenter, params and EventBus registration are set up in
 * onViewCreated, which runs after it. Fetches come from lazyInit, onResume, pull-to-refresh, a
 * sticky login event and a type 0 row's refresh child. Each MulOriginal's item type picks its
 * span, spacing and click action, and parents can follow the total scroll through
 * setScrollListener.
 */
package com.soltevik.android.ui.fragment.find;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.api.entity.find.original.MulOriginal;
import com.soltevik.android.api.presenter.find.OriginalPresenter;
import com.soltevik.android.api.view.find.OriginalView;
import com.soltevik.android.core.ui.BaseLazyFragment;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.event.LoginCallbackEvent;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.activity.ClassActivity;
import com.soltevik.android.ui.activity.FragmentBaseActivity;
import com.soltevik.android.ui.adapter.find.original.OriginalAdapter;
import com.soltevik.android.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现原创
 */

public class OriginalFragment extends BaseLazyFragment implements OriginalView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.original_rv)
    RecyclerView original_rv;
    @BindView(R.id.original_srl)
    SwipeRefreshLayout original_srl;
    private OriginalPresenter mPresenter;
    private OriginalAdapter mAdapter;
    /**
     * Optional receiver of the grid's scroll offset; it stays null until setScrollListener is
     * called.
     */
    private ScrollListener mScrollListener;
    private Map<String, Object> mParams;

    public static OriginalFragment newInstance() {
        OriginalFragment fragment = new OriginalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Because the subscription is sticky, a login event posted before this fragment registered
     * still reaches it at registration, so the feed reloads then through onRefresh. It runs on the
     * main thread because it touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loginEvent(LoginCallbackEvent event) {
        onRefresh();
    }

    @Override
    public void lazyInit() {
        // Needs mPresenter, which exists only once onViewCreated has run.
        mPresenter.fetchOriginal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_original, null, false);
        ButterKnife.bind(this, view);
        initRecycleView();
        // The spinner scales in and comes to rest 100dp below the top, converted to pixels for the
        // screen density.
        original_srl.setProgressViewOffset(true, 0, DensityUtil.dip2px(getContext(), 100f));
        original_srl.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every return to the foreground, so the feed reloads even when lazyInit
        // has already loaded it.
        mPresenter.fetchOriginal();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built here and not in onCreateView, so anything that calls mPresenter,
        // such as onResume or onRefresh, must come after onViewCreated.
        mPresenter = new OriginalPresenter(getContext());
        mPresenter.onCreate(this);
        mParams = new HashMap<>();
        mParams.put("type", "Original");
        // Registered on every view creation, after mPresenter exists, and unregistered in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away keeps the login event from calling onRefresh on
        // a fragment with no views; the next onViewCreated registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the end of this page to the tracker under the page_original name each time the
        // fragment pauses.
        TrackerProxy.getInstance().onPageEnd(getContext(), getString(R.string.page_original));

    }

    private void initRecycleView() {
        // Two spans per row; the span size lookup below decides whether an item fills one span or
        // both.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        original_rv.setLayoutManager(layoutManager);
        mAdapter = new OriginalAdapter(null, DensityUtil.getWidth(getContext()));
        original_rv.setAdapter(mAdapter);
        //刷新替换
        mAdapter.addChildClickViewIds(R.id.item_original_chang);
        original_rv.addItemDecoration(new OriginalItemDecoration());
        //原创作品隔离处理
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // For example, a type 10 row returns 2 and takes the whole row, while two type 3
                // items return 1 each and sit side by side.
                MulOriginal item = mAdapter.getData().get(position);
                int item_type = item.getItemType();
                // 类型 0、1、2、10、11 占满整行，其余占半行
                if (item_type == 0
                        || item_type == 1
                        || item_type == 2
                        || item_type == 10
                        || item_type == 11
                ) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        original_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the total offset from the top rather than this call's dy, so the listener
                // gets an absolute position, such as 850 after scrolling 850 pixels down.
                int totalDy = original_rv.computeVerticalScrollOffset();
                if (mScrollListener != null) {
                    mScrollListener.onScroll(totalDy);
                }
            }
        });
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void setupOriginalData(List<MulOriginal> list) {
        // The new list replaces the old one in full, and load-more is then marked ended so that no
        // further page is asked for.
        mAdapter.setNewData(list);
        //取消刷新
        original_srl.setRefreshing(false);
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void setupRecommendWorks(List<MulOriginal> list) {
    }

    @Override
    public void setLoadMoreEnd() {
        //加载完成
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onError() {
        original_srl.setRefreshing(false);
    }

    //刷新
    @Override
    public void onRefresh() {
        mPresenter.fetchOriginal();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    //跳转到作品详情页
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Types 3 to 9 are artwork cards that open the detail page by artwork id. Type 10 opens
        // the class list filtered to the row's title, used as both name and value of a chosen
        // category tag under the Original type. Any other type does nothing.
        MulOriginal item = (MulOriginal) adapter.getData().get(position);
        switch (item.getItemType()) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                ArtWorksBean worksBean = item.getWorksBean();
                DetailActivity.startActivity(getActivity(), worksBean.getArtworkId());
                break;
            case 10:
                String title = item.getTitle();
                ParamsBean tag = new ParamsBean(title, title);
                tag.setChoosed(true);
                Map<String, ParamsBean> map = new HashMap<>();
                map.put("category", tag);
                ClassActivity.startClassActivity(getActivity(), map, "Original");
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 0 rows reload the feed through the presenter. Type 2 opens FragmentBaseActivity
        // with the type extra set to the given string. Taps on the child of any other type are
        // ignored.
        MulOriginal item = (MulOriginal) adapter.getData().get(position);
        switch (item.getItemType()) {
            case 0:
                mPresenter.fetchOriginal();
                break;
            case 2:
                Intent intent = new Intent(getContext(), FragmentBaseActivity.class);
                intent.putExtra("type", "zhuanti");
                getContext().startActivity(intent);
                break;
        }
    }


    /**
     * Receives the grid's absolute vertical scroll offset in pixels after each scroll.
     */
    public interface ScrollListener {
        void onScroll(int totalDy);
    }

    /**
     * Gives artwork cards (types 3 to 9) a 6dp gap on their outer side: span 0 gets it on the left
     * and span 1 on the right. Full-row types get no offset.
     */
    class OriginalItemDecoration extends RecyclerView.ItemDecoration {
        int space = DensityUtil.dip2px(getContext(), 6f);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            MulOriginal item = mAdapter.getItem(position);
            if (item != null) {
                int itemType = item.getItemType();
                if (itemType == 9
                        || itemType == 5
                        || itemType == 4
                        || itemType == 7
                        || itemType == 6
                        || itemType == 8
                        || itemType == 3) {
                    int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    if (spanIndex % 2 == 0) {
                        outRect.left = space;
                    } else {
                        outRect.right = space;
                    }
                }

            }
        }
    }
}
