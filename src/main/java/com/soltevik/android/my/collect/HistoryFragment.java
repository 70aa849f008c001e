/*
 * Shows the user's browsing history as a vertical list of dated groups, each holding a horizontal
 * strip of artworks, fetched from HTTP_ARTWORKS_HISTORY 20 groups at a time. The first page loads
 * when the tab first becomes visible, swipe-to-refresh reloads from offset 0, and scrolling near
 * the end appends the next page. Both requests send the stored access token. A 401 calls
 * getAccessToken, which stores a new token and repeats the failed request, or opens LoginActivity
 * when the token call itself fails. Tapping an artwork opens DetailActivity with its id.
 */
package com.soltevik.android.my.collect;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.my.collect.bean.HistoryBean;
import com.soltevik.android.my.collect.bean.HistoryResponse;
import com.soltevik.android.my.collect.callback.HistoryCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DataUtils;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;

import java.text.ParseException;
import java.util.List;

import okhttp3.Call;

public class HistoryFragment extends BaseFragment implements CollectHistoryItemAdapter.onHistoryItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fragment_collect_history_list)
    RecyclerView fragment_collect_history_list;

    @BindView(R.id.fragment_collect_history_list_refresh)
    SwipeRefreshLayout fragment_collect_history_list_refresh;
    @BindView(R.id.fragment_collect_history_empty)
    TextView fragment_collect_history_empty;

    LinearLayoutManager linearLayoutManager;
    HomeAdapter adapter;

    /**
     * Guards the one-time initial load in setUserVisibleHint. Neither refresh nor paging resets
     * it.
     */
    private boolean isFirstToShow = true;
    /**
     * Page size sent as rows. skip is the offset of the newest requested page and moves in fixed
     * steps of 20, which matches row only while row stays 20.
     */
    public int row = 20;
    public int skip=0;

    /**
     * Set when a next-page request starts. The response and error callbacks of both requests
     * clear it.
     */
    public boolean isLoadingMore = false;
    /**
     * Records that the pending 401 came from getMoreData, so getAccessToken repeats the paging
     * request instead of the first-page one.
     */
    private boolean isRetryingMore = false;
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_histiry_list,null);
        ButterKnife.bind(HistoryFragment.this,view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        fragment_collect_history_list.setLayoutManager(linearLayoutManager);
        adapter = new HomeAdapter();
        fragment_collect_history_list.setAdapter(adapter);
        fragment_collect_history_list_refresh.setOnRefreshListener(this);
        fragment_collect_history_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItems = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when scrolling down once the last visible position is past the item count
                // minus 5. With 20 groups loaded, reaching position 16 triggers it. isLoadingMore
                // blocks repeats until a response or error clears it.
                if (dy>0&&visibleItems > adapter.getItemCount() - 5 && !isLoadingMore) {
                    // The offset advances before the request, so the second page asks for skip 20
                    // and the third for skip 40.
                    skip +=20;
                    isLoadingMore = true;
                    getMoreData(row,skip, SharedPrefHelper.getInstance().getAccessToken());
                }
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onclickEvent(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads lazily the first time the ViewPager reports this page as visible, so the history
        // request waits until the tab is shown.
        if(isVisibleToUser&&isFirstToShow){
            isFirstToShow = false;
            getData(row,skip, SharedPrefHelper.getInstance().getAccessToken());
        }
    }
    public void getData(int row, int skip, final String token) {
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ARTWORKS_HISTORY)
                .addParams("rows",row)
                .addParams("skip",skip)
                .addHeader("Authorization", "SoltevikToken " + token)
                .build()
                .execute(new HistoryCallback() {
                    @Override
                    public void onResponse(HistoryResponse response) {
                        super.onResponse(response);
                        // Clears both the refresh spinner and the paging flag, because this call
                        // serves both the first load and pull-to-refresh.
                        fragment_collect_history_list_refresh.setRefreshing(false);
                        isLoadingMore = false;
                        // A null or failed response leaves the list and the empty label as they
                        // were.
                        if (response != null && response.Succeed) {
                            if(response.getBody().size()>0){
                                fragment_collect_history_empty.setVisibility(View.GONE);
                            }else{
                                fragment_collect_history_empty.setVisibility(View.VISIBLE);
                            }
                            // Replaces the whole list, which is how onRefresh discards pages
                            // loaded earlier.
                            adapter.setData(response.getBody());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        fragment_collect_history_list_refresh.setRefreshing(false);
                        isLoadingMore = false;
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // Passes the token this request used. On success, getAccessToken repeats
                        // this request with the current row and skip fields.
                        getAccessToken(token);
                    }
                });
    }
    public void getMoreData(int row, int skip, final String token) {
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ARTWORKS_HISTORY)
                .addParams("rows",row)
                .addParams("skip",skip)
                .addHeader("Authorization", "SoltevikToken " + token)
                .build()
                .execute(new HistoryCallback() {
                    @Override
                    public void onResponse(HistoryResponse response) {
                        super.onResponse(response);
                        isLoadingMore = false;
                        // Here skip is the parameter captured at call time. If onRefresh reset the
                        // field in the meantime (for example, this request used skip 20 and the
                        // field is now 0), the page is dropped instead of being appended to the
                        // new list.
                        if (skip != HistoryFragment.this.skip) {
                            return;
                        }
                        if (response != null && response.Succeed) {
                            // Appends after the existing groups and notifies only the inserted
                            // range, so the scroll position is kept.
                            adapter.addItems(response.getBody());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        isLoadingMore = false;
                        // Rolls the offset back so the next trigger asks for the same page again:
                        // a failed skip 40 returns the field to 20, and the next scroll adds 20 to
                        // reach 40. This is skipped when a refresh has already moved the field.
                        if (skip == HistoryFragment.this.skip) {
                            HistoryFragment.this.skip -= 20;
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // isLoadingMore stays set here, so scrolling cannot start another page
                        // while the token is refreshed and the retry runs.
                        isRetryingMore = true;
                        getAccessToken(token);
                    }
                });
    }


    /*获取accessToken*/
    public void getAccessToken(String token){


        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken",token)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        LogUtil.log("获取授权token成功");
                        // A Succeed false response only shows and logs the message, and the failed
                        // request is not repeated. On success the new token is stored first, so
                        // later requests that read SharedPrefHelper use it.
                        if (response.Succeed) {
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                dismissProgressDialog();
                                // Repeats the request that got the 401 with the current row and
                                // skip fields.
                                if (isRetryingMore) {
                                    isRetryingMore = false;
                                    getMoreData(row,skip, response.Body.Token);
                                } else {
                                    getData(row,skip, response.Body.Token);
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
                        // A transport error on the token call sends the user to LoginActivity and
                        // finishes the host activity. The 401 branch below opens login without
                        // finishing it.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    }
                });

    }


    @Override
    public void onHistoryItemClick(int id) {
        // Opens DetailActivity with the artwork id under the "id" extra.
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("id",id);
        getActivity().startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page. The response then replaces the list through setData.
        row = 20;
        skip=0;
        getData(row,skip, SharedPrefHelper.getInstance().getAccessToken());
    }

    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder>{

        public List<HistoryBean> mList;
        public void setData(List<HistoryBean> list){
            this.mList=list;
        }

        public void addItems(List<HistoryBean> list){
            // Requires a prior setData, because it appends into mList in place.
            int pos = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(pos,list.size());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder=new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_collect_history_item,parent,false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The entry date is parsed from ISO 8601 into milliseconds and formatted back into the
            // year-month-day string that the DataUtils checks compare.
            long time = DateUtil.getTimeFromISO8601TimeType(mList.get(position).getDate());
            String yymmdD = DateUtil.getYYMMDDFromMilliseconds(time);
            // Only the first two groups can get the labels for today or yesterday; from position 2
            // on, the plain date is shown. If a check throws ParseException, the trace is printed
            // and no label is set for this bind.
            if(position == 0 || position == 1){
                try {
                    if(DataUtils.IsToday(yymmdD)){
                        holder.fragment_collect_history_item_time.setText("今天");
                    }else if(DataUtils.IsYesterday(yymmdD)){
                        holder.fragment_collect_history_item_time.setText("昨天");
                    }else{
                        holder.fragment_collect_history_item_time.setText(yymmdD);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                holder.fragment_collect_history_item_time.setText(yymmdD);
            }
            // Each bind builds a new horizontal layout manager and child adapter for the inner
            // strip. It registers this fragment as the listener, so an artwork tap reaches
            // onHistoryItemClick.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.fragment_collect_history_item_list.setLayoutManager(linearLayoutManager);
            CollectHistoryItemAdapter adapter = new CollectHistoryItemAdapter(getActivity());
            holder.fragment_collect_history_item_list.setAdapter(adapter);
            adapter.setOnHistoryItemClickListener(HistoryFragment.this);
            adapter.setData(mList.get(position).getArtworks());
        }

        @Override
        public int getItemCount() {
            return mList==null ? 0 : mList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder{
            TextView fragment_collect_history_item_time;
            RecyclerView fragment_collect_history_item_list;
            public MyViewHolder(View view){
                super(view);
                fragment_collect_history_item_time = (TextView) view.findViewById(R.id.fragment_collect_history_item_time);
                fragment_collect_history_item_list = (RecyclerView) view.findViewById(R.id.fragment_collect_history_item_list);
            }

        }
    }
}
