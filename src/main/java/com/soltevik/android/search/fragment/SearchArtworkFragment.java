/*
 * Shows artwork search results for a keyword and opens the detail screen for a tapped artwork. The
 * keyword comes from the constructor and survives recreation through the saved state. It seeds a
 * params map that initData builds and sends, and that map is shared with later requests. The
 * hosting SearchCompleteActivity later pushes new keywords through onChangeArtWork, which rewrites
 * the same map and sends the request again. Each response replaces the adapter's list and attaches
 * the empty view.
 */
package com.soltevik.android.search.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.search.SearchCompleteActivity;
import com.soltevik.android.search.adapter.SearchArtworkAdapter;
import com.soltevik.android.search.bean.SearchArtworksBean;
import com.soltevik.android.search.bean.SearchArtwrokResponse;
import com.soltevik.android.search.callback.SearchArtworkCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The lint check is suppressed because the fragment has a non-default constructor; the system
 * recreates it through the no-argument one.
 */
@SuppressLint("ValidFragment")
public class SearchArtworkFragment extends BaseFragment implements AdapterView.OnItemClickListener, SearchCompleteActivity.onDateChangeListenerForArtWork {


    public ListView fragment_search_complete_listview;//展示搜索结果

    public String mtype;//搜索结果类型
    public String keyword;//搜索关键字

    public SearchArtworkAdapter adapter;
    public SearchCompleteActivity activity;


    /**
     * Used when the system recreates the fragment. mtype and keyword then come back from the saved
     * state in onCreate.
     */
    public SearchArtworkFragment(){

    }

    //传参类型
    public SearchArtworkFragment(String type, String keyword) {
        this.mtype = type;
        this.keyword = keyword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values only when onSaveInstanceState wrote them. A first creation keeps the
        // constructor values.
        if (savedInstanceState != null && savedInstanceState.containsKey("search_type")) {
            mtype = savedInstanceState.getString("search_type");
            keyword = savedInstanceState.getString("keyword");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads back.
        outState.putString("search_type", mtype);
        outState.putString("keyword", keyword);
    }


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_search_complete, null);
        fragment_search_complete_listview = (ListView) view.findViewById(R.id.fragment_search_complete_listview);
        // The adapter starts with a null list and shows as empty until the first response.
        adapter = new SearchArtworkAdapter(getActivity());
        fragment_search_complete_listview.setAdapter(adapter);
        fragment_search_complete_listview.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //注册关键字变化监听，并加载搜索结果
        activity=(SearchCompleteActivity)getActivity();
        // The cast above requires the host to be SearchCompleteActivity. Registering lets the
        // activity forward keyword changes to onChangeArtWork.
        activity.setonDateChangeListener_forArtwork(this);
        //设置搜索参数
        params=new HashMap<>();
        params.put("keyword",keyword);
        // The first request asks for the first 20 rows, starting at skip 0.
        params.put("skip", 0);
        params.put("row",20);
        getSearchData(params);
    }

    @Override
    protected void onclickEvent(View v) {

    }


    /**
     * initData creates this map, so onChangeArtWork needs initData to have run first.
     */
    HashMap<String ,Object> params;
    //作品接口
    public void getSearchData(HashMap<String,Object> params){
        OkHttpUtils.get().url(Constants_http.HTTP_SEARCH_ARTWORK)
                .params(params)
                .build()
                .execute(new SearchArtworkCallback() {
                    @Override
                    public void onResponse(SearchArtwrokResponse response) {
                        //得到结果
                        super.onResponse(response);
                        // The response replaces the shown list rather than appending to it. A null
                        // artworks list shows as empty because getCount treats null as zero.
                        List<SearchArtworksBean> data = response.getArtworks();
                        adapter.setData(data);
                        adapter.notifyDataSetChanged();
                        // getView() returns null once the fragment's view is destroyed, so the
                        // empty view is attached only while the layout exists. Attaching it after
                        // the response keeps the empty text hidden while the request is pending.
                        View root = getView();
                        if (root != null) {
                            fragment_search_complete_listview.setEmptyView(root.findViewById(R.id.fragment_search_complete_tv_empty));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        //网络请求失败
                        super.onError(call, e);
                    }
                });
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //adapter获得数据
        List<SearchArtworksBean> data = adapter.getData();
        // The position indexes the adapter's current list, so a click maps to the last response
        // shown.
        SearchArtworksBean artWorksBean=data.get(position);
        Intent intent_artwork = new Intent(getActivity(), DetailActivity.class);
        // The detail screen receives the artwork id under the extra key "id".
        intent_artwork.putExtra("id", artWorksBean.getArtworkId());
        startActivity(intent_artwork);
    }

    //关键字变化
    @Override
    public void onChangeArtWork(String str) {
    // Resets skip and row to the first page so a new keyword starts from the top of its results.
    params.put("keyword",str);
        params.put("skip", 0);
        params.put("row",20);
        getSearchData(params);
    }
}
