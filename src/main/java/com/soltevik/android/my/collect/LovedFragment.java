/*
 * Shows the signed-in user's wishlist of artworks as a three-column, pull-to-refresh grid that
 * pages 20 items at a time. The first page loads the first time the fragment becomes visible and
 * again on each pull-to-refresh, and it replaces the adapter's list. Scrolling down near the end
 * fetches the next page and appends it. The fields skip, isLoadingMore and retryLoadMore are
 * shared by the scroll listener, both request methods and the token refresh, which on a 401 renews
 * the access token and repeats the request. Tapping a cell opens that artwork's detail screen.
 */
package com.soltevik.android.my.collect;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.my.collect.bean.LovedBean;
import com.soltevik.android.my.collect.bean.LovedResponse;
import com.soltevik.android.my.collect.callback.LovedCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;

import java.util.List;

import okhttp3.Call;

public class LovedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_loved_list, null);
        ButterKnife.bind(this, view);
        // Three columns per row, matching the division by 3 that sizes each cell in
        // onBindViewHolder.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        fragment_collect_loved_grid.setLayoutManager(gridLayoutManager);
        adapter = new HomeAdapter();
        fragment_collect_loved_grid.setAdapter(adapter);
        fragment_collect_loved_grid_refresh.setOnRefreshListener(this);
        fragment_collect_loved_grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItems = gridLayoutManager.findLastVisibleItemPosition(); //获取最后一个可见视图的位置
                // Prefetch starts once the last visible index passes itemCount - 5 while scrolling
                // down. With 20 items, index 16 triggers it (16 > 15) and index 15 does not.
                // isLoadingMore blocks a second request until the current one answers or fails.
                if (dy > 0 && visibleItems > adapter.getItemCount() - 5 && !isLoadingMore) { //向下滚动 最后一个可见的ITEM>=getItemCount()-4满足此条件  开始预加载的功能
                    // skip is advanced before the request so the callbacks can compare their
                    // captured offset with this field. A failure rolls it back by 20.
                    skip += 20;
                    isLoadingMore = true;
                    getMoreData(row, skip, SharedPrefHelper.getInstance().getAccessToken());
                }
            }
        });
        return view;
    }


    @BindView(R.id.fragment_collect_loved_grid)
    RecyclerView fragment_collect_loved_grid;
    @BindView(R.id.fragment_collect_loved_grid_refresh)
    SwipeRefreshLayout fragment_collect_loved_grid_refresh;
    @BindView(R.id.fragment_collect_loved_empty)
    TextView fragment_collect_loved_empty;
    HomeAdapter adapter;
    GridLayoutManager gridLayoutManager;

    /**
     * Makes setUserVisibleHint fetch the first page only once, not each time the fragment becomes
     * visible again.
     */
    private boolean isFirstToShow = true;

    /**
     * row is the page size sent as "rows"; skip is the offset of the most recently requested page.
     */
    public int row = 20;
    public int skip = 0;
    public boolean isLoadingMore = false;
    /**
     * Set when a load-more request got a 401, so the retry after the token refresh appends a page
     * instead of reloading the first one.
     */
    private boolean retryLoadMore = false;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirstToShow) {
            isFirstToShow = false;
            getData(row, skip, SharedPrefHelper.getInstance().getAccessToken());
        }
    }

    @Override
    protected void onclickEvent(View view) {

    }

    /**
     * Fetches one page and replaces the whole adapter list with it; used for the first load,
     * pull-to-refresh and token-refresh retries.
     */
    public void getData(int row, int skip, String accessToken) {
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ARTWORKS_WISHLIST)
                .addParams("rows", row)
                .addParams("skip", skip)
                .addHeader("Authorization", "SoltevikToken " + accessToken)
                .build()
                .execute(new LovedCallback() {
                    @Override
                    public void onResponse(LovedResponse response) {
                        super.onResponse(response);
                        fragment_collect_loved_grid_refresh.setRefreshing(false);
                        // On a null response or Succeed false, the list and the empty view stay as
                        // they were, though the spinner has already stopped.
                        if (response != null) {
                            if (response.Succeed) {
                                if (response.getBody().size() > 0) {
                                    fragment_collect_loved_empty.setVisibility(View.GONE);
                                } else {
                                    fragment_collect_loved_empty.setVisibility(View.VISIBLE);
                                }
                                // The adapter keeps this list object itself, so later addItems
                                // calls append to this response's body list.
                                adapter.setData(response.getBody());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        fragment_collect_loved_grid_refresh.setRefreshing(false);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // Renews the token; getAccessToken then repeats the request through
                        // getData unless retryLoadMore was set by a load-more 401.
                        getAccessToken(accessToken);
                    }
                });
    }

    /**
     * Fetches the page at the given offset and appends it. row and skip here are captured
     * parameters, separate from the fields of the same names.
     */
    public void getMoreData(int row, int skip, String accessToken) {
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ARTWORKS_WISHLIST)
                .addParams("rows", row)
                .addParams("skip", skip)
                .addHeader("Authorization", "SoltevikToken " + accessToken)
                .build()
                .execute(new LovedCallback() {
                    @Override
                    public void onResponse(LovedResponse response) {
                        super.onResponse(response);
                        isLoadingMore = false;
                        // Drops a page that is no longer current. If a pull-to-refresh reset the
                        // field skip to 0 while a request for skip 20 was in flight, then 20 != 0
                        // and the result is not appended after the fresh first page.
                        if (skip != LovedFragment.this.skip) {
                            return;
                        }
                        fragment_collect_loved_grid_refresh.setRefreshing(false);
                        if (response != null) {
                            if (response.Succeed) {
                                adapter.addItems(response.getBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        isLoadingMore = false;
                        // Rolls the offset back only when this request is still the latest, so
                        // scrolling again re-requests the same page. For example, the field is 40,
                        // the request for 40 fails, and the field goes back to 20.
                        if (skip == LovedFragment.this.skip) {
                            LovedFragment.this.skip -= 20;
                        }
                        fragment_collect_loved_grid_refresh.setRefreshing(false);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        retryLoadMore = true;
                        getAccessToken(accessToken);
                    }
                });
    }

    /**
     * Sends the current access token as the refreshToken parameter. On success it stores the
     * returned token before retrying, so later requests read the new one from SharedPrefHelper.
     */
    public void getAccessToken(String accessToken) {
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", accessToken)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        LogUtil.log("获取授权token成功");
                        // A failed response shows its message, and no retry is made.
                        if (response.Succeed) {
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                dismissProgressDialog();
                                // The retry uses the current row and skip fields and goes through
                                // getMoreData for a load-more request, otherwise getData, which
                                // replaces the list.
                                if (retryLoadMore) {
                                    retryLoadMore = false;
                                    getMoreData(row, skip, response.Body.Token);
                                } else {
                                    getData(row, skip, response.Body.Token);
                                }
                            }
                        } else {
                            showToast(response.Msg);
                            LogUtil.log("错误原因" + response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A transport error opens the login screen and finishes the host activity.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // Unlike onError, this opens the login screen without finishing the host
                        // activity.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting skip to 0 also makes any load-more response still in flight stale, so
        // getMoreData ignores it.
        row = 20;
        skip = 0;
        getData(row, skip, SharedPrefHelper.getInstance().getAccessToken());
    }

    /**
     * Binds LovedBean items to square grid cells. list stays null until the first successful
     * getData calls setData.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

        public List<LovedBean> list;

        public void setData(List<LovedBean> mdata) {
            this.list = mdata;
        }

        public void addItems(List<LovedBean> mdata) {
            // Assumes setData already ran. pos is the index of the first new item: 20 existing
            // items plus 20 new ones gives an insert notification for positions 20 to 39.
            int pos = list.size();
            list.addAll(mdata);
            notifyItemRangeInserted(pos, mdata.size());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(getActivity()).
                    inflate(R.layout.fragment_collect_loved_item, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            ViewGroup.LayoutParams layoutParams1 = holder.fragment_collect_love_item_ll.getLayoutParams();
            // The cell side is one third of the screen width minus 15dp. With a screen 1080 px
            // wide and 15dp converting to 45 px, that is (1080 - 45) / 3 = 345 px.
            layoutParams1.width = (getScreenWidth() - DensityUtil.dip2px(getActivity(), 15)) / 3;
            layoutParams1.height = (getScreenWidth() - DensityUtil.dip2px(getActivity(), 15)) / 3;
            holder.fragment_collect_love_item_ll.setLayoutParams(layoutParams1);

            ViewGroup.LayoutParams layoutParams = holder.fragment_collect_love_item_iv.getLayoutParams();
            // The image subtracts 30dp instead, so it is smaller than its cell. With 30dp as 90 px
            // it is (1080 - 90) / 3 = 330 px, leaving 15 px of the cell around it.
            layoutParams.width = (getScreenWidth() - DensityUtil.dip2px(getActivity(), 30)) / 3;
            layoutParams.height = (getScreenWidth() - DensityUtil.dip2px(getActivity(), 30)) / 3;
            holder.fragment_collect_love_item_iv.setLayoutParams(layoutParams);

            // The URL is the item's image URL followed by the medium-size suffix from the app's
            // picture config. One colour fills the view while loading and another on failure.
            Glide.with(LovedFragment.this)
                    .load(list.get(position).getImgUrl() + SoftApplication.softApplication
                            .getAppConfigPic().getMedium_3x())
                    .placeholder(R.color.acolor_c7)
                    .error(R.color.acolor_c1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.fragment_collect_love_item_iv);

            holder.fragment_collect_love_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    // position is the one captured when the cell was bound, so the extra carries
                    // the artwork id of the item bound to this cell.
                    intent.putExtra("id", list.get(position).getArtworkId());
                    LogUtil.log("=====================" + list.get(position).getArtworkId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first page arrives, so the grid is empty until setData runs.
            return list == null ? 0 : list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView fragment_collect_love_item_iv;
            LinearLayout fragment_collect_love_item_ll;

            public MyViewHolder(View view) {
                super(view);
                fragment_collect_love_item_iv = (ImageView) view.findViewById(R.id.fragment_collect_love_item_iv);
                fragment_collect_love_item_ll = (LinearLayout) view.findViewById(R.id.fragment_collect_love_item_ll);
            }
        }
    }
}
