/*
 * Shows a two-column list of artworks that can be filtered and sorted, with three horizontal chip
 * rows for category, theme and price, a search box, sort buttons and a side drawer hosting
 * FilterFragment. Every filter change edits two maps. mQueryMap holds the request parameters and
 * mParamsBeanMap holds the beans shown as removable tags. After each edit the paging offset is
 * reset and WorksListPresenter is asked for a fresh page, which comes back through callbacks such
 * as setupMulData. FilterPresenter supplies the chip options through setupFilterData, and the
 * drawer hands its edited maps back through saveFilter.
 */
package com.soltevik.android.ui.fragment.category;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.FilterParams;
import com.soltevik.android.api.entity.category.MulArtWorks;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.api.entity.works.DefaultWorksBean;
import com.soltevik.android.api.net.log.YwLogAdapter;
import com.soltevik.android.api.presenter.FilterPresenter;
import com.soltevik.android.api.presenter.works.WorksListPresenter;
import com.soltevik.android.api.view.works.WorksListView;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.core.utils.AppBarStateChangeListener;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.adapter.category.ClassParamsAdapter;
import com.soltevik.android.ui.adapter.category.ClassWorkAdapter;
import com.soltevik.android.ui.contact.FilterContact;
import com.soltevik.android.ui.itemDecoration.FilterItemDecoration;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.KeyBoardUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as view for both presenters and as listener for the drawer's filter result,
 * pull-to-refresh, drawer events and the adapter's load-more. All of these read or replace the
 * same two maps and the skip offset.
 */
