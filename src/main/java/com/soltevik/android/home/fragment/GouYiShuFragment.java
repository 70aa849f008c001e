/*
 * Shows a two-column staggered grid of artworks fetched from the artworks endpoint, with
 * pull-to-refresh, paged load-more, sorting by listing time or price, and filtering. Every request
 * builds on the shared params map and the skip offset: sort taps, refresh, filter results,
 * hot-word broadcasts and homepage searches each rewrite that map, reset skip to 0 and call a
 * loader. getSearchData and getChoosenednData replace the adapter's list, while getMoreSearchData,
 * driven by onLoadMore, appends the next page. The first load waits until the fragment first
 * becomes visible, and calls from other screens go through the handler. Item taps and impressions
 * also send ecommerce hits to Google Analytics.
 */
package com.soltevik.android.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.ChooseActivity;
import com.soltevik.android.home.adapter.BuyArtListAdapter;
import com.soltevik.android.home.adapter.SimpleRecyclerCardAdapter;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.home.callback.ArtWorksCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.search.SearchActivity;
import com.soltevik.android.search.bean.HotWordsBean;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class GouYiShuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SimpleRecyclerCardAdapter.OnItemActionListener, OnLoadMoreListener, OnItemClickListener {

    private RelativeLayout fragment_gouyishu_header;
    private RelativeLayout fragment_gouyishu_chhose;
    private RecyclerView fragment_gouyishu_recycler;
    private SwipeRefreshLayout fragment_gouyishu_swipeLayout;
    private TextViewForPingFang tv_title;
    private ImageView iv_right;
    /**
     * 修改视图
     */
    private RelativeLayout fragment_gouyishu_rl_changeview;
    /**
     * Parallel lists returned by ChooseActivity: entry i of key names a filter and entry i of
     * values holds its chosen text. Because they are fields, they keep the previous result when a
     * later OK result carries no data.
     */
    private ArrayList<String> key;
    private ArrayList<String> values;
    /**
     * 筛选
     */
    private RelativeLayout fragment_gouyishu_rl_chose;
    private TextViewForPingFang fragment_gouyishu_tv_time;
    private ImageView fragment_gouyishu_iv_time;
    private TextViewForPingFang fragment_gouyishu_tv_price;
    private ImageView fragment_gouyishu_iv_price;
    /**
     * Query map shared by every loader. Handlers change it in place, and handler message 2 swaps
     * in the caller's map, so later sorts and pages build on whatever that map holds.
     */
    public HashMap<String, Object> params = new HashMap<String, Object>();
    /**
     * Cleared on the first visible hint so the initial unfiltered load runs only once.
     */
    private boolean isFirstToShow = true;
    private List<ArtWorksBean> body = new ArrayList<ArtWorksBean>();
    private StaggeredGridLayoutManager layoutManager;
    public BuyArtListAdapter adapter_quick;
    private RelativeLayout fragment_gouyishu_rl_time;
    private RelativeLayout fragment_gouyishu_rl_price;
    /**
     * Offset of the first row requested. It is reset to 0 for each new query and raised by 20 on
     * each load-more.
     */
    private int skip = 0;
    /**
     * Page size, sent only by onLoadMore; it equals the step that onLoadMore adds to skip.
     */
    public int row = 20;
    public boolean mIsRefreshing = false;
    /**
     * 下拉刷新后需重置排序状态
     */
    public boolean isRefreshType = false;
    /**
     * Messages run on the looper of the thread that constructs the fragment. What 0 reloads from
     * scratch, what 1 hides the header and filter bar, and what 2 runs a search with the map
     * passed to searchByKeyword.
     */
    public Handler mahHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    fragment_gouyishu_swipeLayout.setRefreshing(false);
                    // A refresh restarts at the first page and drops any sort order. Both sort
                    // flags go back to false, so the next tap on either area sorts descending, and
                    // isRefreshType tells the response handler to reset the sort arrows to
                    // neutral.
                    skip = 0;
                    params.put("skip", skip + "");
                    params.remove("order");
                    isUpForTime = false;
                    isUpForPrice = false;
                    isRefreshType = true;
                    getSearchData(params);
                    break;
                case 1:
                    fragment_gouyishu_header.setVisibility(View.GONE);
                    fragment_gouyishu_chhose.setVisibility(View.GONE);
                    break;
                case 2:
                    //from homepage to search by keyword or area
                    params = (HashMap<String, Object>) msg.obj;
                    skip = 0;
                    params.put("skip", skip + "");
                    Set<String> strings = params.keySet();
                    if (strings.size() < 1) {
                        getSearchData(null);
                    } else {
                        getSearchData(params);
                    }
                    break;
            }
        }

        ;
    };
    /**
     * The new hot word replaces all earlier filters and any sort order, and skip restarts at 0.
     * Because the map was cleared, no skip key is sent with this request.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.soltevik.android.home.to.gouyishu":
                    HotWordsBean keyword = (HotWordsBean) intent.getSerializableExtra("keyword");
                    params.clear();
                    skip = 0;
                    getParamsForSearch(keyword);
                    getSearchData(params);
                    break;
            }
        }
    };

    /**
     * 根据广播传来的热词设置搜索参数
     *
     * @param keyword
     */
    public void getParamsForSearch(HotWordsBean keyword) {
        // Only the first non-empty field is used, checked in the order Area, Keyword, Color,
        // Shape, Style, Theme, Category. For example, a word with both an area and a color adds
        // only Area. If every field is empty, nothing is added.
        if (StringUtil.isNotNull(keyword.getArea())) {
            params.put("Area", keyword.getArea());
        } else if (StringUtil.isNotNull(keyword.getKeyword())) {
            params.put("Keyword", keyword.getKeyword());
        } else if (StringUtil.isNotNull(keyword.getColor())) {
            params.put("Color", keyword.getColor());
        } else if (StringUtil.isNotNull(keyword.getShape())) {
            params.put("Shape", keyword.getShape());
        } else if (StringUtil.isNotNull(keyword.getStyle())) {
            params.put("Style", keyword.getStyle());
        } else if (StringUtil.isNotNull(keyword.getTheme())) {
            params.put("Theme", keyword.getTheme());
        } else if (StringUtil.isNotNull(keyword.getCategory())) {
            params.put("Category", keyword.getCategory());
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The header search icon, the filter bar, the view toggle and both sort areas all take
        // this fragment as their click listener, and refresh gestures come back through onRefresh.
        View view = inflater.inflate(R.layout.fragment_gouyishu, null);
        fragment_gouyishu_header = (RelativeLayout) view.findViewById(R.id.fragment_gouyishu_header);
        fragment_gouyishu_rl_time = (RelativeLayout) view.findViewById(R.id.fragment_gouyishu_rl_time);
        fragment_gouyishu_rl_price = (RelativeLayout) view.findViewById(R.id.fragment_gouyishu_rl_price);
        fragment_gouyishu_tv_time = (TextViewForPingFang) view.findViewById(R.id.fragment_gouyishu_tv_time);
        fragment_gouyishu_iv_time = (ImageView) view.findViewById(R.id.fragment_gouyishu_iv_time);
        fragment_gouyishu_tv_price = (TextViewForPingFang) view.findViewById(R.id.fragment_gouyishu_tv_price);
        fragment_gouyishu_iv_price = (ImageView) view.findViewById(R.id.fragment_gouyishu_iv_price);
        fragment_gouyishu_chhose = (RelativeLayout) view.findViewById(R.id.fragment_gouyishu_chhose);
        fragment_gouyishu_recycler = (RecyclerView) view.findViewById(R.id.fragment_gouyishu_recycler);
        fragment_gouyishu_swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_gouyishu_swipeLayout);
        tv_title = (TextViewForPingFang) view.findViewById(R.id.header_tv_title);
        iv_right = (ImageView) view.findViewById(R.id.header_iv_right);
        fragment_gouyishu_rl_chose = (RelativeLayout) view.findViewById(R.id.fragment_gouyishu_rl_chose);
        fragment_gouyishu_rl_changeview = (RelativeLayout) view.findViewById(R.id.fragment_gouyishu_rl_changeview);

        tv_title.setText("购艺术");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.drawable.soltevik_filter_search);
        fragment_gouyishu_rl_chose.setOnClickListener(this);
        fragment_gouyishu_rl_changeview.setOnClickListener(this);
        fragment_gouyishu_swipeLayout.setOnRefreshListener(this);
        fragment_gouyishu_rl_price.setOnClickListener(this);
        fragment_gouyishu_rl_time.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        initRecycleViewForQuick();
        return view;
    }


    public void initRecycleViewForQuick() {
        // Lays items out vertically in two columns. GAP_HANDLING_NONE stops the manager from
        // moving items between columns to fill gaps. The adapter receives the screen width, and
        // its load-more module calls onLoadMore when the list end is reached.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        fragment_gouyishu_recycler.setLayoutManager(layoutManager);
        adapter_quick = new BuyArtListAdapter(getScreenWidth(), getActivity());
        fragment_gouyishu_recycler.setAdapter(adapter_quick);
        adapter_quick.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter_quick.setOnItemClickListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The hot-word receiver is registered here and unregistered in onDestroy, so broadcasts
        // are handled from this call until the fragment is destroyed.
        registerBoradcastReceiver();
    }

    /**
     * 动态注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.soltevik.android.home.to.gouyishu");
        //注册广播
        BaseActivity.registerInAppReceiver(getActivity(), mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * True when the next tap on that sort area will request ascending order. A tap on one area
     * clears the other area's flag.
     */
    public boolean isUpForTime = false;
    public boolean isUpForPrice = false;

    @Override
    protected void onclickEvent(View view) {
        switch (view.getId()) {
            case R.id.header_iv_right:
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.fragment_gouyishu_rl_chose:
                Intent intent = new Intent(getActivity(), ChooseActivity.class);
                // The filter screen answers through onActivityResult with request code 0.
                startActivityForResult(intent, 0);
                break;
            case R.id.fragment_gouyishu_rl_time:
                // Each sort tap restarts at the first page. The arrow is set from the flag before
                // it flips. The first tap shows the low arrow and sends listing time descending,
                // the next shows the high arrow and sends ascending, and later taps keep
                // alternating.
                skip = 0;
                params.put("skip", skip + "");
                isUpForPrice = false;
                if (isUpForTime) {
                    changeTextColor(0, isUpForTime);
                    isUpForTime = false;
                    // 升序请求
                    params.put("order", "上架时间升序");
                    getSearchData(params);
                } else {
                    changeTextColor(0, isUpForTime);
                    isUpForTime = true;
                    // 降序
                    params.put("order", "上架时间降序");
                    getSearchData(params);
                }
                break;
            case R.id.fragment_gouyishu_rl_price:
                // Uses the same toggle as the time area, with the price orders. Clearing
                // isUpForTime makes the next time tap start at descending again.
                skip = 0;
                params.put("skip", skip + "");
                isUpForTime = false;
                if (isUpForPrice) {
                    changeTextColor(1, isUpForPrice);
                    isUpForPrice = false;
                    // 升序请求
                    params.put("order", "价格升序");
                    getSearchData(params);
                } else {
                    changeTextColor(1, isUpForPrice);
                    isUpForPrice = true;
                    // 降序
                    params.put("order", "价格降序");
                    getSearchData(params);
                }
                break;
        }
    }

    /**
     * Type 0 is time and type 1 is price. The chosen label gets acolor_c2 and the high arrow when
     * isUp is true, or the low arrow otherwise. The other label returns to acolor_c6 and the
     * neutral arrow. Any other type changes nothing.
     */
    public void changeTextColor(int type, boolean isUp) {
        switch (type) {
            case 0://时间
                if (isUp) {

                    fragment_gouyishu_tv_time.setTextColor(getResources().getColor(R.color.acolor_c2));
                    fragment_gouyishu_iv_time.setBackgroundResource(R.drawable.soltevik_buyar_sort_high);
                    fragment_gouyishu_tv_price.setTextColor(getResources().getColor(R.color.acolor_c6));
                    fragment_gouyishu_iv_price.setBackgroundResource(R.drawable.soltevik_buyar_sort_normal);
                } else {
                    fragment_gouyishu_tv_time.setTextColor(getResources().getColor(R.color.acolor_c2));
                    fragment_gouyishu_iv_time.setBackgroundResource(R.drawable.soltevik_buyar_sort_low);
                    fragment_gouyishu_tv_price.setTextColor(getResources().getColor(R.color.acolor_c6));
                    fragment_gouyishu_iv_price.setBackgroundResource(R.drawable.soltevik_buyar_sort_normal);
                }
                break;
            case 1://价格
                if (isUp) {

                    fragment_gouyishu_tv_time.setTextColor(getResources().getColor(R.color.acolor_c6));
                    fragment_gouyishu_iv_time.setBackgroundResource(R.drawable.soltevik_buyar_sort_normal);
                    fragment_gouyishu_tv_price.setTextColor(getResources().getColor(R.color.acolor_c2));
                    fragment_gouyishu_iv_price.setBackgroundResource(R.drawable.soltevik_buyar_sort_high);
                } else {
                    fragment_gouyishu_tv_time.setTextColor(getResources().getColor(R.color.acolor_c6));
                    fragment_gouyishu_iv_time.setBackgroundResource(R.drawable.soltevik_buyar_sort_normal);
                    fragment_gouyishu_tv_price.setTextColor(getResources().getColor(R.color.acolor_c2));
                    fragment_gouyishu_iv_price.setBackgroundResource(R.drawable.soltevik_buyar_sort_low);
                }
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Posts the work to the handler as message 0 rather than doing it inline.
        mahHandler.sendEmptyMessage(0);
    }

    /**
     * Replacing load. It shows the spinner, sends the stored access token in the Authorization
     * header, and on response swaps in the whole list. A null params map sends no query
     * parameters, as the first load does.
     */
    public void getSearchData(HashMap<String, Object> params) {
        fragment_gouyishu_swipeLayout.setRefreshing(true);
        mIsRefreshing = true;
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS).addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken()).params(params).build().execute(new ArtWorksCallback() {
            @Override
            public void onResponse(ArtWorksResponse response) {
                fragment_gouyishu_swipeLayout.setRefreshing(false);
                adapter_quick.getLoadMoreModule().setEnableLoadMore(true);
                if (body != null)
                    body.clear();
                // A list with no items also shows layout_empty_view. Otherwise load-more is
                // enabled again for the new list.
                if (response.getBody() != null && response.getBody().size() <= 0) {
                    adapter_quick.setNewData(response.getBody());
                    adapter_quick.setEmptyView(R.layout.layout_empty_view);
                } else {
                    adapter_quick.setNewData(response.getBody());
                    adapter_quick.getLoadMoreModule().setEnableLoadMore(true);
                }
                mIsRefreshing = false;
                // 刷新
                if (isRefreshType) {
                    fragment_gouyishu_tv_time.setTextColor(ContextCompat.getColor(getActivity(), R.color.acolor_c6));
                    fragment_gouyishu_iv_time.setBackgroundResource(R.drawable.soltevik_buyar_sort_normal);
                    fragment_gouyishu_tv_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.acolor_c6));
                    fragment_gouyishu_iv_price.setBackgroundResource(R.drawable.soltevik_buyar_sort_normal);
                    isRefreshType = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // On failure the spinner stops and the list on screen is left unchanged.
                fragment_gouyishu_swipeLayout.setRefreshing(false);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Appending load for the next page. It leaves the refresh spinner alone, and its outcome
     * drives the adapter's load-more footer.
     */
    public void getMoreSearchData(HashMap<String, Object> params) {
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS).addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken()).params(params).build().execute(new ArtWorksCallback() {
            @Override
            public void onResponse(ArtWorksResponse response) {
                if (response.Succeed) {
                    // A page with items is appended and the footer is readied for the next page.
                    // An empty page calls loadMoreEnd to mark the end of the data. When Succeed is
                    // false, the server's message is shown instead.
                    if (response.getBody() != null && response.getBody().size() > 0) {
                        adapter_quick.addData(response.Body);
                        adapter_quick.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter_quick.getLoadMoreModule().loadMoreEnd();
                    }

                } else {
                    showToast(response.getMsg());
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Marks the load as failed. skip is not rolled back, so the offset raised by
                // onLoadMore stays in params.
                adapter_quick.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Adds par as both the key and the value; null or empty input is ignored.
     */
    public void setParams(String par) {
        if (!StringUtil.isNullOrEmpty(par)) {
            params.put(par, par);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result leaves the current list and params untouched. On OK, every earlier
        // filter, search term and sort order is cleared before the chosen filters are rebuilt.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                key = data.getStringArrayListExtra("key");
                values = data.getStringArrayListExtra("values");
            }
            params.clear();
            skip = 0;
            if (key != null) {
                for (int i = 0; i < key.size(); i++) {
                    // Price values are parsed by their suffix. "5000以上" gives minPrice 5000 and
                    // "1000以下" gives maxPrice 1000. "1000-5000" splits on the dash into minPrice
                    // 1000 and maxPrice 5000. Values are sent as the strings found.
                    if (key.get(i).equalsIgnoreCase("price")) {

                        String s = values.get(i);
                        if (s.contains("以上")) {
                            String[] split = s.split("以上");
                            params.put("minPrice", split[0]);
                        } else if (s.contains("以下")) {
                            String[] split = s.split("以下");
                            params.put("maxPrice", split[0]);
                        } else {
                            String[] split = s.split("-");
                            params.put("minPrice", split[0]);
                            params.put("maxPrice", split[1]);
                        }
                    } else if (key.get(i).equalsIgnoreCase("size")) {
                        String s = values.get(i);
                        if (s.contains("cm以上")) {
                            String[] split = s.split("cm以上");
                            params.put("minSize", split[0]);
                        } else if (s.contains("cm以下")) {
                            String[] split = s.split("cm以下");
                            params.put("maxSize", split[0]);
                        } else {
                            String[] split = s.split("-");
                            params.put("minSize", split[0].split("cm")[0]);
                            params.put("maxSize", split[1].split("cm")[0]);
                        }
                    } else {
                        // Any other filter key is sent under its own name, with surrounding spaces
                        // trimmed from its value.
                        params.put(key.get(i), values.get(i).trim());
                    }
                }
                LogUtil.log("888888888888888===" + params.toString());
            }
            // Runs even when no keys were returned, and then sends an empty map.
            getChoosenednData(params);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches the unfiltered list only the first time the fragment is shown to the user.
        if (isVisibleToUser && isFirstToShow) {

            isFirstToShow = false;
            getSearchData(null);
        }

    }

    @Override
    public void onItemClickListener(View v, int pos) {
        /**
         * 谷歌点击统计
         *      购艺术列表
         */
        Product product = new Product();
        // Sends an ecommerce click hit for the item at pos in body, tagged with the list name and
        // the screen name. It then opens DetailActivity with the artwork id and the bean.
        product.setId(body.get(pos).getArtworkId() + "");
        product.setName(body.get(pos).getArtworkName());
        product.setBrand(body.get(pos).getArtistName());
        product.setVariant(body.get(pos).getArtworkMaterial());
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
        productAction.setProductActionList("购艺术列表");
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.addProduct(product);
        builder.setProductAction(productAction);
        Tracker tracker = SoftApplication.softApplication.getDefaultTracker();
        tracker.setScreenName("购艺术页");
        tracker.send(builder.build());
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("id", body.get(pos).ArtworkId);
        intent.putExtra("bean", body.get(pos));
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClickListener(View v, int pos) {
        return false;
    }

    @Override
    public void onItemShowListener(int position) {
        /**
         * 谷歌统计
         *      购艺术列表
         */
        Product product = new Product();
        // Sends an impression hit for the item at position, read from body. Unlike the click hit,
        // it also carries the price.
        product.setId(body.get(position).getArtworkId() + "");
        product.setName(body.get(position).getArtworkName());
        product.setBrand(body.get(position).getArtistName());
        product.setPrice(body.get(position).getPrice());
        product.setVariant(body.get(position).getArtworkMaterial());
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .addImpression(product, "购艺术列表");
        Tracker tracker = SoftApplication.softApplication.getDefaultTracker();
        tracker.setScreenName("购艺术页");
        tracker.send(builder.build());
    }


    public void getChoosenednData(HashMap<String, Object> params) {
        // Filter load started from onActivityResult. It replaces the list when items come back.
        // With no items, it shows a toast and sets the empty layout, but does not replace the
        // adapter's data.
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS).params(params).build().execute(new ArtWorksCallback() {
            @Override
            public void onResponse(ArtWorksResponse response) {
                fragment_gouyishu_swipeLayout.setRefreshing(false);
                if (response.getBody() != null && response.getBody().size() > 0) {
                    adapter_quick.setNewData(response.getBody());
                } else {
                    showToast("抱歉，没有符合筛选条件的作品");
                    adapter_quick.setEmptyView(R.layout.empty);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                showToast("发生未知错误");
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Next page offset. With 20 rows per page, the first load-more asks for skip 20 and the
        // second for 40. skip and row are written into the shared params, so any filters already
        // in it still apply.
        skip += 20;
        params.put("skip", skip + "");
        params.put("row", row + "");
        getMoreSearchData(params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // Reads from the adapter's own data, so the position matches the item tapped in the grid.
        intent.putExtra("id", adapter_quick.getData().get(position).getArtworkId());
        intent.putExtra("bean", (Serializable) adapter_quick.getData().get(position));
        startActivity(intent);
    }

    /**
     * 首页分类跳转过来，不显示头部搜索框
     */
    public void startFromCategory() {
        // Posted as message 1, so hiding the header and filter bar runs on the handler's looper.
        mahHandler.sendEmptyMessage(1);
    }

    /**
     * 首页搜索查找搜索结果
     *
     * @param params
     */
    public void searchByKeyword(HashMap<String, Object> params) {
        // The handler adopts this same map object as params, so later changes the caller makes to
        // it show up in the fragment's queries.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = params;
        mahHandler.sendMessage(msg);
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void refreshSearchData(List<ArtWorksBean> data) {
        // Replaces the grid contents directly without a request, and leaves params and skip
        // unchanged.
        adapter_quick.setNewData(data);
    }
}
