/*
 * Lets the user pick filters in a drawer panel and turns the choices into a request-parameter map
 * plus a map of the chosen option beans, handed to a FilterListener when saved. Outside "Print"
 * mode, six option grids and two range bars (price and size) inside a scroll view feed both maps.
 * In "Print" mode, one mixed list of group headers and options does the same. openDrawer does the
 * first load through FilterPresenter and then restores a previous selection, and setupFilterData
 * fills the adapters when the data arrives. Clicks, range-bar moves, save, reset and refresh all
 * read and rewrite the same two maps, mQuery and mParamsBeanMap.
 */
package com.soltevik.android.ui.fragment.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.FilterParams;
import com.soltevik.android.api.entity.category.MulFilter;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.api.net.log.YwLogAdapter;
import com.soltevik.android.api.presenter.FilterPresenter;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.adapter.category.FilterCommAdapter;
import com.soltevik.android.ui.adapter.category.FilterImageAdapter;
import com.soltevik.android.ui.adapter.category.PrintFilterAdapter;
import com.soltevik.android.ui.contact.FilterContact;
import com.soltevik.android.ui.itemDecoration.FilterItemDecoration;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.materialrangebar.RangeBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Works as the view side of FilterContact. The presenter is created here in openDrawer or
 * onRefresh rather than passed in through setPresenter.
 */
