/*
 * Shows artworks fetched from the artworks endpoint in a three-column grid, lets the user tick
 * some, preview them in ImagePagerActivity, narrow the list with a filter screen and send the
 * chosen image URLs to ComposeActivity. Data flows from getRefreshSearchData, which replaces body,
 * and getMoreSearchData, which appends a page when scrolling nears the end; both push the list
 * into the adapter. Selections are held as string indices into body in selectedPositions, which
 * the adapter and the preview screen also read and return, and each change posts CHANGE_NUMBER to
 * mHandler to redraw the counter. dealLogicBeforeInitView must run before initView, and initView
 * must build adapter and layoutManager2 before dealLogicAfterInitView starts the first load.
 */
package com.soltevik.android.wall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.home.callback.ArtWorksCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.wall.adapter.GalarayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Acts as its own pull-to-refresh listener and as the adapter's tap listener, so grid taps arrive
 * in onItemPicClick and onItemTagClick.
 */
public class ChooseGalarayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GalarayAdapter.onPicClickLitener {

    /**
     * Message code that makes mHandler rewrite the selected-count label from
     * selectedPositions.size().
     */
    public static final int CHANGE_NUMBER = 0;
    private RelativeLayout wall_header_rl_right;
    private ImageView wall_header_iv_back, wall_header_iv_right;
    private LinearLayout wall_header_ll_left;
    private TextViewForPingFang wall_header_tv_title, wall_header_tv_left, wall_header_tv_right;
    private SwipeRefreshLayout activity_choose_galaray_swipeLayout;
    private RecyclerView activity_choose_galaray_recycler;
    private TextViewForPingFang activity_choose_galaray_yulan, activity_choose_galaray_ok;
    private TextView activity_choose_galaray_number;
    /**
     * Every artwork loaded so far, in the same order the adapter shows them; the indices in
     * selectedPositions point into this list, so it must only be appended to or fully replaced.
     */
    private ArrayList<ArtWorksBean> body = new ArrayList<>();
    /**
     * Rebuilt from scratch on each OK tap, so tapping OK twice does not duplicate URLs.
     */
    private ArrayList<String> addedImg = new ArrayList<String>();
    private ArrayList<Integer> addedItemIdex = new ArrayList<Integer>();
    public int choose_index = 0;
    /**
     * Query parameters shared by filtering and paging: filter keys build up here, load-more adds
     * skip and row, and pull-to-refresh clears it.
     */
    public HashMap<String, Object> params = new HashMap<String, Object>();
    ImagePagerActivity activity = new ImagePagerActivity();
    /**
     * Paging offset in items, moved in steps of row: the first page is skip 0, the first load-more
     * asks for skip 20, the next for 40.
     */
    private int skip = 0;
    public int row = 20;
    /**
     * While true, the list's touch listener consumes every touch so the grid cannot be scrolled or
     * tapped.
     */
    public boolean mIsRefreshing = false;
    /**
     * Guards against firing a second load-more request before the previous one has answered.
     */
    boolean isLoadingMore = false;

