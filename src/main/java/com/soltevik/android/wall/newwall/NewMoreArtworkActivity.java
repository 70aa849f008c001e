/*
 * Lets the user edit a selection of artworks: the works arrive in the launching intent's "list"
 * extra, are held in mDatas and are shown in a horizontal gallery, while a lower list offers works
 * to tick or untick. A bottom menu switches that lower list between a paged artworks search
 * (currentId 1), a wishlist (2) and a history list (3). Each of these loads over HTTP through an
 * OkHttpUtils callback that also swaps which recycler is visible. The grid and history adapters
 * report ticks back through the listener interfaces, which route them into GalleryAdapter, so all
 * three views work on the one mDatas list. Closing or pressing back returns mDatas as the "change"
 * extra with RESULT_OK.
 */
package com.soltevik.android.wall.newwall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.soltevik.android.R;
import com.soltevik.android.api.callback.my.collect.HistoryCallback;
import com.soltevik.android.api.callback.my.collect.LovedCallback;
import com.soltevik.android.api.entity.category.SerializableMap;
import com.soltevik.android.api.entity.my.collect.HistoryResponse;
import com.soltevik.android.api.entity.my.collect.LovedResponse;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.home.callback.ArtWorksCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.ui.activity.category.FilterActivity;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.wall.adapter.NewMoreArtworkGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class NewMoreArtworkActivity extends Activity implements NewMoreArtworkGridAdapter.onPicClickLitener,View.OnClickListener,NewWallHistoryAdapter.onHistoryClickLitener {
    public RecyclerView activity_new_compose_recycler;
    private  NewMoreArtworkGridAdapter adapter ;
    public RecyclerView  activity_new_compose_grid_recycler_history;
    private BitmapUtils bitmapUtils;
    private BitmapDisplayConfig config;
    private GalleryAdapter mAdapter;
    /**
     * Guards scroll paging so that only one load-more request is in flight; it is set before
     * getMoreSearchData and cleared in both of its callbacks.
     */
    boolean isLoadingMore = false;
    /**
     * Offset of the last requested search page. It grows by 20 per load-more, goes back down by 20
     * when that request fails, and is reset to 0 when switching back to tab 1 or after filtering.
     */
    private int skip = 0;
    public int row = 20;
    public HashMap<String, Object> params = new HashMap<>();
    /**
     * Works shown in the lower grid. A refresh or wishlist load replaces its contents, and each
     * load-more page is appended to it.
     */
    private ArrayList<ArtWorksBean> Body = new ArrayList<>();
    /**
     * The current selection. The same list object is handed to the gallery, the grid adapter and
     * the history adapter, so a change made through any of them is seen by the others.
     */
    private List<ArtWorksBean> mDatas = new ArrayList<>();
    private int lastVisibleItem;
    public  RelativeLayout activity_new_compose_progressbar;
    private TextView activity_empty_view;

    public ImageView activity_new_compose_close;
    private GridLayoutManager layoutManager;
    public TextView activity_new_compose_tv_choose;
    public TextView activity_new_compose_tv_choose_show;
    public LinearLayout activity_new_compose_close_and_choose_ll;
    public TextView activity_new_compose_close_and_choose_ll_gouyishu;
    public TextView activity_new_compose_close_and_choose_ll_history;
    public TextView activity_new_compose_close_and_choose_ll_collect;
    /**
     * Which lower list is active: 1 is the artworks search, 2 the wishlist and 3 the history. Only
     * tab 1 pages on scroll. Tab 1 is set as soon as it is clicked, while 2 and 3 are set only
     * when their request succeeds.
     */
    public int currentId = 1;
    /**
     * Tracks whether the bottom switch menu is open. Opening the menu hides the close button, and
     * closing it brings the button back.
     */
    public boolean isBootomShow = false;
    public RecyclerView activity_new_compose_grid_recycler;
    public RecyclerView activity_new_compose_grid_recycler_loved;
    private TextViewForPingFang header_tv_title;
    public NewWallHistoryAdapter newWallHistoryAdapter;
    /**
     * Used only for the history recycler; onCreate declares a local of the same name for the
     * gallery, so this field is assigned separately further down.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Binds the views, builds the horizontal gallery over the passed-in selection and the
     * three-column grid, installs scroll paging on the grid, and then requests the first search
     * page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_more_artworklist);
        header_tv_title = (TextViewForPingFang)findViewById(R.id.wall_header_tv_title);
        activity_new_compose_recycler = (RecyclerView) findViewById(R.id.activity_new_compose_recycler);
        activity_new_compose_grid_recycler_loved = (RecyclerView) findViewById(R.id.activity_new_compose_grid_recycler_loved);
        activity_new_compose_grid_recycler_history = (RecyclerView) findViewById(R.id.activity_new_compose_grid_recycler_history);
        activity_new_compose_grid_recycler = (RecyclerView) findViewById(R.id.activity_new_compose_grid_recycler);
        activity_new_compose_close = (ImageView)findViewById(R.id.activity_new_compose_close);
        activity_new_compose_tv_choose = (TextView)findViewById(R.id.activity_new_compose_tv_choose);
        activity_empty_view = (TextView)findViewById(R.id.activity_empty_view);
        activity_new_compose_tv_choose_show = (TextView)findViewById(R.id.activity_new_compose_tv_choose_show);
        activity_new_compose_close_and_choose_ll_gouyishu = (TextView)findViewById(R.id.activity_new_compose_close_and_choose_ll_gouyishu);
        activity_new_compose_close_and_choose_ll_collect = (TextView)findViewById(R.id.activity_new_compose_close_and_choose_ll_collect);
        activity_new_compose_close_and_choose_ll_history = (TextView)findViewById(R.id.activity_new_compose_close_and_choose_ll_history);
        activity_new_compose_close_and_choose_ll = (LinearLayout)findViewById(R.id.activity_new_compose_close_and_choose_ll);
        activity_new_compose_progressbar = (RelativeLayout) findViewById(R.id.activity_new_compose_progressbar);

        activity_new_compose_close_and_choose_ll_gouyishu.setOnClickListener(this);
        activity_new_compose_close_and_choose_ll_collect.setOnClickListener(this);
        activity_new_compose_close_and_choose_ll_history.setOnClickListener(this);
        activity_new_compose_tv_choose_show.setOnClickListener(this);
        activity_new_compose_close.setOnClickListener(this);
        activity_new_compose_tv_choose.setOnClickListener(this);
        header_tv_title.setText("选择作品");
        ViewCompat.setTransitionName(activity_new_compose_recycler, "123");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity_new_compose_recycler.setLayoutManager(linearLayoutManager);

        Intent intent = getIntent();
        // The launching intent must carry a serializable list of ArtWorksBean under "list"; if the
        // extra is absent, getSerializable returns null and addAll throws.
        mDatas.addAll((List<ArtWorksBean>) (intent.getExtras().getSerializable("list")));
        mAdapter = new GalleryAdapter(mDatas);
        activity_new_compose_recycler.setAdapter(mAdapter);

        bitmapUtils = new BitmapUtils(this);
        config = new BitmapDisplayConfig();
        // The grid adapter gets the same mDatas the gallery shows, next to the BitmapUtils and
        // config created above.
        adapter = new NewMoreArtworkGridAdapter(this, bitmapUtils, config, mDatas);
        activity_new_compose_grid_recycler.setAdapter(adapter);
        adapter.setOnPicClickLitener(this);
        layoutManager = new GridLayoutManager(this,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        activity_new_compose_grid_recycler.setLayoutManager(layoutManager);


         linearLayoutManager = new LinearLayoutManager(this);
        activity_new_compose_grid_recycler_history.setLayoutManager(linearLayoutManager);

        activity_new_compose_grid_recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 5 == adapter.getItemCount()) {
                    LogUtil.log("正在上啦加载更多"+newState);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Pages only on tab 1 and only while scrolling down. For example, with 20 items
                // loaded, itemCount - 3 is 17, so once position 18 is fully visible skip becomes
                // 20 and the next page of row 20 is requested. The isLoadingMore flag blocks
                // repeated triggers until that response or its error arrives.
                if (currentId == 1 && dy > 0 && lastVisiblePosition>(adapter.getItemCount()-3) && !isLoadingMore) {
                    skip = skip + 20;
                    isLoadingMore = true;
                    params.put("skip", skip+"");
                    params.put("row", row+"");
                    getMoreSearchData(params);
                }
            }
        });
        // At this point params is still empty, so the first request carries neither skip nor row.
        getRefreshSearchData(params);
    }
    /**
     * 刷新数据
     * @param params
     */
    public void getRefreshSearchData(HashMap<String,Object> params) {
        // Fetches page one of the artworks search with the given params, then puts the response
        // body in place of Body in the grid. It makes the grid visible and the history list
        // hidden, and toggles the empty view. An error only hides the progress overlay.
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ARTWORKS)
                .params(params)
                .build()
                .execute(new ArtWorksCallback() {
                    @Override
                    public void onResponse(ArtWorksResponse response) {
                        super.onResponse(response);
                        activity_new_compose_grid_recycler.setVisibility(View.VISIBLE);
                        activity_new_compose_grid_recycler_history.setVisibility(View.GONE);
                        // Passing the list to its own removeAll empties it before the new page is
                        // copied in.
                        Body.removeAll(Body);
                        Body.addAll(response.Body);
                        LogUtil.log(Body.toString());
                        adapter.refreshItemsForNew(0,Body,getScreenWidth());


                        activity_new_compose_progressbar.setVisibility(View.GONE);
                        if(Body.isEmpty())
                        {
                            activity_empty_view.setVisibility(View.VISIBLE);
                        }
                        else {
                            activity_empty_view.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        activity_new_compose_progressbar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 加载更多
     * @param params
     */
    public void getMoreSearchData(HashMap<String,Object> params) {
        // Fetches the next search page for the skip already put into params by the scroll
        // listener. The rows are appended to Body, and the whole accumulated Body is passed to the
        // grid adapter.
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ARTWORKS)
                .params(params)
                .build()
                .execute(new ArtWorksCallback() {
                    @Override
                    public void onResponse(ArtWorksResponse response) {
                        LogUtil.log("加载更多"+params.toString()+"--------"+response);
                        // Cleared first, so that the scroll listener can trigger again whatever
                        // the rest of the handler does.
                        isLoadingMore = false;
                        super.onResponse(response);
                        int size = Body.size();
                        Body.addAll(response.Body);
                        LogUtil.log("加载更多");
                        adapter.addItems(0,Body,getScreenWidth());
                        activity_new_compose_progressbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtil.log("出错了===="+e.getMessage());
                        isLoadingMore = false;
                        // Takes back the increment made by the scroll listener, so the next
                        // trigger asks for the same page again; e.g. skip 40 becomes 20, and the
                        // next scroll sets it to 40 again.
                        skip = skip - 20;
                    }
                });
    }
    /**
     * Reads the current display width in pixels through DisplayMetrics; the grid adapter receives
     * it on each refresh and append.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;// 屏幕宽度（像素）
        return width;
    }

    public int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;// 屏幕高度（像素）
        return height;
    }
    /**
     * Handles the close button, the three menu entries, the filter button and the menu toggle, all
     * dispatched on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_new_compose_close:
                Intent intent = new Intent();
                // mDatas is an ArrayList, so the cast holds. finishAfterTransition lets the exit
                // play the shared-element transition tied to the gallery's transition name.
                intent.putExtra("change", (Serializable) mAdapter.getData());
                setResult(RESULT_OK, intent);
                finishAfterTransition();

                break;
            case R.id.activity_new_compose_close_and_choose_ll_collect:
                // Does nothing when the wishlist is already shown. Otherwise it collapses the
                // menu, shows progress and leaves the tab change to getLovedData's success path.
                if(currentId == 2){
                   break;
                }else
                {
                    activity_new_compose_tv_choose.setVisibility(View.GONE);
                    isBootomShow = false;
                    activity_new_compose_close_and_choose_ll.setVisibility(View.GONE);
                    activity_new_compose_close.setVisibility(View.VISIBLE);
                    activity_new_compose_progressbar.setVisibility(View.VISIBLE);
                    getLovedData(20,0);
                }

                break;
            case R.id.activity_new_compose_close_and_choose_ll_gouyishu:
                if(currentId == 1){
                    break;
                }else
                {
                    // Switching back to the search tab restarts paging from offset 0 with a row
                    // count of 20 and refreshes the grid.
                    currentId = 1;
                    activity_new_compose_tv_choose.setVisibility(View.VISIBLE);
                    activity_new_compose_tv_choose_show.setText("原创艺术");
                    isBootomShow = false;
                    activity_new_compose_close_and_choose_ll.setVisibility(View.GONE);
                    activity_new_compose_close.setVisibility(View.VISIBLE);
                    activity_new_compose_progressbar.setVisibility(View.VISIBLE);
                    skip = 0;
                    params.put("skip", 0+"");
                    params.put("row", 20+"");
                    getRefreshSearchData(params);
                }


                break;
            case R.id.activity_new_compose_close_and_choose_ll_history:
                if(currentId == 3){
                    break;
                }else
                {
                    activity_new_compose_tv_choose.setVisibility(View.GONE);
                    isBootomShow = false;
                    activity_new_compose_close_and_choose_ll.setVisibility(View.GONE);
                    activity_new_compose_close.setVisibility(View.VISIBLE);
                    activity_new_compose_progressbar.setVisibility(View.VISIBLE);
                    // A new history adapter is built on the shared mDatas on each switch to this
                    // tab, before the request, because getHistoryData's success path calls setData
                    // on it.
                    newWallHistoryAdapter = new NewWallHistoryAdapter(this, mDatas);
                    newWallHistoryAdapter.setOnPicClickLitener(this);
                    activity_new_compose_grid_recycler_history.setAdapter(newWallHistoryAdapter);
                    getHistoryData(20,0);
                }
                break;
            case R.id.activity_new_compose_tv_choose:
                //区别请求类型
                Intent intent1 = new Intent(this, FilterActivity.class);
                String type="Original";
                intent1.putExtra("type",type);
                // Request code 3 is the one onActivityResult checks for the filter result.
                startActivityForResult(intent1,3);
                break;
            case R.id.activity_new_compose_tv_choose_show:

                // Toggles the bottom menu, showing the close button whenever the menu is hidden.
                if(isBootomShow){
                    isBootomShow = false;
                    activity_new_compose_close_and_choose_ll.setVisibility(View.GONE);
                    activity_new_compose_close.setVisibility(View.VISIBLE);
                }else
                {
                    isBootomShow = true;
                    activity_new_compose_close_and_choose_ll.setVisibility(View.VISIBLE);
                    activity_new_compose_close.setVisibility(View.GONE);
                }
                break;

        }
    }
    /**
     * Returns the edited selection the same way as the close button.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("change", (Serializable) mAdapter.getData());
        setResult(RESULT_OK, intent);
        finishAfterTransition();
    }

    /**
     * The grid adapter passes a list whose first element is the newly ticked work, and that
     * element is added to the gallery.
     */
    @Override
    public void onItemTagAdd(int position, List<ArtWorksBean> mDatas) {
        mAdapter.addItem(mDatas.get(0));
    }
    /**
     * Unticking in the grid removes the gallery item at the reported position, and the grid's
     * currentId chooses the branch inside deleteItem.
     */
    @Override
    public void onItemTagDelete(int position, List<ArtWorksBean> mDatas,int currentId) {
        mAdapter.deleteItem(position,currentId);
        LogUtil.log("删除的是哪个item===="+position+"-------"+mDatas.toString());

    }

    @Override
    public void onHistoryTagAdd(int position, List<ArtWorksBean> mDatas) {
        mAdapter.addItem(mDatas.get(0));
    }

    @Override
    public void onHistoryTagDelete(int position, List<ArtWorksBean> mDatas, int currentId) {
        mAdapter.deleteItem(position,currentId);
        LogUtil.log("删除的是哪个item===="+position+"-------"+mDatas.toString());

    }

    /**
     * Adapter for the horizontal gallery of selected works. It reads and changes the activity's
     * mDatas directly, and on deletion it pushes the list to the grid or history adapter.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        public GalleryAdapter(List<ArtWorksBean> mDatas){
            mInflater = LayoutInflater.from(NewMoreArtworkActivity.this);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
        public List<ArtWorksBean> getData(){
            return mDatas;
        }

        public void addItem(ArtWorksBean artworks){
            // Duplicates are detected with contains, that is, equals on ArtWorksBean. A new work
            // goes to the front. The grid and history adapters have already put it at the front
            // of the shared mDatas before calling here, so the insertion is announced either way.
            if(!(mDatas.contains(artworks))){
                mDatas.add(0, artworks);
            }
            // Inserting at 0 and then marking every row as changed makes the shifted rows rebind,
            // so each row's click listener picks up its new position. Scrolling to 0 keeps the new
            // work in view.
            notifyItemInserted(0);
            activity_new_compose_recycler.scrollToPosition(0);
            notifyItemRangeChanged(0, mDatas.size()-1);

        }

        /**
         * Removes a selected work unless it is the last one, which only produces a toast. A
         * currentId of 1 removes the item before the lower list is updated; any other value, such
         * as the 0 passed from the gallery's own delete icon, updates the lower list first and
         * removes the item afterwards. Which adapter is updated depends on the activity's
         * currentId: the grid for tabs 1 and 2, the history adapter for tab 3.
         */
        public void deleteItem(int position,int currentId){

            if(mDatas.size() == 1){
                Toast.makeText(NewMoreArtworkActivity.this, "至少要保留一件作品", Toast.LENGTH_SHORT).show();
            }else if(currentId == 1)
            {
                mDatas.remove(position);
                notifyItemRemoved(position);
                // Rebinding the remaining rows refreshes the positions captured by their delete
                // listeners; without this, a later tap could remove the wrong index.
                notifyItemRangeChanged(0, mDatas.size());
                adapter.updateDataSource(mDatas);
                if(NewMoreArtworkActivity.this.currentId == 1)//原创艺术页面勾选删除
                {
                    adapter.updateDataSource(mDatas);
                }else if(NewMoreArtworkActivity.this.currentId == 2)//心愿单页面勾选删除
                {
                    adapter.updateDataSource(mDatas);
                }else if(NewMoreArtworkActivity.this.currentId == 3)//history页面勾选删除
                {
                    newWallHistoryAdapter.updateDataSource(mDatas);
                }
            }else{
                ArtWorksBean artworks = mDatas.get(position);
                List<ArtWorksBean> tempList = new ArrayList<>();
                tempList.add(artworks);
                // Tabs 1 and 2 both show their works in the grid adapter, so both push mDatas
                // there, while tab 3 pushes it to the history adapter.
                if(NewMoreArtworkActivity.this.currentId == 1)
                {
                    adapter.updateDataSource(mDatas);
                }else if(NewMoreArtworkActivity.this.currentId == 2)
                {
                    adapter.updateDataSource(mDatas);
                }else if(NewMoreArtworkActivity.this.currentId == 3)
                {
                    newWallHistoryAdapter.updateDataSource(mDatas);
                }
                mDatas.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(0, mDatas.size());

            }
        }

        /**
         * Inflates a gallery cell and keeps its image and delete icon on the holder, so binding
         * does not search the view again.
         */
        @Override
            public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = mInflater.inflate(R.layout.activity_compose_recycler_item_new, viewGroup,
                        false);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.activity_compose_recycler_item_iv = (ImageView) view.findViewById(R.id.activity_compose_recycler_item_iv);
                viewHolder.activity_compose_recycler_item_iv_delete = (ImageView) view.findViewById(R.id.activity_compose_recycler_item_iv_delete);
                return viewHolder;
            }
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, final int position) {
                // Loads the image from the work's URL with the fixed suffix appended and caches it
                // on disk. The same colour is used while loading and on failure.
                Glide.with(NewMoreArtworkActivity.this).load(mDatas.get(position).getImgUrl() + "@615w_1e_1c_1pr.src").
                        diskCacheStrategy(DiskCacheStrategy.ALL) .placeholder(R.color.acolor_c7).error(R.color.acolor_c7)//disply pic with error and unloading pic
                        .into(viewHolder.activity_compose_recycler_item_iv);
                viewHolder.activity_compose_recycler_item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.log("当前的item的position====="+position);
                    }
                });
                viewHolder.activity_compose_recycler_item_iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes 0 as currentId, which selects the branch that updates the lower
                        // list before removing the item.
                        deleteItem(position,0);
                    }
                });
            }
            public class ViewHolder extends RecyclerView.ViewHolder {
                ImageView activity_compose_recycler_item_iv;
                ImageView activity_compose_recycler_item_iv_delete;
                public ViewHolder(View itemView) {
                    super(itemView);
                }
            }
        }


    /**
     * Applies the filter screen's result for request code 3 whenever data is present, without
     * checking the result code. Blank filter values are dropped and price and size ranges are
     * split, and the remaining map then replaces params before page one is loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && data != null){
            //在这里处理筛选结果
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> filterParams = ((SerializableMap)data.getExtras().getSerializable("extra_filter_params")).getParamsMap();
            Set<String> set=filterParams.keySet();
            Iterator<String> it=set.iterator();
            while (it.hasNext()) {
                String str=it.next();
                //去掉空的
                if (TextUtils.isEmpty((String) filterParams.get(str))) {
                    // Removing through the iterator is what lets entries be dropped while the key
                    // set is being walked; calling remove on the map here would throw
                    // ConcurrentModificationException.
                    it.remove();//遍历过程中删除
                } else {
                    //移除原有同key名的参数
                    if (map.containsKey(str)) {
                        map.remove(str);
                    }
                }
            }
            //合并map
            map.putAll(filterParams);
            //价格、尺寸等区间处理
            Map<String, Object> map3 = handlerPriceAndSize(map);
            // The cast holds because the map was created as a HashMap and handlerPriceAndSize
            // returns the same object.
            HashMap<String, Object> tempMap = (HashMap)map3;
            // The filtered map replaces the params field, so later pages from scrolling read it too.
            params.clear();
            params.putAll(tempMap);
            // After params is cleared, this refresh carries only the filter keys, with no skip or
            // row, and a later scroll adds them again starting from 20.
            skip = 0;
            getRefreshSearchData(params);

        }
    }

    /**
     * 价格、尺寸等区间处理:
     * "minPrice-maxPrice" -> minPrice, maxPrice
     * minSize-maxSize -> minSize, maxSize
     */
    public Map<String, Object> handlerPriceAndSize(Map<String, Object> map) {
        // Splits combined range values on "-" into separate keys in place. For example, "100-500"
        // under "minPrice-maxPrice" adds minPrice "100" and maxPrice "500". The combined key
        // itself stays in the map.
        String price, size;
        //价格转换
        if (map.containsKey("minPrice-maxPrice")) {
            price = (String) map.get("minPrice-maxPrice");
            if (!TextUtils.isEmpty(price)) {
                String[] priceRange = price.split("-");
                map.put("minPrice", priceRange[0]);
                map.put("maxPrice", priceRange[1]);
            }
        }

        //尺码转换
        if (map.containsKey("minSize-maxSize")) {
            size = (String) map.get("minSize-maxSize");
            // A blank size returns early, so the map comes back unchanged, which is the same
            // outcome as skipping the split.
            if (TextUtils.isEmpty(size)) {
                return map;
            }
            String[] sizeRange = size.split("-");
            map.put("minSize", sizeRange[0]);
            map.put("maxSize", sizeRange[1]);
        }
        return map;
    }


    /**
     * 心愿单
     * @param rows
     * @param skip
     */
    public void getLovedData(int rows, int skip) {
        // Loads the wishlist with the given rows and offset into the grid. Its callers pass 20 and
        // 0, and since scroll paging is limited to tab 1, no further wishlist pages are requested.
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS_WISHLIST)
                .addParams("rows", rows)
                .addParams("skip",skip)
                .build()
                .execute(new LovedCallback() {
                    @Override
                    public void onResponse(LovedResponse response) {
                        super.onResponse(response);
                        activity_new_compose_progressbar.setVisibility(View.GONE);
                        // Progress is hidden before this check, so a null response leaves the
                        // current tab and lists as they were.
                        if (response == null) {
                            return;
                        }
                        // Only a successful reply switches to tab 2 and relabels the menu button;
                        // when Succeed is false, the previous tab stays active.
                        if (response.Succeed) {
                            activity_new_compose_tv_choose_show.setText("心愿单");
                            currentId = 2;
                            activity_new_compose_grid_recycler.setVisibility(View.VISIBLE);
                            activity_new_compose_grid_recycler_history.setVisibility(View.GONE);
                            // An empty wishlist body clears the grid and shows the empty view.
                            if (response.getBody().size() > 0) {
                                Body.removeAll(Body);
                                Body.addAll(response.getBody());

                                LogUtil.log(Body.toString());

                                adapter.refreshItemsForNew(0,Body,getScreenWidth());
                            } else {
                                Body.removeAll(Body);
                                adapter.refreshItemsForNew(0,Body,getScreenWidth());
                            }
                            activity_empty_view.setVisibility(Body.isEmpty() ? View.VISIBLE : View.GONE);

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        activity_new_compose_progressbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

    /**
     *
     * 查询历史记录
     * @param rows
     * @param skip
     */
    public void getHistoryData(int rows, int skip) {
        // Loads browsing history into the history recycler, which is shown in place of the grid.
        // The skip here is the method parameter, not the field used for paging, which stays
        // unchanged.
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS_HISTORY)
                .addParams("rows", rows)
                .addParams("skip",skip)
                .build()
                .execute(new HistoryCallback() {
                    @Override
                    public void onResponse(HistoryResponse response) {
                        super.onResponse(response);
                        // Clears the paging flag as well, so returning to tab 1 is not blocked if
                        // a search page was still pending.
                        isLoadingMore = false;
                        activity_new_compose_progressbar.setVisibility(View.GONE);
                        if (response == null) {
                            return;
                        }
                        if (response.Succeed) {

                            currentId = 3;
                        activity_new_compose_tv_choose_show.setText("艺网之旅");
                            activity_new_compose_grid_recycler.setVisibility(View.GONE);
                            activity_new_compose_grid_recycler_history.setVisibility(View.VISIBLE);
                            // Relies on onClick having created newWallHistoryAdapter before this
                            // request was made.
                            newWallHistoryAdapter.setData( response.getBody());
                            newWallHistoryAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        activity_new_compose_progressbar.setVisibility(View.GONE);
                        isLoadingMore = false;
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }
}
