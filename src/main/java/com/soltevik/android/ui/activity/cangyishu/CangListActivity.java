/*
 * Shows a paged collection list. It builds a request map holding a fixed type, a skip offset, a
 * 20-row page size, and any keyword or filter entries, then asks CangListPresenter for the first
 * page. Results arrive through onRefreshBack and onMoreBack. Pull-to-refresh, keyboard search,
 * search-layout callbacks, returns from FilterActivity and VIP status changes all reset skip to 0
 * and fetch page one, while load-more advances skip by one page. A filter indicator shows whether
 * user-chosen parameters remain in the map, and a scroll-to-top button appears after scrolling two
 * screen heights.
 */
package com.soltevik.android.ui.activity.cangyishu;

import android.animation.Animator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.SerializableMap;
import com.soltevik.android.api.presenter.cangyishu.CangListPresenter;
import com.soltevik.android.api.view.cangyishu.CangListView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.ui.activity.category.FilterActivity;
import com.soltevik.android.ui.adapter.cangyishu.CangListAdapter;
import com.soltevik.android.ui.fragment.dialog.DialogBecomeVipFragment;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.view.search.AiSearchLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏列表
 */
public class CangListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , CangListView, OnItemClickListener, AiSearchLayout.AiSearchListener
        , OnItemChildClickListener, OnLoadMoreListener {

    private static final String TAG = "CangListActivity";

    public static final String TYPE = "type";
    public ImageView header_iv_back;
    public TextView header_tv_title;
    /**
     * VIP status captured at startup; onResume compares the current status against it to decide
     * whether to reload.
     */
    private boolean mIsVip;
    /**
     * Display labels for the chosen filters and keyword. They are passed to FilterActivity and
     * replaced by what it returns.
     */
    private Map<String, String> mTagsMap = new HashMap<>();
    RelativeLayout activity_cang_list_pop_rl,
            activity_cang_list_pop_rl_com,
            activity_cang_list_pop_rl_progress;
    ImageView activity_cang_list_pop_iv_close;
    public SwipeRefreshLayout activity_cang_list_sfl;
    public RecyclerView activity_cang_list_rc;
    public CangListPresenter presenter;
    public CangListAdapter list_adapter;
    /**
     * Page size sent as "row". onMoreBack also uses it as the threshold that detects the last
     * page.
     */
    public static final int row = 20;
    /**
     * Offset of the next page. Every change to it is also written into mParamsMap under "skip",
     * because requests read the offset from the map.
     */
    public int skip = 0;
    public int type = 0;
    /**
     * Parameters sent with every search. The keys skip, type, row and IsCollect are bookkeeping,
     * and initFilterView counts any other key as a user filter. FilterActivity may replace the
     * whole map.
     */
    private Map<String, Object> mParamsMap = new HashMap<>();
    private LinearLayout activity_cang_list_ll_filter;
    private ImageView activity_cang_list_iv_filter;
    private TextView activity_cang_list_tv_filter;
    private EditText activity_cang_list_et_search;
    private ConstraintLayout activity_cang_list_search_container;

    @BindView(R.id.top_btn)
    Button mBtnTop;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_cang_list);
    }

    @Override
    public void dealLogicBeforeInitView() {
        type = getIntent().getIntExtra(TYPE, 0);
        mIsVip = LoginContext.getInstance().isVip();

        // Seeds the map so the first request in dealLogicAfterInitView already carries type,
        // offset 0 and page size 20.
        mParamsMap.put("type", "Collection");
        mParamsMap.put("skip", skip);
        mParamsMap.put("row", row);
    }

    @Override
    public void initView() {
        activity_cang_list_rc = findViewById(R.id.activity_cang_list_rc);
        activity_cang_list_sfl = findViewById(R.id.activity_cang_list_sfl);
        header_tv_title = findViewById(R.id.header_tv_title);
        header_iv_back = findViewById(R.id.header_iv_back);
        activity_cang_list_ll_filter = findViewById(R.id.activity_cang_list_ll_filter);
        activity_cang_list_iv_filter = findViewById(R.id.activity_cang_list_iv_filter);
        activity_cang_list_tv_filter = findViewById(R.id.activity_cang_list_tv_filter);
        activity_cang_list_et_search = findViewById(R.id.activity_cang_list_et_search);
        activity_cang_list_search_container = findViewById(R.id.activity_cang_list_search_container);

        header_tv_title.setText("名作收藏");
        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(this);
        activity_cang_list_rc.setLayoutManager(mlinearLayoutManager);
        activity_cang_list_sfl.setOnRefreshListener(this);
        activity_cang_list_ll_filter.setOnClickListener(this);

        // At this point the map holds only bookkeeping keys, so the indicator starts in its
        // no-parameters style.
        initFilterView();
        initEditText();
    }

    /**
     * Wires the search field. Only the IME search action with non-blank text starts a new search
     * from page one, recording the keyword in both maps. Every editor action, search or not, then
     * closes the keyboard, clears the field and refreshes the filter indicator. Returning false
     * lets the platform continue its default handling.
     */
    private void initEditText() {
        activity_cang_list_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = activity_cang_list_et_search.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(keyword)) {
                        //重置分页
                        resetSkip();
                        mParamsMap.put("keyword", keyword);
                        mTagsMap.put("keyword", keyword);
                        presenter.getSearchData(mParamsMap);
                    }
                }
                KeyBoardUtils.closeKeyBoard(CangListActivity.this);
                //清空edittext的值
                activity_cang_list_et_search.setText("");
                //填充filterview
                initFilterView();
                return false;
            }
        });
    }

    /**
     * Picks the indicator style by copying the params map, removing the four bookkeeping keys and
     * checking what is left. For example, after a search for "oil" the copy still holds keyword,
     * so the icon and text switch to the highlighted style. Working on a copy leaves the real
     * request map intact.
     */
    private void initFilterView() {
        //判断params.size
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.putAll(mParamsMap);
        tempMap.remove("skip");
        tempMap.remove("type");
        tempMap.remove("row");
        tempMap.remove("IsCollect");
        //是否填充filter
        if (!tempMap.isEmpty()) {
            activity_cang_list_iv_filter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_filter_params));
            activity_cang_list_tv_filter.setTextColor(ContextCompat.getColor(this, R.color.green_blue));
        } else {
            activity_cang_list_iv_filter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_filter_no_params));
            activity_cang_list_tv_filter.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    @Override
    public void dealLogicAfterInitView() {
        // onCreate is called right after construction, before any request made through the
        // presenter.
        presenter = new CangListPresenter(this);

        presenter.onCreate(this);

        list_adapter = new CangListAdapter(R.layout.activity_cang_list_item);

        // Only the login row inside each item is registered for child clicks, so onItemChildClick
        // fires only for that row.
        list_adapter.addChildClickViewIds(R.id.activity_cang_list_login_ll);

        activity_cang_list_rc.setAdapter(list_adapter);

        list_adapter.setOnItemClickListener(this);
        list_adapter.setOnItemChildClickListener(this);

        list_adapter.getLoadMoreModule().setOnLoadMoreListener(this);

        presenter.getSearchData(mParamsMap);

        // The height is captured once, so the threshold stays fixed. If getHeight returns 1920,
        // the button shows once the scroll offset reaches 3840 or more.
        int screenheight = DensityUtil.getHeight(this);
        //recycleview滑动时，顶部按钮效果
        activity_cang_list_rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The offset is checked only when the scroll state changes, not on every scrolled
            // pixel, so the button updates at those moments.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int offset = recyclerView.computeVerticalScrollOffset();
                if (offset >= screenheight * 2) {
                    toTopShow(mBtnTop);
                } else {
                    toTopHide(mBtnTop);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新，因为是否会员
        boolean isVip = LoginContext.getInstance().isVip();
        // Reload from the first page only when VIP status differs from the last snapshot, then update it.
        if (mIsVip != isVip) {
            mIsVip = isVip;
            resetSkip();
            presenter.getSearchData(mParamsMap);
        }
        //搜索框控制
        if (!LoginContext.getInstance().isVip()) {
            activity_cang_list_search_container.setVisibility(View.GONE);
        } else {
            activity_cang_list_search_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_cang_list_ll_filter:
                // Request code 100 must match the check in onActivityResult. The current params
                // and tags are handed over to the filter screen.
                FilterActivity.startActivity(this, "Collection", 100, mParamsMap, mTagsMap);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // With request code 100 and no data, the method returns before the reload below.
            if (data == null) {
                return;
            }
            switch (resultCode) {
                // On FilterActivity.RESULT_CODE the returned maps replace the current ones
                // entirely. A missing extra keeps the old map.
                case FilterActivity.RESULT_CODE:
                    SerializableMap serializableMapParams = (SerializableMap) data.getExtras().getSerializable("extra_filter_params");
                    if (serializableMapParams != null) {
                        mParamsMap = serializableMapParams.getParamsMap();
                    }
                    SerializableMap serializableMapTags = (SerializableMap) data.getExtras().getSerializable("extra_tags_params");
                    if (serializableMapTags != null) {
                        mTagsMap = serializableMapTags.getValueDisAndBodyDisMap();
                    }
                    //重置页码等
                    resetSkip();
                    break;
            }
        }
        // This reload runs after every result except request 100 with null data, and always
        // fetches from page one.
        skip = 0;
        mParamsMap.put("skip", skip);
        presenter.getSearchData(mParamsMap);

        //填充filterview
        initFilterView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at offset 0 and replaces the list through a fresh search.
        skip = 0;
        mParamsMap.put("skip", skip);
        presenter.getSearchData(mParamsMap);
    }

    @Override
    public void onLoadMore() {
        // Stops any pull-to-refresh spinner before requesting the next page.
        activity_cang_list_sfl.setRefreshing(false);
        // Advances by one page, so 0 becomes 20 and then 40. The offset moves before the response
        // arrives.
        skip = skip + row;
        mParamsMap.put("skip", skip);
        presenter.getMoreSearchData(mParamsMap);
    }

    @Override
    public void deleteTag(String key) {

    }

    /**
     * Animates the button from its current scale up to full size over 300 ms and makes it visible
     * as the animation starts. Repeated calls on each scroll-state change retarget the same end
     * scale.
     */
    private void toTopShow(View view) {
        view.animate()
                .scaleX(1.f)
                .scaleY(1.f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Shrinks the button to zero scale over 300 ms and sets it INVISIBLE only when the animation
     * ends, so it keeps its layout space while hidden.
     */
    private void toTopHide(View view) {
        view.animate()
                .scaleX(0.f)
                .scaleY(0.f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    @OnClick(R.id.top_btn)
    public void scrollToTop() {
        activity_cang_list_rc.smoothScrollToPosition(0);
    }

    @Override
    public void onRefreshBack(ArtWorksResponse artWorksResponse) {
        // Only a successful response changes the list here.
        if (artWorksResponse.Succeed) {
            if (artWorksResponse.getBody().size() == 0) {
                // An empty first page shows the empty-state layout instead of a blank list.
                list_adapter.setEmptyView(R.layout.layout_empty_view);
            }
            // setNewData replaces the data rather than appending to it, so any earlier pages are
            // dropped.
            list_adapter.setNewData(artWorksResponse.getBody());
            activity_cang_list_rc.scrollToPosition(0);
            activity_cang_list_sfl.setRefreshing(false);
            // Load-more is re-enabled because a new first page may be followed by more pages, even
            // after an earlier loadMoreEnd.
            list_adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onMoreBack(ArtWorksResponse artWorksResponse) {
        list_adapter.getLoadMoreModule().loadMoreComplete();
        list_adapter.addData(artWorksResponse.getBody());
        activity_cang_list_sfl.setRefreshing(false);
        // A short page ends paging: 13 items against a row of 20 calls loadMoreEnd. Exactly 20
        // keeps load-more enabled, so one further request may return nothing.
        if (artWorksResponse.getBody().size() < row) {
            list_adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            list_adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void startLogin() {
        ARouterManager.Login.startWelcome();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped artwork, passing its id under the key "id".
        ArtWorksBean artWorksBean = list_adapter.getData().get(position);
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("id", artWorksBean.getArtworkId());
        startActivity(intent);
    }

    @Override
    public void onSearchListener(String father_et_search) {
        //重置分页
        resetSkip();
        // Runs the same page-one search as the keyboard path, but does not clear the field or
        // refresh the filter indicator.
        mParamsMap.put("keyword", father_et_search);
        mTagsMap.put("keyword", father_et_search);
        presenter.getSearchData(mParamsMap);
    }

    /**
     * Restarts paging. The map entry is updated as well, since requests read the offset from
     * mParamsMap rather than from skip.
     */
    private void resetSkip() {
        skip = 0;
        mParamsMap.put("skip", skip);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Any registered child click, which means only the login row, shows the VIP dialog.
        // Dismissing that dialog finishes this screen.
        DialogBecomeVipFragment.newInstance()
                .setCallback(new DialogBecomeVipFragment.Callback() {
                    @Override
                    public void dialogDismiss() {
                        finish();
                    }
                })
                .showDialog(getSupportFragmentManager());
    }

}
