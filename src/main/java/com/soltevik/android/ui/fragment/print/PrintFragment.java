/*
 * Shows a two-column staggered grid of print items of several kinds, loaded through a
 * NewPrintsPresenter. The first page comes from getPrintsData on lazyInit, on pull-to-refresh and
 * on a login event. Further pages come from getPrintsWorks with a params map whose type is Print
 * and whose skip is the fragment's offset. The presenter answers through the NewPrintsView
 * methods, which replace or append the adapter data and end the refresh or load-more states. Views
 * and the list are built in onCreateView, and the presenter, params and EventBus registration are
 * set up in onViewCreated, so refresh and load-more depend on both.
 */
package com.soltevik.android.ui.fragment.print;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.prints.MulPrints;
import com.soltevik.android.api.entity.prints.PrintItemBean;
import com.soltevik.android.api.entity.prints.PrintsArtistsBean;
import com.soltevik.android.api.presenter.prints.NewPrintsPresenter;
import com.soltevik.android.api.view.prints.NewPrintsView;
import com.soltevik.android.artists.ArtistNewActivity;
import com.soltevik.android.core.ui.BaseLazyFragment;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.event.LoginCallbackEvent;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.ui.activity.ClassActivity;
import com.soltevik.android.ui.adapter.prints.NewPrintsAdapter;
import com.soltevik.android.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrintFragment extends BaseLazyFragment implements NewPrintsView,
        SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {
    /**
     * The column count; the item decoration in initListView assumes two columns when it splits
     * items by even and odd span index.
     */
    public static final int SPAN_COUNT = 2;

    @BindView(R.id.print_rv)
    RecyclerView print_rv;
    @BindView(R.id.print_srl)
    SwipeRefreshLayout print_srl;

    private NewPrintsAdapter mAdapter;

    private NewPrintsPresenter mPresenter;
    private Map<String, Object> mParams;
    /**
     * Offset of the next load-more page. onLoadMore sends it and then adds 20, and onError takes
     * the 20 back.
     */
    private int mSkip = 0;

    /**
     * Optional receiver of the grid's total vertical scroll offset, set from outside through
     * setScrollListener.
     */
    private ScrollListener mScrollListener;

    public static PrintFragment getInstance() {
        return new PrintFragment();
    }

    /**
     * Because the subscription is sticky, a login event posted before register in onViewCreated is
     * still delivered on registration and triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loginEvent(LoginCallbackEvent callbackEvent) {
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_print, null);
        ButterKnife.bind(this, view);
        initListView();
        print_srl.setOnRefreshListener(this);
        // The refresh spinner is offset to end 100dp below the top.
        print_srl.setProgressViewOffset(true, 0, DensityUtil.dip2px(getContext(), 100.0F));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new NewPrintsPresenter();
        mPresenter.onCreate(this);
        mParams = new HashMap<>();
        mParams.put("type", "Print");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters with the view, pairing with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    public void setScrollListener(ScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScroll(int scroll);
    }

    private void initListView() {
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        print_rv.setLayoutManager(layoutManager);
        // Starts with no data; the screen width is handed to the adapter.
        mAdapter = new NewPrintsAdapter(null, DensityUtil.getWidth(getContext()));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        print_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        print_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes the total scroll offset rather than this step's dy, so a listener gets an
                // absolute position.
                int verticalScrollOffset = print_rv.computeVerticalScrollOffset();
                if (mScrollListener != null) {
                    mScrollListener.onScroll(verticalScrollOffset);
                }
            }
        });

        int spacing = DensityUtil.dip2px(getContext(), 7.0F);
        print_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getLayoutManager().getPosition(view);
                // Rows past the data, such as the load-more footer, have no item to inspect.
                if (itemPosition >= mAdapter.getData().size()) return;
                MulPrints prints = mAdapter.getData().get(itemPosition);
                // Artwork items get a margin on the outer side of their column
                if (null != prints && prints.getItemType() == 8) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // Even span indexes are the left column and odd ones the right. For example,
                    // an artwork in span 0 gets 7dp on its left and one in span 1 gets 7dp on its
                    // right.
                    if (params.getSpanIndex() % 2 == 0) {
                        outRect.left = spacing;
                    } else {
                        outRect.right = spacing;
                    }
                }
            }
        });
    }

    @Override
    public void setupPrintsData(List<MulPrints> items) {
        // A first-page result replaces all items and ends the pull-to-refresh spinner.
        mAdapter.setNewInstance(items);
        print_srl.setRefreshing(false);
    }

    @Override
    public void setupPrintsWorks(List<MulPrints> items) {
        // A load-more result is appended, and the footer is set back to ready for the next page.
        mAdapter.addData(items);
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnd() {
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onError() {
        print_srl.setRefreshing(false);
        // Only a failed load-more rolls back. If a load-more sent skip 20 and mSkip became 40, it
        // returns to 20, so a retry asks for the same page.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mSkip -= 20;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // After a refresh the next load-more sends skip 0 and then 20; the first-page call itself
        // takes no params.
        mSkip = 0;
        mPresenter.getPrintsData();
    }

    @Override
    public void onLoadMore() {
        mParams.put("skip", mSkip);
        mPresenter.getPrintsWorks(mParams);
        mSkip += 20;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MulPrints prints = (MulPrints) adapter.getData().get(position);
        // Types 2 and 8 open DetailActivity with their artwork id, type 3 opens the artist page,
        // type 7 opens ClassActivity with an empty filter map for Print, and other types are
        // ignored.
        switch (prints.getItemType()) {
            case 2:
                PrintItemBean bean = prints.getGoodBean();
                Intent intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("id", bean.getArtworkId());
                getContext().startActivity(intent);
                break;
            case 3:
                PrintsArtistsBean.ArtistsBean artist = prints.getArtistBean();
                ArtistNewActivity.startActivity(getActivity(), artist.getArtistId());
                break;
            case 8:
                ArtWorksBean worksBean = prints.getWorksBean();
                Intent detailIntent = new Intent(getContext(), DetailActivity.class);
                detailIntent.putExtra("id", worksBean.getArtworkId());
                getContext().startActivity(detailIntent);
                break;
            case 7:
                ClassActivity.startClassActivity(getActivity(), new HashMap<>(), "Print");
                break;
        }

    }

    @Override
    public void lazyInit() {
        // The first load, run by the lazy base fragment; it relies on onViewCreated having made
        // mPresenter.
        mPresenter.getPrintsData();
    }
}