public class FilterFragment extends BaseFragment implements FilterContact.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key for the filter type. getType falls back to "Original" when this entry is missing
     * or empty, and compares the result against "Print" to choose the layout mode.
     */
    public static final String ARG_TYPE = "ARG_TYPE";
    public static final int SPAN_COUNT = 3;
    @BindView(R.id.filter_space_list)
    RecyclerView filter_space_list;
    @BindView(R.id.filter_style_list)
    RecyclerView filter_style_list;
    @BindView(R.id.filter_shape_list)
    RecyclerView filter_shape_list;
    @BindView(R.id.filter_color_list)
    RecyclerView filter_color_list;
    @BindView(R.id.filter_theme_list)
    RecyclerView filter_theme_list;
    @BindView(R.id.filter_class_list)
    RecyclerView filter_class_list;
    @BindView(R.id.filter_print_rv)
    RecyclerView filter_print_rv;
    @BindView(R.id.filter_price_range_bar)
    RangeBar filter_price_range_bar;
    @BindView(R.id.filter_btn_save)
    Button filter_btn_save;
    @BindView(R.id.filter_price_min_tv)
    TextView filter_price_min_tv;
    @BindView(R.id.filter_price_max_tv)
    TextView filter_price_max_tv;
    @BindView(R.id.filter_size_range_bar)
    RangeBar filter_size_range_bar;
    @BindView(R.id.filter_size_min_tv)
    TextView filter_size_min_tv;
    @BindView(R.id.filter_size_max_tv)
    TextView filter_size_max_tv;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.filter_srf)
    SwipeRefreshLayout filter_srf;

    private FilterPresenter mPresenter;
    private FilterCommAdapter mClassAdapter;
    private FilterCommAdapter mStyleAdapter;
    private FilterCommAdapter mSpaceAdapter;
    private FilterCommAdapter mThemeAdapter;
    private PrintFilterAdapter mNormalAdapter;
    private FilterImageAdapter mShapeAdapter;
    private FilterImageAdapter mColorAdapter;
    private String mType = "Original";
    /**
     * Request parameters keyed by filter name. A range is stored as separate minX and maxX keys,
     * and values may be Strings or the Integer Integer.MAX_VALUE, so readers must not assume
     * String values.
     */
    private Map<String, Object> mQuery = new HashMap<>();
    /**
     * One chosen bean per filter group. Ranges sit under the combined keys "minPrice-maxPrice" and
     * "minSize-maxSize", so a price range counts once here even though it adds two keys to mQuery.
     */
    private Map<String, ParamsBean> mParamsBeanMap = new HashMap<>();
    private FilterListener mFilterListener;
    /**
     * Flattened Print-mode rows. The span lookup and the click handler index this list by adapter
     * position, so it must stay the very list given to mNormalAdapter.
     */
    private List<MulFilter> mMulFilters = new ArrayList<>();
    /**
     * Set after the first load in openDrawer, so later openings reuse the data already loaded.
     */
    private boolean isLoadedData = false;
    /**
     * Stays null when the no-argument constructor is used. The range bars' touch handlers then
     * skip the intercept request.
     */
    DrawerLayout drawer_layout;

    public FilterFragment() {

    }

    public FilterFragment(DrawerLayout drawer_layout) {
        this.drawer_layout = drawer_layout;
    }

    /**
     * Stores the type in the arguments bundle, which getType later needs. It also keeps the drawer
     * so range-bar drags can block the drawer from taking the touch.
     */
    public static FilterFragment newInstance(String type, DrawerLayout layout) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        FilterFragment fragment = new FilterFragment(layout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_filter, null);
        // The init calls below touch the bound views, so they must run after this bind.
        ButterKnife.bind(this, view);
        initPriceRangeBar();
        intiSizeRangeBar();
        initClassList();
        initSpaceList();
        initThemeList();
        initColorList();
        intiStyleList();
        initSharpList();
        initPrintList();
        filter_srf.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void initData(Bundle arg) {

    }

    @Override
    public void initRecyclerView() {
    }

    @Override
    public void initTagLayout() {

    }

    @Override
    protected void onclickEvent(View view) {

    }

    @Override
    public void replaceContent() {

    }

    private void initPrintList() {
        // Three columns. The span lookup below decides whether a row takes one column or all of
        // them.
        final GridLayoutManager manager = new GridLayoutManager(ct, 3);
        filter_print_rv.setLayoutManager(manager);
        // Starts empty. setupFilterData later supplies mMulFilters.
        mNormalAdapter = new PrintFilterAdapter(null);
        filter_print_rv.addItemDecoration(
                new FilterItemDecoration(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 10)));
        filter_print_rv.setAdapter(mNormalAdapter);
        // Text options (type 1) take one column, while headers (type 0) and image options (type 2)
        // span all three. For example, a header followed by four text options lays out as a
        // full-width row, then a row of three and a row of one.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if (mMulFilters.get(position).getItemType() == 1) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        mNormalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MulFilter mulFilter = mMulFilters.get(position);
                // Only text options react to clicks. Taps on headers and image rows are ignored in
                // this mode.
                if (mulFilter.getItemType() == 1) {
                    ParamsBean paramsBean = mulFilter.getParamsBean();
                    String ability = mulFilter.getBodyBean().getName();
                    YwLogAdapter.newInstance().d(" mNormalAdapter" + ability);
                    // isChoosed() is read before setCurrentPosition runs, so the branch follows
                    // the state from before the tap. A tap on a chosen option removes it from the
                    // maps, and any other tap adds it.
                    if (paramsBean.isChoosed()) {
                        mQuery.remove(ability);
                        mParamsBeanMap.remove(ability);
                        // Range options are stored as separate min and max keys, so deselecting
                        // one also drops both split keys.
                        if (ability.equals("minPrice-maxPrice")) {
                            mQuery.remove("maxPrice");
                            mQuery.remove("minPrice");
                        }
                        if (ability.equals("minSize-maxSize")) {
                            mQuery.remove("maxSize");
                            mQuery.remove("minSize");
                        }
                    } else {
                        // Range values come as "min-max". For example, "100-500" gives minPrice
                        // "100" and maxPrice "500". A value without a "-" would make split[1]
                        // throw.
                        if (ability.equals("minPrice-maxPrice")) {
                            String[] split = paramsBean.getValue().split("-");
                            mQuery.put("maxPrice", split[1]);
                            mQuery.put("minPrice", split[0]);
                        } else if (ability.equals("minSize-maxSize")) {
                            String[] split = paramsBean.getValue().split("-");
                            mQuery.put("maxSize", split[1]);
                            mQuery.put("minSize", split[0]);
                        } else {
                            // The key is the group name, so choosing a second option in the same
                            // group overwrites the first in both maps.
                            mQuery.put(ability, paramsBean.getValue());
                        }
                        mParamsBeanMap.put(ability, paramsBean);
                    }
                    mNormalAdapter.setCurrentPosition(position);
                    updateSaveButton();
                    YwLogAdapter.newInstance().d(" mNormalAdapter MAP " + mQuery.toString());
                }
            }
        });
    }

    private void intiSizeRangeBar() {
        filter_size_range_bar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Updates both maps and the labels first, then refreshes the count on the save
                // button from the new map size.
                handlerSizeRange(rangeBar, leftPinIndex, leftPinValue, rightPinValue);
                updateSaveButton();
            }
        });
        // Returning false lets the range bar still handle the touch. The only effect is stopping
        // the drawer from intercepting the drag.
        filter_size_range_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (drawer_layout != null) {
                    drawer_layout.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Turns the two pin labels into size filters. 0..max means no filter. 0..N gives "Ncm以下" with
     * value "0-N". N..max gives "Ncm以上" with value "N-2147483647" and an Integer maxSize. N..M
     * gives "N-M". For example, pins "50" and "max" store minSize "50", maxSize Integer.MAX_VALUE
     * and bean value "50-2147483647".
     */
    private void handlerSizeRange(RangeBar rangeBar, int leftPinIndex, String leftPinValue, String rightPinValue) {
        // A left pin reading "max" is replaced with the literal 200, so a numeric minimum reaches
        // the label and the query.
        if (leftPinValue.equals("max")) {
            leftPinValue = "200";
        }

        filter_size_min_tv.setText(leftPinValue);
        filter_size_max_tv.setText(rightPinValue);
        ParamsBean paramsBean = new ParamsBean();
        boolean isSave = true;
        // Put first as the raw right label. The branches below either overwrite it with an Integer
        // or remove it.
        mQuery.put("maxSize", rightPinValue);

        // The full span clears every size key, and isSave=false stops minSize from being put back
        // afterwards.
        if (leftPinValue.equals("0") && rightPinValue.equals("max")) {
            mQuery.remove("minSize-maxSize");
            mQuery.remove("maxSize");
            mQuery.remove("minSize");
            mParamsBeanMap.remove("minSize-maxSize");
            isSave = false;
        } else {
            if (leftPinValue.equals("0")) {
                paramsBean.setDisplayName(rightPinValue + "cm以下");
                paramsBean.setValue(leftPinValue + "-" + rightPinValue);
            } else {
                if (rightPinValue.equals("max")) {
                    // A left index inside the tick range keeps the pin's own label. Otherwise the
                    // literal 200 is used.
                    leftPinValue = leftPinIndex < rangeBar.getTickCount() ? leftPinValue : "200";
                    paramsBean.setDisplayName(leftPinValue + "cm以上");
                    paramsBean.setValue(leftPinValue + "-" + Integer.MAX_VALUE);
                    mQuery.put("maxSize", Integer.MAX_VALUE);

                } else {
                    paramsBean.setValue(leftPinValue + "-" + rightPinValue);
                    paramsBean.setDisplayName(leftPinValue + "cm" + "-" + rightPinValue + "cm");
                }
            }
        }
        // Only a narrowed range records minSize and a bean. The bean's display name is what
        // openDrawer later shows as the restored choice.
        if (isSave) {
            mQuery.put("minSize", leftPinValue);
            mParamsBeanMap.put("minSize-maxSize", paramsBean);
        }
    }

    private void initPriceRangeBar() {
        filter_price_range_bar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {

                handlerPriceRange(rangeBar, leftPinIndex, leftPinValue, rightPinValue);
                updateSaveButton();
            }
        });

        // Same drag handling as the size bar: the drawer is kept from stealing horizontal moves,
        // and the event still passes on to the bar.
        filter_price_range_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (drawer_layout != null) {
                    drawer_layout.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Mirrors handlerSizeRange for price, using the literal 30000 as the fallback and "￥" labels
     * with StringUtil.addComma. For example, pins "0" and "5000" give value "0-5000" and a "以下"
     * label, and stores minPrice "0" and maxPrice "5000".
     */
    private void handlerPriceRange(RangeBar rangeBar, int leftPinIndex, String leftPinValue, String rightPinValue) {
        if (leftPinValue.equals("max")) {
            leftPinValue = "30000";
        }

        filter_price_min_tv.setText(leftPinValue);
        filter_price_max_tv.setText(rightPinValue);
        mQuery.put("maxPrice", rightPinValue);

        ParamsBean paramsBean = new ParamsBean();
        // Starts false and is set true only in the narrowed branch. The result matches the size
        // handler, which starts true and clears the flag instead.
        boolean isSave = false;

        if (leftPinValue.equals("0") && rightPinValue.equals("max")) {
            mQuery.remove("minPrice-maxPrice");
            mQuery.remove("maxPrice");
            mQuery.remove("minPrice");
            mParamsBeanMap.remove("minPrice-maxPrice");
        } else {
            isSave = true;
            if (leftPinValue.equals("0")) {
                paramsBean.setDisplayName("￥" + StringUtil.addComma(rightPinValue) + "以下");
                paramsBean.setValue(leftPinValue + "-" + rightPinValue);
            } else {
                if (rightPinValue.equals("max")) {
                    YwLogAdapter.newInstance().d("max max max max " + rangeBar.getTickCount());
                    leftPinValue = leftPinIndex < rangeBar.getTickCount() ? leftPinValue : "30000";
                    paramsBean.setDisplayName("￥" + StringUtil.addComma(leftPinValue) + "以上");
                    paramsBean.setValue(leftPinValue + "-" + Integer.MAX_VALUE);
                    // Replaces the String maxPrice put above with an Integer, so an open upper
                    // bound reaches the query as Integer.MAX_VALUE.
                    mQuery.put("maxPrice", Integer.MAX_VALUE);
                } else {
                    paramsBean.setValue(leftPinValue + "-" + rightPinValue);
                    paramsBean.setDisplayName(
                            "￥" + StringUtil.addComma(leftPinValue) + " - ￥" + StringUtil.addComma(rightPinValue));
                }
            }
        }
        if (isSave) {
            mQuery.put("minPrice", leftPinValue);
            mParamsBeanMap.put("minPrice-maxPrice", paramsBean);
        }
    }

    /**
     * Five-column image grid whose clicks are stored under the key "shape". itemClick casts this
     * adapter back to FilterImageAdapter because of that key.
     */
    private void initSharpList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        filter_shape_list.setLayoutManager(manager);
        mShapeAdapter = new FilterImageAdapter();
        filter_shape_list.setAdapter(mShapeAdapter);
        filter_shape_list.addItemDecoration(
                new FilterItemDecoration(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 10)));
        mShapeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, position, "shape");
            }
        });
    }

    /**
     * Three-column text grid whose clicks are stored under "style".
     */
    private void intiStyleList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        filter_style_list.setLayoutManager(manager);
        mStyleAdapter = new FilterCommAdapter();
        filter_style_list.setAdapter(mStyleAdapter);
        filter_style_list.addItemDecoration(
                new FilterItemDecoration(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 10)));
        mStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, position, "style");
            }
        });
    }

    /**
     * Five-column image grid whose clicks are stored under "color". Like "shape", it goes through
     * setImageCurrentItem.
     */
    private void initColorList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        filter_color_list.setLayoutManager(manager);
        mColorAdapter = new FilterImageAdapter();
        filter_color_list.setAdapter(mColorAdapter);
        filter_color_list.addItemDecoration(
                new FilterItemDecoration(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 10)));
        mColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, position, "color");
            }
        });
    }

    /**
     * Three-column text grid whose clicks are stored under "theme".
     */
    private void initThemeList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        filter_theme_list.setLayoutManager(manager);
        mThemeAdapter = new FilterCommAdapter();
        filter_theme_list.setAdapter(mThemeAdapter);
        filter_theme_list.addItemDecoration(
                new FilterItemDecoration(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 10)));
        mThemeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, position, "theme");
            }
        });
    }

    /**
     * Three-column text grid whose clicks are stored under "area", the same key setupFilterData
     * uses to fill it.
     */
    private void initSpaceList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        filter_space_list.setLayoutManager(manager);
        mSpaceAdapter = new FilterCommAdapter();
        filter_space_list.setAdapter(mSpaceAdapter);
        filter_space_list.addItemDecoration(
                new FilterItemDecoration(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 10)));
        mSpaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, position, "area");
            }
        });
    }

    /**
     * Three-column text grid whose clicks are stored under "category".
     */
    private void initClassList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        filter_class_list.setLayoutManager(manager);
        mClassAdapter = new FilterCommAdapter();
        filter_class_list.setAdapter(mClassAdapter);
        filter_class_list.addItemDecoration(
                new FilterItemDecoration(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 10)));
        mClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, position, "category");
            }
        });
    }

    /**
     * Shared toggle for the six grids. It reads the tapped bean's isChoosed() before the adapter
     * updates, removes the key when the bean was chosen, and otherwise puts it, replacing any
     * earlier choice in that group.
     */
    private void itemClick(BaseQuickAdapter adapter, int position, String key) {
        ParamsBean paramsBean = (ParamsBean) adapter.getData().get(position);
        if (paramsBean.isChoosed()) {
            mQuery.remove(key);
            mParamsBeanMap.remove(key);
        } else {
            mQuery.put(key, paramsBean.getValue());
            mParamsBeanMap.put(key, paramsBean);
        }
        // The key decides which adapter cast is used. A "color" or "shape" key on a
        // FilterCommAdapter, or any other key on an image adapter, would throw ClassCastException.
        if (key.equals("color") || key.equals("shape")) {
            setImageCurrentItem(adapter, position);
        } else {
            setCurrentItem(adapter, position);
        }
        updateSaveButton();
    }

    private void setImageCurrentItem(BaseQuickAdapter tagAdapter, int position) {
        FilterImageAdapter adapter = (FilterImageAdapter) tagAdapter;
        adapter.setCurrentPosition(position);
    }

    private void setCurrentItem(BaseQuickAdapter tagAdapter, int position) {
        FilterCommAdapter adapter = (FilterCommAdapter) tagAdapter;
        adapter.setCurrentPosition(position);
    }

    /**
     * The count comes from mParamsBeanMap, not mQuery. For example, a category plus a price range
     * shows 2, even though mQuery then holds three keys.
     */
    private void updateSaveButton() {
        int size = mParamsBeanMap.size();
        if (size > 0) {
            filter_btn_save.setText(getString(R.string.filter_save_button, size));
        } else {
            filter_btn_save.setText(getString(R.string.filter_save_button_empty));
        }
    }

    private String getType() {
        // Requires an arguments bundle, as newInstance sets one. Without it getArguments() returns
        // null.
        if (!TextUtils.isEmpty(getArguments().getString(ARG_TYPE))) {
            return getArguments().getString(ARG_TYPE);
        } else {
            return "Original";
        }
    }

    /**
     * In Print mode it flattens each group into one header row (type 0) followed by its options:
     * type 2 for "shape" and "color", type 1 otherwise. For example, a group with two style
     * options becomes [header, text, text]. In other modes it routes each group's options to the
     * grid whose name matches and ignores unknown names.
     */
    @Override
    public void setupFilterData(List<FilterParams.BodyBean> filterList) {
        if (getType().equals("Print")) {
            // Cleared first, so reloading after a refresh does not append duplicate rows.
            mMulFilters.clear();
            // item types: 0 = group header, 1 = text option, 2 = image option
            for (FilterParams.BodyBean bodyBean : filterList) {
                mMulFilters.add(new MulFilter(0, bodyBean));
                for (ParamsBean paramsBean : bodyBean.getParams()) {
                    if (bodyBean.getName().equals("shape") || bodyBean.getName().equals("color")) {
                        mMulFilters.add(new MulFilter(2, paramsBean, bodyBean));
                    } else {
                        mMulFilters.add(new MulFilter(1, paramsBean, bodyBean));
                    }
                }
            }
            // Passes mMulFilters itself, so adapter positions and the span lookup index the same
            // rows.
            mNormalAdapter.setNewData(mMulFilters);
            filter_print_rv.setVisibility(View.VISIBLE);
            scroll_view.setVisibility(View.GONE);
        } else {
            filter_print_rv.setVisibility(View.GONE);
            scroll_view.setVisibility(View.VISIBLE);
            for (FilterParams.BodyBean bodyBean : filterList) {
                String name = bodyBean.getName();
                if (name.equals("category")) {
                    mClassAdapter.setNewData(bodyBean.getParams());
                }
                if (name.equals("area")) {
                    mSpaceAdapter.setNewData(bodyBean.getParams());
                }
                if (name.equals("theme")) {
                    mThemeAdapter.setNewData(bodyBean.getParams());
                }
                if (name.equals("color")) {
                    mColorAdapter.setNewData(bodyBean.getParams());
                }
                if (name.equals("style")) {
                    mStyleAdapter.setNewData(bodyBean.getParams());
                }
                if (name.equals("shape")) {
                    mShapeAdapter.setNewData(bodyBean.getParams());
                }
            }
        }

    }

    /**
     * Only stops the pull-to-refresh spinner.
     */
    @Override
    public void loadArtistsData() {
        filter_srf.setRefreshing(false);
    }

    @Override
    public void setupArtistsData(List<User> artists) {

    }

    @Override
    public void setupBodyData(List<FilterParams.BodyBean> filterList) {

    }

    @Override
    public void setPresenter(FilterContact.Presenter presenter) {

    }

    /**
     * Outside Print mode, it rebuilds the maps from each grid's chosen flags and reruns both range
     * handlers with the current pins, so the saved query matches what is on screen. In Print mode,
     * the maps stay as the click handler left them.
     */
    @OnClick(R.id.filter_btn_save)
    public void saveFilter() {
        if (!getType().equals("Print")) {
            setSelectedData("category", mClassAdapter);
            setSelectedData("area", mSpaceAdapter);
            setSelectedData("theme", mThemeAdapter);
            setSelectedData("style", mStyleAdapter);
            setSelectedData("color", mColorAdapter);
            setSelectedData("shape", mShapeAdapter);

            int leftPinIndex = filter_price_range_bar.getLeftIndex();
            String leftPinValue = filter_price_range_bar.getLeftPinValue();
            String rightPinValue = filter_price_range_bar.getRightPinValue();
            handlerPriceRange(filter_price_range_bar, leftPinIndex, leftPinValue, rightPinValue);

            int leftPinIndex1 = filter_size_range_bar.getLeftIndex();
            String leftPinValue1 = filter_size_range_bar.getLeftPinValue();
            String rightPinValue1 = filter_size_range_bar.getRightPinValue();
            handlerSizeRange(filter_size_range_bar, leftPinIndex1, leftPinValue1, rightPinValue1);
        }

        YwLogAdapter.newInstance().d("saveFilter " + mQuery.toString());

        if (mFilterListener != null) {
            // The listener gets the fragment's own map objects. A later reset or openDrawer clears
            // them in place unless the listener keeps copies.
            mFilterListener.saveFilter(mQuery, mParamsBeanMap);
        }
    }

    /**
     * Resets only the grids whose key appears in mQuery. It then clears both maps, keeps just the
     * "type" key, and moves both range bars back to their full span.
     */
    @OnClick(R.id.filter_btn_reset)
    public void resetFilter() {
        Set<Map.Entry<String, Object>> entries = mQuery.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            if (key.equals("category")) {
                mClassAdapter.resetData();
            }
            if (key.equals("area")) {
                mSpaceAdapter.resetData();
            }
            if (key.equals("theme")) {
                mThemeAdapter.resetData();
            }
            if (key.equals("color")) {
                mColorAdapter.resetData();
            }
            if (key.equals("style")) {
                mStyleAdapter.resetData();
            }
            if (key.equals("shape")) {
                mShapeAdapter.resetData();
            }
        }

        // Reset in every mode, so Print-mode choices are cleared even though mQuery is not checked
        // for them.
        mNormalAdapter.resetData();

        mQuery.clear();
        mParamsBeanMap.clear();
        // After a reset, "type" is the only query entry and mParamsBeanMap is empty, so the save
        // button shows its empty text.
        mQuery.put("type", getType());
        // Indices 0 and tickCount-1 select the whole bar, which the range handlers treat as no
        // filter.
        filter_price_range_bar.setRangePinsByIndices(0, filter_price_range_bar.getTickCount() - 1);
        filter_size_range_bar.setRangePinsByIndices(0, filter_size_range_bar.getTickCount() - 1);

        filter_btn_save.setText(getString(R.string.filter_save_button_empty));
    }

    /**
     * Adds the chosen option of one grid. If several beans were flagged as chosen, the last one in
     * list order wins. Groups with nothing chosen are left as they are in the maps.
     */
    private void setSelectedData(String key, BaseQuickAdapter<ParamsBean, BaseViewHolder> adapter) {
        List<ParamsBean> data = adapter.getData();
        for (ParamsBean paramsBean : data) {
            if (paramsBean.isChoosed()) {
                mQuery.put(key, paramsBean.getValue());
                mParamsBeanMap.put(key, paramsBean);
            }
        }
    }

    /**
     * Loads filter data on the first call only. It then resets the bars, replaces both maps with
     * the entries passed in, and marks the matching options so the panel reflects the caller's
     * current filters.
     */
    public void openDrawer(Map<String, Object> query, Map<String, ParamsBean> paramsBeanMap) {
        if (!isLoadedData) {
            mPresenter = new FilterPresenter(this, getActivity());
            mPresenter.loadData(getType());
            isLoadedData = true;
        }
        filter_price_range_bar.setRangePinsByIndices(0, filter_price_range_bar.getTickCount() - 1);
        filter_size_range_bar.setRangePinsByIndices(0, filter_size_range_bar.getTickCount() - 1);
        mQuery.clear();
        mParamsBeanMap.clear();
        // Copies entries into the fragment's own maps, so later taps here do not change the
        // caller's maps until save.
        mQuery.putAll(query);
        mParamsBeanMap.putAll(paramsBeanMap);
        if (!getType().equals("Print")) {

            mClassAdapter.resetData();
            mThemeAdapter.resetData();
            mSpaceAdapter.resetData();
            mStyleAdapter.resetData();
            mColorAdapter.resetData();
            mShapeAdapter.resetData();

            Set<Map.Entry<String, ParamsBean>> entries = mParamsBeanMap.entrySet();
            Iterator<Map.Entry<String, ParamsBean>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ParamsBean> next = iterator.next();
                String key = next.getKey();
                ParamsBean bean = next.getValue();

                // -1 is passed to onRestoredPosition when no option in that grid has the same
                // display name as the saved bean.
                int pos = -1;
                if (key.equals("category")) {
                    List<ParamsBean> data = mClassAdapter.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        // Matches by display name, and the last matching option wins. Renaming an
                        // option on the server side leaves the group unmarked.
                        if (data.get(i).getDisplayName().equals(bean.getDisplayName())) {
                            pos = i;
                        }
                    }
                    mClassAdapter.onRestoredPosition(pos);
                }
                if (key.equals("theme")) {
                    List<ParamsBean> data = mThemeAdapter.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        if (data.get(i).getDisplayName().equals(bean.getDisplayName())) {
                            pos = i;
                        }
                    }
                    mThemeAdapter.onRestoredPosition(pos);
                }
                if (key.equals("area")) {
                    List<ParamsBean> data = mSpaceAdapter.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        if (data.get(i).getDisplayName().equals(bean.getDisplayName())) {
                            pos = i;
                        }
                    }
                    mSpaceAdapter.onRestoredPosition(pos);
                }
                if (key.equals("style")) {
                    List<ParamsBean> data = mStyleAdapter.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        if (data.get(i).getDisplayName().equals(bean.getDisplayName())) {
                            pos = i;
                        }
                    }
                    mStyleAdapter.onRestoredPosition(pos);
                }

                if (key.equals("shape")) {
                    List<ParamsBean> data = mShapeAdapter.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        if (data.get(i).getDisplayName().equals(bean.getDisplayName())) {
                            pos = i;
                        }
                    }
                    mShapeAdapter.onRestoredPosition(pos);
                }

                if (key.equals("color")) {
                    List<ParamsBean> data = mColorAdapter.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        if (data.get(i).getDisplayName().equals(bean.getDisplayName())) {
                            pos = i;
                        }
                    }
                    mColorAdapter.onRestoredPosition(pos);
                }

                if (key.equals("minPrice-maxPrice")) {
                    String val = bean.getValue();
                    // Values were written by the range handlers as "min-max". For example,
                    // "500-2147483647" splits into ["500", "2147483647"].
                    String[] split = val.split("-");
                    YwLogAdapter.newInstance().d("openDrawer " + val);
                    // An open upper bound is restored by placing the right pin at 31000f instead
                    // of the stored Integer.MAX_VALUE.
                    if (split[1].equals(String.valueOf(Integer.MAX_VALUE))) {
                        filter_price_range_bar.setRangePinsByValue(Float.valueOf(split[0]), 31000f);
                    } else {
                        filter_price_range_bar.setRangePinsByValue(Float.valueOf(split[0]), Float.valueOf(split[1]));
                    }
                }
                if (key.equals("minSize-maxSize")) {
                    String val = bean.getValue();
                    String[] split = val.split("-");
                    if (split[1].equals(String.valueOf(Integer.MAX_VALUE))) {
                        // An open size range is restored with the right pin at 210f, the same way
                        // price uses 31000f.
                        filter_size_range_bar.setRangePinsByValue(Float.valueOf(split[0]), 210f);
                    } else {
                        filter_size_range_bar.setRangePinsByValue(Float.valueOf(split[0]), Float.valueOf(split[1]));
                    }
                }
            }

        } else {
            // In Print mode, all text-option flags are cleared first, then every text option whose
            // value equals any saved bean's value is marked. Matching ignores the group, so equal
            // values in two groups are both marked.
            List<MulFilter> data = mNormalAdapter.getData();
            for (MulFilter mulFilter : data) {
                if (mulFilter.getItemType() == 1) {
                    mulFilter.getParamsBean().setChoosed(false);
                }
            }

            Set<Map.Entry<String, ParamsBean>> entries = mParamsBeanMap.entrySet();
            for (Map.Entry<String, ParamsBean> entry : entries) {
                ParamsBean value = entry.getValue();
                for (MulFilter mulFilter : data) {
                    if (mulFilter.getItemType() == 1) {
                        if (mulFilter.getParamsBean().getValue().equals(value.getValue())) {
                            mulFilter.getParamsBean().setChoosed(true);
                        }
                    }
                }
            }
            // The flags were changed on the beans directly, so the whole list is redrawn.
            mNormalAdapter.notifyDataSetChanged();
        }

        // Shows the count for the restored selection.
        updateSaveButton();
    }

    public void setFilterListener(FilterListener filterListener) {
        mFilterListener = filterListener;
    }

    @Override
    public void onRefresh() {
        // Clears everything before reloading. The presenter is created here if openDrawer has not
        // run yet.
        resetFilter();
        if (mPresenter == null) {
            mPresenter = new FilterPresenter(this, getActivity());
        }
        mPresenter.loadData(getType());
    }

    /**
     * Receives the query and chosen-bean maps when the save button is pressed.
     */
    public interface FilterListener {
        void saveFilter(Map<String, Object> query, Map<String, ParamsBean> paramsBeanMap);
    }
}