    private BitmapUtils bitmapUtils;
    private BitmapDisplayConfig config;
    private GalarayAdapter adapter;
    private GridLayoutManager layoutManager2;
    private int lastVisibleItem;
    private String distance;
    public String bitmap_path;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_choose_galaray);
    }

    /**
     * distance and bitmap_path are not used here; they are only forwarded unchanged to the preview
     * and compose screens.
     */
    @Override
    public void dealLogicBeforeInitView() {
        Bundle bundle = getIntent().getExtras();
        distance = bundle.getString("distance");
        bitmap_path = bundle.getString("bitmap_path");
    }

    @Override
    public void initView() {
        wall_header_tv_right = (TextViewForPingFang) findViewById(R.id.wall_header_tv_right);
        wall_header_iv_back = (ImageView) findViewById(R.id.wall_header_iv_back);
        wall_header_iv_right = (ImageView) findViewById(R.id.wall_header_iv_right);
        wall_header_tv_title = (TextViewForPingFang) findViewById(R.id.wall_header_tv_title);
        activity_choose_galaray_swipeLayout = (SwipeRefreshLayout) findViewById(R.id.activity_choose_galaray_swipeLayout);
        activity_choose_galaray_recycler = (RecyclerView) findViewById(R.id.activity_choose_galaray_recycler);
        activity_choose_galaray_yulan = (TextViewForPingFang) findViewById(R.id.activity_choose_galaray_yulan);
        activity_choose_galaray_ok = (TextViewForPingFang) findViewById(R.id.activity_choose_galaray_ok);
        activity_choose_galaray_number = (TextView) findViewById(R.id.activity_choose_galaray_number);

        wall_header_iv_back.setVisibility(View.VISIBLE);
        wall_header_tv_right.setVisibility(View.VISIBLE);
        wall_header_tv_title.setText("选择艺术品");
        wall_header_tv_right.setText("筛选");

        activity_choose_galaray_swipeLayout.setOnRefreshListener(this);
        activity_choose_galaray_ok.setOnClickListener(this);
        activity_choose_galaray_yulan.setOnClickListener(this);
        wall_header_tv_right.setOnClickListener(this);
        wall_header_iv_back.setOnClickListener(this);

        bitmapUtils = new BitmapUtils(this);
        config = new BitmapDisplayConfig();
        config.setShowOriginal(true);

        // 刷新时拦截列表的触摸事件
        activity_choose_galaray_recycler.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so the RecyclerView never sees it.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        // 给RecyclerView添加一个滑动监听
        activity_choose_galaray_recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // 这个方法会在RecyclerView滚动状态改变时调用
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isLoadingMore && lastVisibleItem + 5 == adapter.getItemCount()) {
                    activity_choose_galaray_swipeLayout.setRefreshing(true);
                    LogUtil.log("正在上啦加载更多" + newState);
                }

            }

            // 这个方法会监听向上还是向下滚动
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns -1 when no row is fully visible, which never passes the threshold check
                // below.
                int lastIndex = layoutManager2.findLastCompletelyVisibleItemPosition();
                if (dy > 0) {// 向上滑动
                    // With 40 items loaded this fires once the fully visible index reaches 38 or
                    // 39, and only while the finger moves the list upward (dy > 0).
                    if (lastIndex > adapter.getItemCount() - 3) {
                        if (!isLoadingMore) {
                            // skip is advanced before the request so the next page is asked for;
                            // onError in getMoreSearchData steps it back by 20.
                            skip = skip + 20;
                            isLoadingMore = true;
                            params.put("skip", skip + "");
                            params.put("row", row + "");
                            getMoreSearchData(params);
                        }
                    }
                }

            }
        });

        // The activity is passed as the tap listener, tying grid taps to onItemPicClick and
        // onItemTagClick.
        adapter = new GalarayAdapter(this, bitmapUtils, config);
        adapter.setOnPicClickLitener(this);
        layoutManager2 = new GridLayoutManager(this, 3);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        activity_choose_galaray_recycler.setLayoutManager(layoutManager2);
        activity_choose_galaray_recycler.setAdapter(adapter);

    }

    /**
     * Appends the next page to body. Callers must set isLoadingMore and advance skip before
     * calling; the response or an error clears isLoadingMore, so further pages wait until this
     * one completes. An error also steps skip back so the same page is requested again.
     */
    public void getMoreSearchData(final HashMap<String, Object> params){
        activity_choose_galaray_swipeLayout.setRefreshing(true);
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS).params(params).build().execute(new ArtWorksCallback() {
            @Override
            public void onResponse(ArtWorksResponse response) {
                LogUtil.log("加载更多" + params.toString() + "--------" + response);
                activity_choose_galaray_swipeLayout.setRefreshing(false);
                isLoadingMore = false;
                super.onResponse(response);
                // Existing indices stay valid because the new page is appended after the old
                // items.
                body.addAll(response.Body);
                LogUtil.log("加载更多" );
                // The whole accumulated list, not only the new page, is handed to the adapter with
                // start index 0.
                adapter.addItems(0, body,getScreenWidth());
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtil.log("出错了====" + e.getMessage());
                activity_choose_galaray_swipeLayout.setRefreshing(false);
                isLoadingMore = false;
                skip = skip - 20;
            }

        });
    }

    @Override
    public void dealLogicAfterInitView() {
        // The first load sends null params, so no filter, skip or row is included.
        getRefreshSearchData(null);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.wall_header_iv_back:
                finish();
                break;
            case R.id.activity_choose_galaray_yulan:
                // The null check matters because onActivityResult can replace selectedPositions
                // with whatever the returned extras hold, which may be null.
                if (selectedPositions != null && selectedPositions.size() != 0) {
                    Intent intent = new Intent(this, ImagePagerActivity.class);
                    intent.putExtra("bodys", body);
                    intent.putStringArrayListExtra("positions", selectedPositions);
                    intent.putExtra("from", "yulan");
                    intent.putExtra("distance", distance);
                    intent.putExtra("bitmap_path", bitmap_path);
                    startActivityForResult(intent, REQUESTCODE_YULAN);
                } else {
                    showToast("请至少选择一件艺术品用来预览");
                }

                break;
            case R.id.activity_choose_galaray_ok:
                if (selectedPositions != null && selectedPositions.size() != 0) {

                    // Each stored string is parsed back to an index into body; URLs follow tap
                    // order, e.g. positions ["4","1"] give the URLs of body[4] then body[1].
                    addedImg.clear();
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        addedImg.add(body.get(Integer.valueOf(selectedPositions.get(i))).getImgUrl());
                    }
                    Intent okintent = new Intent(ChooseGalarayActivity.this, ComposeActivity.class);
                    okintent.putStringArrayListExtra("imgurl", addedImg);
                    okintent.putExtra("distance", distance);
                    okintent.putExtra("bitmap_path", bitmap_path);
                    startActivity(okintent);
                } else {
                    showToast("请至少选择一件艺术品");
                }


                break;
        }
    }

    /**
     * Request codes for the two preview launches; the filter screen's result arrives under the
     * literal request code 3.
     */
    public static final int RESULTCODE_YULAN = 100;
    public static final int REQUESTCODE_YULAN = 101;
    public static final int REQUESTCODE_YULAN_QUANBU = 102;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // The preview screen returns the edited selection, which replaces the local list and
            // is pushed to the adapter and the counter.
            case REQUESTCODE_YULAN:
                if (data != null) {
                    selectedPositions = data.getExtras().getStringArrayList("positions");
                    adapter.changeSelect(selectedPositions);
                    mHandler.sendEmptyMessage(CHANGE_NUMBER);
                }
                break;
            // The filter screen returns two parallel lists, keys and values, where values.get(i)
            // belongs to keys.get(i).
            case 3:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    ArrayList<String> keys = extras.getStringArrayList("key");
                    ArrayList<String> values = extras.getStringArrayList("values");
                    if (keys != null) {
                        for (int i = 0; i < keys.size(); i++) {
                            // Price text is parsed by suffix: "500以上" sets only minPrice=500,
                            // "200以下" sets only maxPrice=200, anything else is split on "-", so
                            // "100-500" gives minPrice=100 and maxPrice=500.
                            if(keys.get(i).equalsIgnoreCase("price")){
                                String pri = values.get(i);
                                // Keys are only ever put, never removed, so a bound from an
                                // earlier filter stays in params when a later filter sets only the
                                // other bound.
                                if(pri.contains("以上")){
                                    String[] str_pri = pri.split("以上");
                                    params.put("minPrice", str_pri[0]);
                                }else if(pri.contains("以下")){
                                    String[] str_pri = pri.split("以下");
                                    params.put("maxPrice", str_pri[0]);
                                }else{
                                    String[] str_pri = pri.split("-");
                                    params.put("minPrice", str_pri[0]);
                                    params.put("maxPrice", str_pri[1]);
                                }
                            }else if(keys.get(i).equalsIgnoreCase("size")){
                                String siz = values.get(i);
                                // Size follows the same pattern with a "cm" unit: "50cm以上" gives
                                // minSize=50, and "30cm-60cm" splits into "30cm" and "60cm", whose
                                // text before "cm" gives minSize=30 and maxSize=60.
                                if(siz.contains("cm以上")){
                                    String[] str_pri = siz.split("cm以上");
                                    params.put("minSize", str_pri[0]);
                                }else if(siz.contains("cm以下")){
                                    String[] str_pri = siz.split("cm以下");
                                    params.put("maxSize", str_pri[0]);
                                }else{
                                    String[] str_siz = siz.split("-");
                                    params.put("minSize", str_siz[0].split("cm")[0]);
                                    params.put("maxSize", str_siz[1].split("cm")[0]);
                                }
                            }else {
                                // Any other key is copied as is, with its value trimmed.
                                params.put(keys.get(i), values.get(i).trim());
                            }
                        }
                        LogUtil.log("将要请求的筛选条件是什么。。。。。。" + params.toString());
                        // Resetting skip and dropping the skip key makes the filtered request
                        // start from the first page; row stays if a load-more already put it.
                        skip = 0;
                        params.remove("skip");
                        getRefreshSearchData(params);
                    }else {
                        LogUtil.log("筛选条件为空");
                    }
                }
                break;
            case REQUESTCODE_YULAN_QUANBU:
                if (data != null) {
                    selectedPositions = data.getExtras().getStringArrayList("positions");
                    adapter.changeSelect(selectedPositions);
                    mHandler.sendEmptyMessage(CHANGE_NUMBER);
                }
                break;
        }
    }
    /**
     * Replaces body with the first page for the given params (null means unfiltered) and clears
     * the selection, because old indices would point at different artworks in the new list.
     */
    public void getRefreshSearchData(HashMap<String,Object> params){

        activity_choose_galaray_swipeLayout.setRefreshing(true);
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS).params(params).build().execute(new ArtWorksCallback() {
            @Override
            public void onResponse(ArtWorksResponse response) {
                activity_choose_galaray_swipeLayout.setRefreshing(false);
                super.onResponse(response);
                // removeAll with the list itself empties it, so body keeps its identity for the
                // adapter.
                body.removeAll(body);
                body.addAll(response.Body);
                LogUtil.log(body.toString());
                adapter.refreshItemsForNew(0, body,getScreenWidth());
                // Cleared only on success, so a failed refresh keeps both the old list and the
                // selection consistent.
                selectedPositions.clear();
                adapter.changeSelect(selectedPositions);
                mHandler.sendEmptyMessage(CHANGE_NUMBER);

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                activity_choose_galaray_swipeLayout.setRefreshing(false);
            }

        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops all filters and paging and reloads the unfiltered first page.
        params.clear();
        skip = 0;
        getRefreshSearchData(null);
    }

    @Override
    public void onItemPicClick(int position) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("bodys", body);
        intent.putStringArrayListExtra("positions", selectedPositions);
        intent.putExtra("from", "yulanquanbu");
        intent.putExtra("currentposition", position);
        intent.putExtra("distance", distance);
        intent.putExtra("bitmap_path", bitmap_path);
        startActivityForResult(intent, REQUESTCODE_YULAN_QUANBU);
    }

    /**
     * Selected indices stored as decimal strings so they can travel as a string-array extra; order
     * is tap order.
     */
    public ArrayList<String> selectedPositions = new ArrayList<>();
    @Override
    public void onItemTagClick(int position, boolean isCurrentSelected) {

        // remove is given a String, so it removes by value rather than by list index, which is
        // what a toggle-off needs.
        if(isCurrentSelected){
            selectedPositions.remove(""+position);
            adapter.changeSelectedState(position,false);
        }else{
            selectedPositions.add(""+position);
            adapter.changeSelectedState(position,true);
        }
        mHandler.sendEmptyMessage(CHANGE_NUMBER);
    }
    /**
     * Created at field initialisation, so it is bound to the looper of the thread constructing the
     * activity, and the label update runs there.
     */
    public Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==CHANGE_NUMBER){
                activity_choose_galaray_number.setText(""+selectedPositions.size());
            }
        }
    };
}