public class ClassFragment extends BaseFragment implements WorksListView, FilterContact.View,
        FilterFragment.FilterListener, SwipeRefreshLayout.OnRefreshListener, DrawerLayout.DrawerListener
        , OnLoadMoreListener {
    /**
     * Local broadcast action. Receiving it makes the fragment reload from offset 0 through
     * onRefresh, for as long as the receiver registered in initData stays registered; onDestroy
     * removes it.
     */
    public static final String ACTION_REFRESH = "com.soltevik.android.ui.fragment.category_refersh";
    /**
     * Key for the serialized keyword map. lazyData and onViewCreated read it back with a cast to
     * HashMap, so callers must pass a HashMap or a subclass of it, or the cast throws.
     */
    public static final String ARG_KEY_WORD = "ARG_KEY_WORD";
    /**
     * When true, the tip layouts are hidden, the left icon finishes the activity instead of
     * opening customer service, and chip selection is applied again once filter data arrives.
     */
    public static final String ARG_IS_SHOW = "ARG_IS_SHOW";
    /**
     * Raw type string. lazyData copies it into the query unchanged, while getType reduces it to
     * Print or Original for layout decisions.
     */
    public static final String ARG_TYPE = "ARG_TYPE";

    /**
     * Views from here down are bound by ButterKnife in initView and must not be touched before
     * that call.
     */
    @BindView(R.id.class_to_top_btn)
    Button class_to_top_btn;
    @BindView(R.id.class_params_layout)
    ConstraintLayout class_params_layout;
    @BindView(R.id.order_filter_tip_layout)
    LinearLayout order_filter_tip_layout;
    @BindView(R.id.class_tip_layout)
    LinearLayout class_tip_layout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.nav_view)
    FrameLayout nav_view;
    @BindView(R.id.class_params_list_one)
    RecyclerView class_params_list_one;
    @BindView(R.id.class_params_list_two)
    RecyclerView class_params_list_two;
    @BindView(R.id.class_params_list_three)
    RecyclerView class_params_list_three;
    @BindView(R.id.class_params_title_one)
    TextView class_params_title_one;
    @BindView(R.id.class_params_title_two)
    TextView class_params_title_two;
    @BindView(R.id.class_params_title_three)
    TextView class_params_title_three;
    @BindView(R.id.class_params_sep_one)
    View class_params_sep_one;
    @BindView(R.id.class_params_sep_two)
    View class_params_sep_two;
    @BindView(R.id.class_params_sep_three)
    View class_params_sep_three;
    @BindView(R.id.class_refresh_layout)
    SwipeRefreshLayout class_refresh_layout;
    @BindView(R.id.order_by_default)
    LinearLayout order_by_default;
    @BindView(R.id.order_by_filter)
    LinearLayout order_by_filter;
    @BindView(R.id.order_by_hot)
    LinearLayout order_by_hot;
    @BindView(R.id.order_by_date_title)
    TextView order_by_date_title;
    @BindView(R.id.order_by_default_title)
    TextView order_by_default_title;
    @BindView(R.id.order_by_hot_title)
    TextView order_by_hot_title;
    @BindView(R.id.order_by_price_title)
    TextView order_by_price_title;
    @BindView(R.id.order_by_filter_title)
    TextView order_by_filter_title;
    @BindView(R.id.class_search_et)
    EditText class_search_et;
    @BindView(R.id.class_search_clear_iv)
    ImageView class_search_clear_iv;
    @BindView(R.id.class_server_iv)
    ImageView class_server_iv;
    @BindView(R.id.order_by_price)
    LinearLayout order_by_price;
    @BindView(R.id.class_tag_list)
    RecyclerView class_tag_list;
    @BindView(R.id.order_by_price_iv)
    ImageView order_by_price_iv;
    @BindView(R.id.order_by_date_iv)
    ImageView order_by_date_iv;
    @BindView(R.id.order_by_hot_iv)
    ImageView order_by_hot_iv;
    @BindView(R.id.order_by_default_iv)
    ImageView order_by_default_iv;
    @BindView(R.id.order_by_filter_iv)
    ImageView order_by_filter_iv;
    @BindView(R.id.class_app_bar_layout)
    AppBarLayout class_app_bar_layout;
    @BindView(R.id.class_collapsing_layout)
    CollapsingToolbarLayout class_collapsing_layout;
    @BindView(R.id.class_work_list)
    RecyclerView class_work_list;


    /**
     * Adapters for the three chip rows. Their click handlers in initClassParamsListView write the
     * category, theme and minPrice-maxPrice keys.
     */
    private ClassParamsAdapter mClassParamsAdapter;
    private ClassParamsAdapter mThemeParamsAdapter;
    /**
     * Adapter for the tag strip, created in initTagListView and refilled by updateTagList with a
     * copy of mTagList.
     */
    private ClassParamsAdapter mTagAdapter;
    private ClassParamsAdapter mPriceParamsAdapter;
    private WorksListPresenter mPresenter;
    private ClassWorkAdapter mWorksListAdapter;
    /**
     * Request parameters passed to every loadWorksData call: filter keys, keyword, order, type and
     * skip. Some handlers replace this field with the map the presenter returns, so no other code
     * should keep a reference to an older map.
     */
    private Map<String, Object> mQueryMap = new HashMap<>();
    /**
     * Beans behind each active filter, keyed like mQueryMap. updateTagList renders them as tags,
     * and setSelectedParams uses them to mark chips.
     */
    private Map<String, ParamsBean> mParamsBeanMap = new HashMap<>();
    private FilterPresenter mFilterPresenter;
    FilterFragment mFilterFragment;
    private PopupWindow mPopupWindow;
    /**
     * Last state reported by the app bar listener. It stays null until the first callback, so
     * until then updateTagList skips its collapsed-only branch.
     */
    private AppBarStateChangeListener.State mBarState;
    /**
     * Tags currently shown, rebuilt from mParamsBeanMap by updateTagList. The app bar listener and
     * the tag click handler test it for emptiness.
     */
    private List<ParamsBean> mTagList = new ArrayList<>();
    /**
     * Offset of the next page. resetSkip sets it to 0 and onLoadMore adds 20, and each change is
     * mirrored into mQueryMap under skip.
     */
    private int mSkip =0;

    /**
     * Guards lazyData, so the first filter request and the first works request run at most once
     * per instance.
     */
    private boolean isLoadedData = false;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with no parent, so the root view's XML layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_class, null);
        ButterKnife.bind(this, view);
        // Both presenters must exist before lazyData or any click handler calls them. They are
        // created before the views they feed are configured.
        mPresenter = new WorksListPresenter(getContext());
        mPresenter.onCreate(ClassFragment.this);
        mFilterPresenter = new FilterPresenter(this, getActivity());
        // Creates the adapters and listeners. The updateOrderView call below and all later
        // handlers depend on these and on the bound views.
        initClassParamsListView();
        initWorkListView();
        initTagListView();
        initEditText();
        initRefreshLayout();
        //初始化筛选布局
        updateOrderView("Default");
        // The drawer fragment is added to nav_view once, here. openFilter reuses this instance and
        // builds a new one only if the field is null.
        mFilterFragment = FilterFragment.newInstance(getType(), drawer_layout);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.nav_view, mFilterFragment).commit();
        mFilterFragment.setFilterListener(this);
        // With this listener, onDrawerClosed asks the filter fragment to save every time the
        // drawer closes, however it was closed.
        drawer_layout.addDrawerListener(this);
        //隐藏提示布局
        if (getArguments().getBoolean(ARG_IS_SHOW)) {
            // Only the tip layouts change here; the rest of ARG_IS_SHOW handling lives in
            // openServer and setupFilterData.
            class_tip_layout.setVisibility(View.GONE);
            order_filter_tip_layout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Builds the argument bundle. When type is empty and the map has a type entry, that entry's
     * value becomes ARG_TYPE. For example, type null with keyWords {type → bean with value Print}
     * stores Print. The map is cast to Serializable, so a map class that does not implement it
     * throws ClassCastException here.
     */
    public static ClassFragment newInstance(Map<String, ParamsBean> keyWords, boolean isShow, String type) {
        ClassFragment fragment = new ClassFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_KEY_WORD, (Serializable) keyWords);
        args.putBoolean(ARG_IS_SHOW, isShow);
        if (TextUtils.isEmpty(type)&&keyWords!=null){
            ParamsBean typeBean = keyWords.get("type");
            if (typeBean!=null){
                type = typeBean.getValue();
            }
        }
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first time the page becomes visible, data loading starts (before attach, it waits for
     * onResume). Page-start tracking fires only if the fragment is already resumed; onPause sends
     * the matching page end.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyData(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            TrackerProxy.getInstance().onPageStart(getContext(), getString(R.string.page_class));
        }
    }

    /**
     * Runs once, on the first visible call while attached. It requests filter data, copies the
     * keywords from the arguments into both maps, and then loads the first page of works.
     */
    public void lazyData(boolean isVisibleToUser) {
        if (!isLoadedData && isVisibleToUser && isAdded()) {
            //加载筛选数据
            mFilterPresenter.loadData("Original");
            //处理过滤条件
            if (getArguments() != null) {
                // The cast needs the stored map to be a HashMap, as newInstance callers are
                // expected to pass.
                HashMap<String, ParamsBean> hashMap = (HashMap<String, ParamsBean>) getArguments().
                        getSerializable(ARG_KEY_WORD);
                if (hashMap != null) {
                    // Collapses the app bar at once, without animation. The bar listener then
                    // shows the tag strip for the preset filters.
                    class_app_bar_layout.setExpanded(false,false);
                    // Both maps are cleared first, so the preset keywords replace any earlier
                    // state rather than merging with it.
                    mQueryMap.clear();
                    mParamsBeanMap.clear();
                    Set<Map.Entry<String, ParamsBean>> entries = hashMap.entrySet();
                    for (Map.Entry<String, ParamsBean> entry : entries) {
                        String key = entry.getKey();
                        ParamsBean value = entry.getValue();
                        // The query receives each bean's value, and the bean itself goes into
                        // mParamsBeanMap under the same key.
                        mQueryMap.put(key, value.getValue());
                        mParamsBeanMap.put(key, value);
                    }
                    if (mQueryMap.containsKey("keyword")) {
                        // Setting this text fires the TextWatcher. The text is non-empty, so it
                        // only shows the clear icon and starts no extra load.
                        class_search_et.setText(mQueryMap.get("keyword").toString());
                    }
                    updateTagList();
                    // When preset keywords are present, the left icon becomes a back arrow.
                    class_server_iv.setImageResource(R.drawable.icon_back_black);
                    // If the chip lists have not arrived yet, nothing is marked here;
                    // setupFilterData repeats this step when ARG_IS_SHOW is true.
                    setSelectedParams();
                }
            }
            //加载作品数据
            mQueryMap = mPresenter.handlerPriceAndSize(mQueryMap);
            // A non-empty ARG_TYPE overrides any type that came in with the keywords.
            String stringType = getArguments().getString(ARG_TYPE);
            if (!TextUtils.isEmpty(stringType)){
                mQueryMap.put("type",stringType);
            }
            // false marks a fresh load, the flag every reset path uses; only onLoadMore passes
            // true.
            mPresenter.loadWorksData(mQueryMap,false);
            isLoadedData = true;
        }
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows pads the content below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager can mark this page visible before attaching it; that first load runs here.
        lazyData(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart call in setUserVisibleHint.
        TrackerProxy.getInstance().onPageEnd(getContext(), getString(R.string.page_class));
    }

    private void initRefreshLayout() {
        class_refresh_layout.setOnRefreshListener(this);
    }

    /**
     * All three rows follow the same pattern. A click toggles one key in both maps, reloads from
     * offset 0, updates the row's selection, rebuilds the tags and scrolls the row.
     */
    private void initClassParamsListView() {
        mClassParamsAdapter = new ClassParamsAdapter();
        // Kept in a local variable so the click handler can pass it to scrollItem.
        LinearLayoutManager llm = new LinearLayoutManager(ct, LinearLayoutManager.HORIZONTAL, false);
        class_params_list_one.setLayoutManager(llm);
        class_params_list_one.setAdapter(mClassParamsAdapter);
        // Clicking the chosen chip clears the category filter; clicking any other chip sets it to
        // that chip's display name. The offset is reset before the load so results start at the
        // first item.
        mClassParamsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamsBean paramsBean = (ParamsBean) adapter.getData().get(position);
                resetSkip();
                if (paramsBean.isChoosed()) {
                    mQueryMap.remove("category");
                    mParamsBeanMap.remove("category");
                } else {
                    mQueryMap.put("category", paramsBean.getDisplayName());
                    mParamsBeanMap.put("category", paramsBean);
                }
                mPresenter.loadWorksData(mQueryMap,false);
                // The adapter's selection changes after the request is issued, and the tag strip
                // is then rebuilt from the updated bean map.
                setSelectedPosition(adapter, position);
                updateTagList();
                scrollItem(view, class_params_list_one, position, adapter.getItemCount(), llm);
            }
        });

        mThemeParamsAdapter = new ClassParamsAdapter();
        LinearLayoutManager llm2 = new LinearLayoutManager(ct, LinearLayoutManager.HORIZONTAL, false);
        class_params_list_two.setLayoutManager(llm2);
        class_params_list_two.setAdapter(mThemeParamsAdapter);
        // Same toggle as the category row, on the theme key.
        mThemeParamsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamsBean paramsBean = (ParamsBean) adapter.getData().get(position);
                resetSkip();
                if (paramsBean.isChoosed()) {
                    mQueryMap.remove("theme");
                    mParamsBeanMap.remove("theme");
                } else {
                    mQueryMap.put("theme", paramsBean.getDisplayName());
                    mParamsBeanMap.put("theme", paramsBean);
                }
                mPresenter.loadWorksData(mQueryMap,false);
                setSelectedPosition(adapter, position);
                updateTagList();
                scrollItem(view, class_params_list_two, position, adapter.getItemCount(), llm2);
            }
        });
        mPriceParamsAdapter = new ClassParamsAdapter();
        LinearLayoutManager llm3 = new LinearLayoutManager(ct, LinearLayoutManager.HORIZONTAL, false);
        class_params_list_three.setLayoutManager(llm3);
        class_params_list_three.setAdapter(mPriceParamsAdapter);
        // Price chips store the chip's value rather than its display name. After adding,
        // handlerPriceAndSize processes the map; after removing, removePrice does. In both cases
        // the field takes the returned map.
        mPriceParamsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamsBean paramsBean = (ParamsBean) adapter.getData().get(position);
                resetSkip();
                if (paramsBean.isChoosed()) {
                    mQueryMap.remove("minPrice-maxPrice");
                    mQueryMap = mPresenter.removePrice(mQueryMap);
                    mParamsBeanMap.remove("minPrice-maxPrice");
                } else {
                    mQueryMap.put("minPrice-maxPrice", paramsBean.getValue());
                    mQueryMap = mPresenter.handlerPriceAndSize(mQueryMap);
                    mParamsBeanMap.put("minPrice-maxPrice", paramsBean);
                }
                mPresenter.loadWorksData(mQueryMap,false);
                setSelectedPosition(adapter, position);
                updateTagList();
                scrollItem(view, class_params_list_three, position, adapter.getItemCount(), llm3);
            }
        });
    }

    /**
     * Moves the row by one item width toward the side of the clicked chip. Nothing scrolls if the
     * first chip is clicked while it is fully visible at the start, or the last chip at the end.
     * Example: list spans 0 to 1000 and the chip spans 700 to 850 with width 150. Since 700 > 150
     * the row scrolls by +150, revealing items on the right. A chip spanning 100 to 250 gives 100
     * < 750 and scrolls by −150.
     */
    private void scrollItem(View view, RecyclerView list, int position, int itemCount, LinearLayoutManager llm) {
        int lastPosition = llm.findLastCompletelyVisibleItemPosition();
        int firstPosition = llm.findFirstCompletelyVisibleItemPosition();
        if (position == 0 && firstPosition == position) {
            return;
        }
        if (position == itemCount - 1 && lastPosition == position) {
            return;
        }
        Interpolator interpolator = new DecelerateInterpolator();
        int itemLeft = view.getLeft();
        int itemRight = view.getRight();
        int wight = view.getWidth();
        if (itemLeft - list.getLeft() > list.getRight() - itemRight) {
            list.smoothScrollBy(wight, 0, interpolator);
        } else {
            list.smoothScrollBy(-wight, 0, interpolator);
        }
    }

    /**
     * Forwards the agentCode entry to the detail screen when it exists; the cast expects it to be
     * a String.
     */
    private void startToDetailActivity(int id) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("id", id);
        if (mQueryMap.containsKey("agentCode")) {
            intent.putExtra("agentCode", (String) mQueryMap.get("agentCode"));
        }
        startActivity(intent);
    }

    /**
     * Rebuilds the tags from every bean-map entry except type, order, agentCode and defaultCode,
     * which stay in the query but never show as tags. For example, category, order and keyword
     * produce two tags. The adapter gets a new list, so clearing mTagList later does not empty the
     * adapter's data.
     */
    private void updateTagList() {
        mTagList.clear();
        Set<Map.Entry<String, ParamsBean>> entries = mParamsBeanMap.entrySet();
        for (Map.Entry entry : entries) {
            String key = (String) entry.getKey();
            if (!key.equals("type")&&!key.equals("order")&&!key.equals("agentCode")&&!key.equals("defaultCode")){
                mTagList.add((ParamsBean) entry.getValue());
            }
        }
        ArrayList<ParamsBean> tagDataList = new ArrayList<>(mTagList);
        mTagAdapter.setNewData(tagDataList);

        Drawable drawable;
        // With tags present, the collapsed bar keeps 80 dp so the strip fits. If the bar is
        // already collapsed, the strip appears now instead of on the next state change.
        if (mTagList.size() > 0) {
            order_by_filter_title.setTypeface(null, Typeface.BOLD);
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_filter_not_empty);
            class_collapsing_layout.setMinimumHeight(DensityUtil.dip2px(getContext(), 80));
            if (mBarState == AppBarStateChangeListener.State.COLLAPSED) {
                class_collapsing_layout.setMinimumHeight(DensityUtil.dip2px(getContext(), 80));
                showTagListLayout(true);
            }
        } else {
            // With no tags, the filter button goes back to normal weight and the empty icon. A
            // non-Print bar expands to the chip rows.
            order_by_filter_title.setTypeface(null, Typeface.NORMAL);
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_filter_empty);
            if (!getType().equals("Print")) {
                //当标签为空时，AppBar 会展开，如果是版画的话不展开。
                class_app_bar_layout.setExpanded(true, true);
            }
        }
        order_by_filter_iv.setImageDrawable(drawable);
    }

    /**
     * The cast to ClassParamsAdapter limits this to the chip-row listeners.
     */
    private void setSelectedPosition(BaseQuickAdapter adapter, int position) {
        ClassParamsAdapter classParamsAdapter = (ClassParamsAdapter) adapter;
        classParamsAdapter.setCurrentPosition(position);
    }

    private void initWorkListView() {
        // The screen height is the unit that decides when the to-top button shows.
        int screenheight = DensityUtil.getHeight(ct);
        mWorksListAdapter = new ClassWorkAdapter(getScreenWidth());
        // Two vertical spans. GAP_HANDLING_NONE stops the manager from moving items between spans
        // to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        class_work_list.setLayoutManager(staggeredGridLayoutManager);
        class_work_list.setAdapter(mWorksListAdapter);
        // The load-more trigger calls onLoadMore, which advances the offset.
        mWorksListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Only items of type 1 open the detail page. Other item types, such as the no-data item,
        // ignore clicks.
        mWorksListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MulArtWorks mulArtWorks = (MulArtWorks) adapter.getData().get(position);
                if (mulArtWorks.getItemType() != 1){
                    return;
                }
                ArtWorksBean works = mulArtWorks.getWorksBean();
                if (mulArtWorks.getItemType() == 1) {
                    startToDetailActivity(works.getArtworkId());
                }
            }
        });

        // Read once; the arguments it comes from do not change.
        final String type = getType();
        class_work_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // An offset of 0 means the list is at its top.
                int scrollHeight = class_work_list.computeVerticalScrollOffset();
                // When the list comes to rest at the top, a non-Print page expands the bar again
                // and a Print page keeps it collapsed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollHeight == 0 && !type.equals("Print")) {
                        class_app_bar_layout.setExpanded(true, true);
                    }
                    if (scrollHeight == 0 && type.equals("Print")) {
                        class_app_bar_layout.setExpanded(false, true);
                    }
                }
                // Checked on every scroll state change. The button shows once the list is at least
                // two screen heights down; with a 2000 px screen that is 4000 px, and less hides
                // it.
                if (scrollHeight >= screenheight * 2) {
                    toTopShow(class_to_top_btn);
                } else {
                    toTopHide(class_to_top_btn);
                }
            }
        });

        // Records the bar state and switches between the chip rows (expanded) and the tag strip
        // (collapsed). Between the two, an empty tag list gives 50 dp with the chip rows, and any
        // tags give 80 dp with the strip.
        class_app_bar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                mBarState = state;
                if (State.EXPANDED == state) {
                    showTagListLayout(false);
                } else if (State.COLLAPSED == state) {
                    showTagListLayout(true);
                } else {
                    if (mTagList.isEmpty()) {
                        class_collapsing_layout.setMinimumHeight(DensityUtil.dip2px(getContext(), 50));
                        showTagListLayout(false);
                    } else {
                        class_collapsing_layout.setMinimumHeight(DensityUtil.dip2px(getContext(), 80));
                        showTagListLayout(true);
                    }
                }
            }
        });
        //禁止版画 AppBarLayout 滑动行为
        if (getType().equals("Print")) {
            // For Print the bar gets a new Behavior whose drag callback refuses drags, so touches
            // cannot drag it. setExpanded calls elsewhere still move it.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) class_app_bar_layout.getLayoutParams();
            layoutParams.setBehavior(new AppBarLayout.Behavior());
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the refresh receiver; onDestroy unregisters the same instance.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH);
        LocalBroadcastManager.getInstance(ct).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The popup is posted so that it shows after drawer_layout is attached, since
        // showAtLocation needs its window. The keywords are read from the arguments, because
        // lazyData copies them into mQueryMap only after the view is created.
        HashMap<String, ParamsBean> keyWords = (HashMap<String, ParamsBean>) getArguments().getSerializable(ARG_KEY_WORD);
        // The popup shows only when the keywords carry agentCode.
        if (keyWords != null && keyWords.containsKey("agentCode")) {
            drawer_layout.post(new Runnable() {
                @Override
                public void run() {
                    showPopWindow();
                }
            });
        }
    }

    /**
     * Handles ACTION_REFRESH by reloading through onRefresh.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_REFRESH)) {
                onRefresh();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Matches the registration made in initData.
        LocalBroadcastManager.getInstance(ct).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onclickEvent(View view) {
        // The close icon and the continue button of the popup built in showPopWindow both just
        // dismiss it. mPopupWindow is assigned there.
        switch (view.getId()) {
            case R.id.pop_qm_iv_close:
            case R.id.pop_qm_btn_continue: {
                mPopupWindow.dismiss();
                break;
            }
        }
    }

    /**
     * Sets up the horizontal strip of active-filter tags. Tapping a tag removes that filter
     * everywhere: both maps, the chip row's selection and the query sent to the presenter.
     */
    @Override
    public void initTagListView() {
        class_tag_list.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        mTagAdapter = new ClassParamsAdapter(true);
        class_tag_list.addItemDecoration(new FilterItemDecoration(DensityUtil.dip2px(getContext(),14),0));
        class_tag_list.setAdapter(mTagAdapter);
        // Finds the map key whose bean matches the tapped tag. Price and size ranges compare
        // values and also drop their minPrice/maxPrice or minSize/maxSize entries; other keys
        // compare display names. If nothing matches, mapKey stays empty and the removals do
        // nothing. If several entries match, the last one visited wins.
        mTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamsBean chooseBean = (ParamsBean) adapter.getData().get(position);

                //遍历 Map 删除已经点击的标签
                Set<Map.Entry<String, ParamsBean>> entries = mParamsBeanMap.entrySet();
                String mapKey = "";
                for (Map.Entry<String, ParamsBean> entry : entries) {
                    String key = entry.getKey();
                    ParamsBean paramsBean = entry.getValue();
                    String displayName = paramsBean.getDisplayName();
                    switch (key){
                        case "minPrice-maxPrice":
                            String minPrice = entry.getValue().getValue();
                            if (chooseBean.getValue().equals(minPrice)){
                                mapKey = key;
                                mQueryMap.remove("minPrice");
                                mQueryMap.remove("maxPrice");
                            }
                            break;
                        case "minSize-maxSize":
                            String minSize = entry.getValue().getValue();
                            if (chooseBean.getValue().equals(minSize)){
                                mapKey = key;
                                mQueryMap.remove("minSize");
                                mQueryMap.remove("maxSize");
                            }
                            break;
                        default:
                            if (chooseBean.getDisplayName().equals(displayName)){
                                mapKey = key;
                            }
                            break;
                    }
                }
                // Both maps lose the key, the offset resets and the tags are rebuilt before the
                // reload.
                mQueryMap.remove(mapKey);
                resetSkip();
                mParamsBeanMap.remove(mapKey);
                updateTagList();
                mPresenter.loadWorksData(mQueryMap,false);

                //更新 tag 点击选中状态
                if (mapKey.equals("category")) {
                    // The matching chip gets setCurrentPosition, the same call a direct click on
                    // it makes, so the row's selection follows the removed tag.
                    List<ParamsBean> data = mClassParamsAdapter.getData();
                    int sizeOne = mClassParamsAdapter.getData().size();
                    int pos = -1;
                    for (int i = 0; i < sizeOne; i++) {
                        String displayName = data.get(i).getDisplayName();
                        String displayName1 = chooseBean.getDisplayName();
                        if (displayName.equals(displayName1)) {
                            pos = i;
                        }
                    }
                    if (pos > -1) {
                        mClassParamsAdapter.setCurrentPosition(pos);
                    }
                }
                if (mapKey.equals("theme")) {
                    // Same lookup for the theme row.
                    List<ParamsBean> data = mThemeParamsAdapter.getData();
                    int sizeOne = mThemeParamsAdapter.getData().size();
                    int pos = -1;
                    for (int i = 0; i < sizeOne; i++) {
                        String displayName = data.get(i).getDisplayName();
                        String displayName1 = chooseBean.getDisplayName();
                        if (displayName.equals(displayName1)) {
                            pos = i;
                        }
                    }
                    if (pos > -1) {
                        mThemeParamsAdapter.setCurrentPosition(pos);
                    }
                }
                if (mapKey.equals("minPrice-maxPrice")) {
                    // Same lookup for the price row, here matched by display name.
                    List<ParamsBean> data = mPriceParamsAdapter.getData();
                    int sizeOne = mPriceParamsAdapter.getData().size();
                    int pos = -1;
                    for (int i = 0; i < sizeOne; i++) {
                        String displayName = data.get(i).getDisplayName();
                        String displayName1 = chooseBean.getDisplayName();
                        if (displayName.equals(displayName1)) {
                            pos = i;
                        }
                    }
                    if (pos > -1) {
                        mPriceParamsAdapter.setCurrentPosition(pos);
                    }
                }
                //收起折叠标签
                if (mTagList.isEmpty()) {
                    // With no tags left, the bar minimum goes back to 50 dp. A non-Print bar
                    // expands to the chip rows and a Print bar collapses.
                    String type = getType();
                    class_collapsing_layout.setMinimumHeight(DensityUtil.dip2px(getContext(), 50));
                    if (!type.equals("Print")) {
                        //当标签为空时，AppBar 会展开，如果是版画的话不展开。
                        class_app_bar_layout.setExpanded(true, true);
                    } else {
                        //当标签为空时，AppBarLayout 展开，版画收齐。
                        class_app_bar_layout.setExpanded(false, true);
                    }
                }
            }
        });
    }
    @Override
    public void initEditText() {
        // Only the search action changes the keyword. Trimmed text becomes both a query entry and
        // a tag bean, and empty text removes both. Every editor action closes the keyboard and
        // rebuilds the tags, and returning false leaves the event unconsumed.
        class_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String trim = class_search_et.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(trim)) {
                        mQueryMap.put("keyword", trim);
                        ParamsBean bean = new ParamsBean();
                        bean.setDisplayName(trim);
                        bean.setValue(trim);
                        mParamsBeanMap.put("keyword", bean);
                    } else {
                        mQueryMap.remove("keyword");
                        mParamsBeanMap.remove("keyword");
                    }
                    resetSkip();
                    mPresenter.loadWorksData(mQueryMap,false);
                }
                KeyBoardUtils.closeKeyBoard(getActivity());
                updateTagList();
                return false;
            }
        });

        // Print pages use their own hint.
        if (getType().equals("Print")) {
            class_search_et.setHint("入门收藏作品/艺术家");
        }

        class_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // When the text becomes empty, by typing or by clearSearchText, the keyword is
                // dropped and the list reloads at once. Non-empty text only shows the clear icon,
                // because searching waits for the IME action.
                if (TextUtils.isEmpty(sequence)) {
                    class_search_clear_iv.setVisibility(View.INVISIBLE);
                    mQueryMap.remove("keyword");
                    mParamsBeanMap.remove("keyword");
                    updateTagList();
                    resetSkip();
                    mPresenter.loadWorksData(mQueryMap,false);
                } else {
                    class_search_clear_iv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        class_search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus closes the keyboard.
                if (!hasFocus) {
                    KeyBoardUtils.closeKeyBoard(getActivity());
                }
            }
        });
    }

    @Override
    public void setupData(List<ArtWorksBean> newData) {
    }

    @Override
    public void setupDefaultWorksData(List<DefaultWorksBean> defaultWorksBeans) {

    }

    @Override
    public void setupLoadMoreData(List<ArtWorksBean> moreData) {
    }

    @Override
    public void setLoadMoreEnd() {
        // Tells the adapter paging has ended, so no more load-more calls fire.
        mWorksListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    public void showNextKnownTipView() {
    }


    @Override
    public void hideDefaultWorksView() {

    }

    @Override
    public void showDefaultWorksView() {

    }

    @Override
    public void initDefaultWorksListView() {

    }

    @Override
    public void initRecyclerView() {

    }

    @Override
    public void initTagLayout() {

    }

    @Override
    public void initWorksListView() {

    }

    /**
     * Writes 0 to both the field and the query. The next request starts at the first item, and
     * onLoadMore continues from 20.
     */
    @Override
    public void resetSkip() {
        mSkip = 0;
        mQueryMap.put("skip",0);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Drives the pull-to-refresh spinner from the presenter's loading state.
        class_refresh_layout.setRefreshing(isRefreshing);
    }

    @Override
    public void setupMulData(List<MulArtWorks> mulArtWorks) {
        // A fresh result scrolls the grid to the top before the data is replaced.
        class_work_list.scrollToPosition(0);
        mWorksListAdapter.setNewData(mulArtWorks);
    }

    /**
     * Appends a page, then clears the loading state, but only if load more is enabled.
     */
    @Override
    public void setupLoadMoreMulData(List<MulArtWorks> moreMulArtWorks) {
        mWorksListAdapter.addData(moreMulArtWorks);
        if (mWorksListAdapter.getLoadMoreModule().isEnableLoadMore()) {
            mWorksListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Recommendations are appended and paging ends. If the first item is a NO_DATA item, a short
     * toast is shown.
     */
    @Override
    public void setupRecommendData(List<MulArtWorks> recommendMulArtWorks) {
        mWorksListAdapter.addData(recommendMulArtWorks);
        mWorksListAdapter.getLoadMoreModule().loadMoreEnd();
        List<MulArtWorks> data = mWorksListAdapter.getData();
        //显示推荐内容时弹窗提示
        if (data != null && data.size() > 0 && data.get(0).getItemType() == MulArtWorks.NO_DATA) {
            Toast.makeText(ct, "没有找到内容，换个关键词试试吧。", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the current maps to the drawer without the skip entry, then opens nav_view and logs a
     * click event.
     */
    @OnClick(R.id.order_by_filter)
    public void openFilter() {
        KeyBoardUtils.closeKeyBoard(getActivity());
        if (mFilterFragment == null) {
            mFilterFragment = FilterFragment.newInstance(getType(), drawer_layout);
        }
        mQueryMap.remove("skip");
        mFilterFragment.openDrawer(mQueryMap, mParamsBeanMap);
        drawer_layout.openDrawer(nav_view);

        // Event parameters: a click count of 1 and the value returned by
        // SoftApplication.getIMEIForPhone.
        Map<String, String> params = new HashMap<>();
        params.put("点击量", "1");
        params.put("触发用户数", SoftApplication.getIMEIForPhone());
        TrackerProxy.getInstance().onEvent(getContext(), "15", "分类筛选", 1, params);
    }

    /**
     * Toggle. If no entry holds Default, Default is set and highlighted. Otherwise isContainsOrder
     * has already removed the order key, and only the Default button is un-highlighted. Both paths
     * reset the offset and reload.
     */
    @OnClick(R.id.order_by_default)
    public void orderByDefault() {
        if (!isContainsOrder("Default")) {
            mQueryMap.put("order", "Default");
            updateOrderView("Default");
        } else {
            resetOrderView("Default");
        }
        resetSkip();
        mPresenter.loadWorksData(mQueryMap,false);
    }

    /**
     * Same toggle for the date order value.
     */
    @OnClick(R.id.order_by_date)
    public void orderByDate() {
        if (!isContainsOrder("上架时间降序")) {
            mQueryMap.put("order", "上架时间降序");
            updateOrderView("上架时间降序");
        } else {
            resetOrderView("上架时间降序");
        }
        resetSkip();
        mPresenter.loadWorksData(mQueryMap,false);
    }

    /**
     * Same toggle for the order value of the order_by_hot button.
     */
    @OnClick(R.id.order_by_hot)
    public void orderByHot() {
        if (!isContainsOrder("关注度降序")) {
            mQueryMap.put("order", "关注度降序");
            updateOrderView("关注度降序");
        } else {
            resetOrderView("关注度降序");
        }
        resetSkip();
        mPresenter.loadWorksData(mQueryMap,false);
    }

    /**
     * Cycles none → ascending → descending → none. From descending, the price view resets and
     * order is removed. From ascending, isContainsOrder(ascending) removes order and returns true,
     * the descending test then finds nothing, and descending is set. From any other order,
     * ascending is set. Example: Default, then ascending, then descending, then no order.
     */
    @OnClick(R.id.order_by_price)
    public void orderByPrice() {
        if (mQueryMap.get("order") != null && mQueryMap.get("order").equals("价格降序")) {
            resetOrderView("价格升序");
            mQueryMap.remove("order");
        } else if (!isContainsOrder("价格升序")) {
            mQueryMap.put("order", "价格升序");
            updateOrderView("价格升序");
        } else if (!isContainsOrder("价格降序")) {
            mQueryMap.put("order", "价格降序");
            updateOrderView("价格降序");
        }
        resetSkip();
        mPresenter.loadWorksData(mQueryMap,false);
    }

    /**
     * Empty text triggers the TextWatcher, which removes the keyword and reloads.
     */
    @OnClick(R.id.class_search_clear_iv)
    public void clearSearchText() {
        class_search_et.setText("");
    }

    /**
     * With ARG_IS_SHOW the icon acts as back and finishes the activity. Otherwise it initialises
     * the customer-service SDK and opens its chat screen on success; on failure nothing happens.
     */
    @OnClick(R.id.class_server_iv)
    public void openServer() {
        if (getArguments().getBoolean(ARG_IS_SHOW)) {
            KeyBoardUtils.closeKeyBoard(getActivity());
            getActivity().finish();
        } else {
            MQConfig.init(getActivity(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                @Override
                public void onSuccess(String clientId) {
                    Intent intent = new MQIntentBuilder(getActivity()).build();
                    startActivity(intent);
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
        }
    }

    @OnClick(R.id.class_to_top_btn)
    public void toTop() {
        class_work_list.smoothScrollToPosition(0);
    }

    /**
     * Returns true when any query entry holds inputOrder, and in that case also removes the order
     * key. The sort handlers rely on that removal, so a second tap on the same sort button clears
     * the order.
     */
    private boolean isContainsOrder(String inputOrder) {
        boolean isRead = false;
        if (mQueryMap.containsValue(inputOrder)) {
            mQueryMap.remove("order");
            isRead = true;
        }
        return isRead;
    }

    /**
     * Un-highlights only the named button. The ascending price value stands for the price button
     * in either direction, since there is one price title and one price icon.
     */
    private void resetOrderView(String order) {
        if (order.equals("价格升序")) {
            order_by_price_title.setTypeface(null, Typeface.NORMAL);
            order_by_price_iv.setVisibility(View.INVISIBLE);
        }
        if (order.equals("关注度降序")) {
            order_by_hot_title.setTypeface(null, Typeface.NORMAL);
            order_by_hot_iv.setVisibility(View.INVISIBLE);
        }
        if (order.equals("Default")) {
            order_by_default_title.setTypeface(null, Typeface.NORMAL);
            order_by_default_iv.setVisibility(View.INVISIBLE);
        }
        if (order.equals("上架时间降序")) {
            order_by_date_title.setTypeface(null, Typeface.NORMAL);
            order_by_date_iv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Highlights the named order and resets the other buttons. The two price values differ only in
     * the price icon. A value matching no branch changes nothing.
     */
    private void updateOrderView(String order) {
        if (order.equals("价格升序")) {
            order_by_default_title.setTypeface(null, Typeface.NORMAL);
            order_by_hot_title.setTypeface(null, Typeface.NORMAL);
            order_by_date_title.setTypeface(null, Typeface.NORMAL);
            order_by_price_title.setTypeface(null, Typeface.BOLD);
            order_by_price_iv.setImageResource(R.drawable.icon_order_up);
            order_by_date_iv.setVisibility(View.INVISIBLE);
            order_by_hot_iv.setVisibility(View.INVISIBLE);
            order_by_price_iv.setVisibility(View.VISIBLE);
            order_by_default_iv.setVisibility(View.INVISIBLE);
        }
        if (order.equals("上架时间降序")) {
            order_by_default_title.setTypeface(null, Typeface.NORMAL);
            order_by_hot_title.setTypeface(null, Typeface.NORMAL);
            order_by_price_title.setTypeface(null, Typeface.NORMAL);
            order_by_date_title.setTypeface(null, Typeface.BOLD);
            order_by_price_iv.setVisibility(View.INVISIBLE);
            order_by_hot_iv.setVisibility(View.INVISIBLE);
            order_by_date_iv.setVisibility(View.VISIBLE);
            order_by_default_iv.setVisibility(View.INVISIBLE);
        }
        if (order.equals("价格降序")) {
            order_by_default_title.setTypeface(null, Typeface.NORMAL);
            order_by_hot_title.setTypeface(null, Typeface.NORMAL);
            order_by_date_title.setTypeface(null, Typeface.NORMAL);
            order_by_price_title.setTypeface(null, Typeface.BOLD);
            order_by_price_iv.setImageResource(R.drawable.icon_expand);
            order_by_hot_iv.setVisibility(View.INVISIBLE);
            order_by_price_iv.setVisibility(View.VISIBLE);
            order_by_default_iv.setVisibility(View.INVISIBLE);
            order_by_date_iv.setVisibility(View.INVISIBLE);
        }
        if (order.equals("关注度降序")) {
            order_by_default_title.setTypeface(null, Typeface.NORMAL);
            order_by_hot_title.setTypeface(null, Typeface.BOLD);
            order_by_price_title.setTypeface(null, Typeface.NORMAL);
            order_by_date_title.setTypeface(null, Typeface.NORMAL);
            order_by_hot_iv.setVisibility(View.VISIBLE);
            order_by_price_iv.setVisibility(View.INVISIBLE);
            order_by_default_iv.setVisibility(View.INVISIBLE);
            order_by_date_iv.setVisibility(View.INVISIBLE);
        }
        if (order.equals("Default")) {
            order_by_default_title.setTypeface(null, Typeface.BOLD);
            order_by_hot_title.setTypeface(null, Typeface.NORMAL);
            order_by_price_title.setTypeface(null, Typeface.NORMAL);
            order_by_date_title.setTypeface(null, Typeface.NORMAL);
            order_by_hot_iv.setVisibility(View.INVISIBLE);
            order_by_price_iv.setVisibility(View.INVISIBLE);
            order_by_date_iv.setVisibility(View.INVISIBLE);
            order_by_default_iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(FilterContact.Presenter presenter) {

    }

    /**
     * Fills each chip row from the body entry with the matching name; other names are ignored.
     * Under ARG_IS_SHOW the selection from mParamsBeanMap is applied again, because a
     * setSelectedParams call made before these lists arrived had nothing to mark.
     */
    @Override
    public void setupFilterData(List<FilterParams.BodyBean> bodyParams) {
        for (FilterParams.BodyBean bodyBean : bodyParams) {
            String name = bodyBean.getName();
            if (name.equals("category")) {
                mClassParamsAdapter.setNewData(bodyBean.getParams());
            }
            if (name.equals("minPrice-maxPrice")) {
                mPriceParamsAdapter.setNewData(bodyBean.getParams());
            }
            if (name.equals("theme")) {
                mThemeParamsAdapter.setNewData(bodyBean.getParams());
            }
        }
        if (getArguments().getBoolean(ARG_IS_SHOW)) {
            setSelectedParams();
        }
    }

    @Override
    public void setupBodyData(List<FilterParams.BodyBean> bodyParams) {

    }

    /**
     * Print always shows the tag strip. The hidden side uses INVISIBLE, so it keeps its space in
     * the layout.
     */
    public void showTagListLayout(boolean isShow) {
        String type = getType();
        if (type.equals("Print")) {
            isShow = true;
        }
        if (isShow) {
            class_tag_list.setVisibility(View.VISIBLE);
            class_params_list_one.setVisibility(View.INVISIBLE);
            class_params_list_two.setVisibility(View.INVISIBLE);
            class_params_list_three.setVisibility(View.INVISIBLE);
            class_params_title_one.setVisibility(View.INVISIBLE);
            class_params_title_two.setVisibility(View.INVISIBLE);
            class_params_title_three.setVisibility(View.INVISIBLE);
            class_params_sep_one.setVisibility(View.INVISIBLE);
            class_params_sep_two.setVisibility(View.INVISIBLE);
            class_params_sep_three.setVisibility(View.INVISIBLE);
        } else {
            class_tag_list.setVisibility(View.INVISIBLE);
            class_params_list_one.setVisibility(View.VISIBLE);
            class_params_list_two.setVisibility(View.VISIBLE);
            class_params_list_three.setVisibility(View.VISIBLE);
            class_params_title_one.setVisibility(View.VISIBLE);
            class_params_title_two.setVisibility(View.VISIBLE);
            class_params_title_three.setVisibility(View.VISIBLE);
            class_params_sep_one.setVisibility(View.VISIBLE);
            class_params_sep_two.setVisibility(View.VISIBLE);
            class_params_sep_three.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the drawer's map has the same size, each of its keys exists here and each
     * value's string form is found among this map's values. Otherwise both maps are replaced by
     * copies of the drawer's, chips and tags are updated, drawers close and a fresh page is
     * requested. Example: current {category→A, order→Default} and incoming {category→A,
     * order→Default} returns early; incoming {category→B, order→Default} reloads.
     */
    @Override
    public void saveFilter(Map<String, Object> queryMap, Map<String, ParamsBean> paramsBeanMap) {
        boolean equals = true;
        if (mQueryMap.size() == queryMap.size()) {
            Set<Map.Entry<String, Object>> entries = queryMap.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                String key = entry.getKey();
                // Every incoming value must be non-null, since toString is called on it.
                String value = entry.getValue().toString();
                if (!mQueryMap.containsKey(key)) {
                    equals = false;
                }
                if (!mQueryMap.containsValue(value)) {
                    equals = false;
                }
            }
            if (equals) {
                return;
            }
        }
        // Copies entry by entry, so this fragment keeps its own map objects rather than the
        // drawer's.
        mQueryMap.clear();
        mParamsBeanMap.clear();
        Set<Map.Entry<String, Object>> entries = queryMap.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            mQueryMap.put(entry.getKey(), entry.getValue());
        }
        Set<Map.Entry<String, ParamsBean>> entriesParam = paramsBeanMap.entrySet();
        for (Map.Entry<String, ParamsBean> entry : entriesParam) {
            mParamsBeanMap.put(entry.getKey(), entry.getValue());
        }

        YwLogAdapter.newInstance().d("saveFilter " + mQueryMap.toString());

        // Stale chip marks are cleared first, then chips are marked for the new beans.
        resetSelectedParams();
        setSelectedParams();
        updateTagList();
        // If the drawer was open, closing it fires onDrawerClosed, which asks the filter fragment
        // to save again.
        drawer_layout.closeDrawers();
        // Runs after the copy, so an offset carried in the drawer's map is overwritten with 0 for
        // this request.
        resetSkip();
        mPresenter.loadWorksData(mQueryMap,false);
    }


    /**
     * For each active bean, finds its chip: category and theme by display name, price by value.
     * The last match wins, and -1 means not found. The index goes to setCurrentFormFilter; the
     * click paths use setCurrentPosition instead.
     */
    private void setSelectedParams() {
        Set<Map.Entry<String, ParamsBean>> entries = mParamsBeanMap.entrySet();
        for (Map.Entry<String, ParamsBean> entry : entries) {
            String key = entry.getKey();
            ParamsBean paramsBean = entry.getValue();
            String displayName = paramsBean.getDisplayName();
            String paramValue = paramsBean.getValue();
            if (key.equals("category")) {
                List<ParamsBean> data = mClassParamsAdapter.getData();
                int size = data.size();
                int pos = -1;
                for (int i = 0; i < size; i++) {
                    ParamsBean bean = data.get(i);
                    if (bean.getDisplayName().equals(displayName)) {
                        pos = i;
                    }
                }
                mClassParamsAdapter.setCurrentFormFilter(pos);
            }
            if (key.equals("theme")) {
                List<ParamsBean> data = mThemeParamsAdapter.getData();
                int size = data.size();
                int pos = -1;
                for (int i = 0; i < size; i++) {
                    ParamsBean bean = data.get(i);
                    if (bean.getDisplayName().equals(displayName)) {
                        pos = i;
                    }
                }
                mThemeParamsAdapter.setCurrentFormFilter(pos);
            }
            if (key.equals("minPrice-maxPrice")) {
                List<ParamsBean> data = mPriceParamsAdapter.getData();
                int size = data.size();
                int pos = -1;
                for (int i = 0; i < size; i++) {
                    ParamsBean bean = data.get(i);
                    if (bean.getValue().equals(paramValue)) {
                        pos = i;
                    }
                }
                mPriceParamsAdapter.setCurrentFormFilter(pos);
            }
        }
    }

    /**
     * Passes -1 to every row whose key is missing from the query.
     */
    private void resetSelectedParams() {
        if (!mQueryMap.containsKey("category")) {
            mClassParamsAdapter.setCurrentFormFilter(-1);
        }
        if (!mQueryMap.containsKey("theme")) {
            mThemeParamsAdapter.setCurrentFormFilter(-1);
        }
        if (!mQueryMap.containsKey("minPrice-maxPrice")) {
            mPriceParamsAdapter.setCurrentFormFilter(-1);
        }
    }

    @Override
    public void startFilterActivity() {

    }

    @Override
    public void replaceContent() {

    }

    @Override
    public void loadArtistsData() {

    }

    @Override
    public void setupArtistsData(List<User> artists) {

    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {

    }


    /**
     * Advances the offset by 20 and requests an append. The first call uses skip 20 and the second
     * 40, until resetSkip sets it back to 0.
     */
    @Override
    public void onLoadMore() {
        mSkip+=20;
        mQueryMap.put("skip",mSkip);
        mPresenter.loadWorksData(mQueryMap,true);
    }

    /**
     * Reloads from offset 0 with the current filters. It also fetches the chip options again if
     * any of the three rows is empty.
     */
    @Override
    public void onRefresh() {
        resetSkip();
        mPresenter.loadWorksData(mQueryMap,false);
        if (mClassParamsAdapter.getData().isEmpty() || mThemeParamsAdapter.getData().isEmpty() || mPriceParamsAdapter.getData().isEmpty()) {
            mFilterPresenter.loadData("Original");
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Every time the drawer closes, the filter fragment is asked to save its state.
        if (mFilterFragment != null) {
            mFilterFragment.saveFilter();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Returns Print only for an exact Print argument; null, empty or any other value gives
     * Original. Arguments must be set, as newInstance does.
     */
    private String getType() {
        String type = "Original";
        String argType = getArguments().getString(ARG_TYPE);
        if (!TextUtils.isEmpty(argType) && argType.equals("Print")) {
            type = getArguments().getString(ARG_TYPE);
        }
        return type;
    }

    /**
     * Scales the button to full size over 300 ms and makes it visible when the animation starts.
     * Each call replaces the animator listener on the view.
     */
    private void toTopShow(View view) {
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }

    /**
     * Scales the button down to zero over 300 ms and sets it invisible once the animation ends.
     */
    private void toTopHide(View view) {
        view.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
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

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });
    }

    /**
     * Creates a full-screen, focusable popup centred over drawer_layout, with this fragment as
     * click listener for both of its buttons. The touch interceptor returns false, so touches pass
     * on to the popup's own views.
     */
    private void showPopWindow() {
        View popupView = LayoutInflater.from(ct).inflate(R.layout.qumei_pop, null, false);
        Button button = popupView.findViewById(R.id.pop_qm_btn_continue);
        ImageView imageView = popupView.findViewById(R.id.pop_qm_iv_close);
        button.setOnClickListener(this);
        imageView.setOnClickListener(this);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAtLocation(drawer_layout, Gravity.CENTER, 0, 0);

        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
    private void showNextTip() {

    }

}
