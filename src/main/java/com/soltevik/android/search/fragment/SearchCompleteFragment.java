/*
 * Shows either mixed artist-and-artwork results or artist-only results for a keyword, chosen by
 * the type string passed in, and opens the matching detail screen on tap. initData registers the
 * fragment with the host activity for that type and sends the first request. Later keywords arrive
 * through onChangeAll or onChangeArtist. The mixed response is flattened into one list, with each
 * item tagged by kind, and sorted by putaway time. The adapter reads those tags to pick row
 * layouts, and the click handler reads them to pick the target screen. Type and keyword survive
 * recreation through the saved state.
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
import com.soltevik.android.artists.ArtistNewActivity;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.search.SearchCompleteActivity;
import com.soltevik.android.search.adapter.SearchCompleteAdapter;
import com.soltevik.android.search.bean.SearchArtistsBean;
import com.soltevik.android.search.bean.SearchArtistsResponse;
import com.soltevik.android.search.bean.SearchArtworksBean;
import com.soltevik.android.search.bean.SearchBean;
import com.soltevik.android.search.bean.SearchCompleteResponse;
import com.soltevik.android.search.callback.SearchAllCallback;
import com.soltevik.android.search.callback.SearchArtistCallback;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class SearchCompleteFragment extends BaseFragment implements AdapterView.OnItemClickListener, SearchCompleteActivity.onDateChangeListenerForAll, SearchCompleteActivity.onDateChangeListenerForArtis {

    public ListView fragment_search_complete_listview;//展示搜索结果

    public SearchCompleteAdapter adapter;
    public SearchCompleteActivity activity;

    public String mtype;//搜索结果类型
    public String keyword;//搜索关键字

    /**
     * initData compares these case-insensitively, but the switch in onItemClick uses exact
     * equality.
     */
    public static final String ALL_TYPE = "all";
    public static final String ARTISTS_TYPE = "yishujia";


    public SearchCompleteFragment() {
    }

    //传参类型
    public SearchCompleteFragment(String mtype, String keyword) {
        this.mtype = mtype;
        this.keyword = keyword;
    }

    /**
     * The system recreates this page with the no-argument form; mtype and keyword come back from
     * the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("search_type")) {
            mtype = savedInstanceState.getString("search_type");
            keyword = savedInstanceState.getString("keyword");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("search_type", mtype);
        outState.putString("keyword", keyword);
    }


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_search_complete, null);
        fragment_search_complete_listview = (ListView) view.findViewById(R.id.fragment_search_complete_listview);
        // The adapter is attached in initData, and only for a recognised type. Any other type
        // leaves the list without an adapter and sends no request.
        adapter = new SearchCompleteAdapter(getActivity());
        fragment_search_complete_listview.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //按类型注册关键字变化监听，并加载搜索结果
        activity=(SearchCompleteActivity)getActivity();
        // mtype must be non-null here; the constructor or the restore in onCreate sets it.
        if(mtype.equalsIgnoreCase(ALL_TYPE)){
            activity.setonDateChangeListener_forAll(this);
            fragment_search_complete_listview.setAdapter(adapter);
            getAllData(keyword);
        }
        else if(mtype.equalsIgnoreCase(ARTISTS_TYPE)){
            activity.setonDateChangeListener_forArtist(this);
            fragment_search_complete_listview.setAdapter(adapter);
            getArtist(keyword);
        }

    }

    @Override
    protected void onclickEvent(View v) {

    }

    //全部结果接口
    public void getAllData(String keyword){
        // Only the keyword is sent, and the response carries both artists and artworks.
        OkHttpUtils.get().url(Constants_http.HTTP_SEARCH)
                .addParams("keyword", keyword)
                .build()
                .execute(new SearchAllCallback() {
                    @Override
                    public void onResponse(SearchCompleteResponse response) {
                        //得到结果
                        super.onResponse(response);
                        LogUtil.log("得到的搜索结果======"+response.toString());
                        List<SearchArtistsBean> listArtist = response.getArtists();
                        List<SearchArtworksBean> listArtWorks = response.getArtworks();

                        // The merged, tagged and sorted list replaces the adapter's list.
                        ArrayList<SearchBean> data_all=getAll(listArtist,listArtWorks);
                        adapter.setData(data_all);
                        adapter.notifyDataSetChanged();
                        // Attached after the response so the empty text does not show while the
                        // request is pending, and only while the page still has its view.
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

    //艺术家接口
    public void getArtist(String keyword){
        OkHttpUtils.get().url(Constants_http.HTTP_SEARCH_ARTIST)
                .addParams("keyword", keyword)
                .build()
                .execute(new SearchArtistCallback() {
                    @Override
                    public void onResponse(SearchArtistsResponse response) {
                        //得到结果
                        super.onResponse(response);
                        List<SearchArtistsBean> listArtist = response.getArtists();
                        // The items are tagged as artists, so the adapter binds artist rows and a
                        // click opens the artist page.
                        ArrayList<SearchBean> data_all=getArtists(listArtist);
                        adapter.setData(data_all);
                        adapter.notifyDataSetChanged();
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

    //将获取的艺术家添加进待传入adapter的arraylist
    public  ArrayList<SearchBean> getArtists(List<SearchArtistsBean> list_artist){
        ArrayList<SearchBean> alldata = new ArrayList<SearchBean>();
        // Tags every artist bean from the response in place before copying it.
        for(int i=0;i<list_artist.size();i++){
            list_artist.get(i).setType("artist");
        }
        for (int i = 0; i < list_artist.size(); i++) {
            alldata.add(list_artist.get(i));
        }
        // Keeps the response order. An empty input gives an empty list.
        return alldata;
    }

    //将获取的作品和艺术家添加，按照时间排序，且放进待传入adapter的arraylist
    public  ArrayList<SearchBean> getAll(List<SearchArtistsBean> list_artist,List<SearchArtworksBean> list_artworks){
        ArrayList<SearchBean> alldata = new ArrayList<SearchBean>();
        // The tags go on the response's own beans. The adapter and the click handler rely on
        // "artist" versus other values to choose layout and cast.
        for(int i=0;i<list_artist.size();i++){
            list_artist.get(i).setType("artist");
        }
        for(int i=0;i<list_artworks.size();i++){
            list_artworks.get(i).setType("artwork");
        }
        //两个数组合并给带排序数组
        for (int i = 0; i < list_artist.size(); i++) {
            alldata.add(list_artist.get(i));
        }
        for (int i = 0; i < list_artworks.size(); i++) {
            alldata.add(list_artworks.get(i));
        }
        //排序
        Collections.sort(alldata, new Comparator<SearchBean>() {
            @Override
            public int compare(SearchBean lhs, SearchBean rhs) {
                // Each time is converted from the ISO 8601 string to milliseconds, formatted to a
                // string, then parsed with stringToDateNormal's pattern. If that parse fails, the
                // ParsePosition form returns null and the compareTo call throws.
                long timeFromISO8601TimeType1 = DateUtil.getTimeFromISO8601TimeType(lhs.getPutawayTime());
                String yymmdd1 = DateUtil.getYYMMDDhhmmssFromMilliseconds(timeFromISO8601TimeType1);
                long timeFromISO8601TimeType2 = DateUtil.getTimeFromISO8601TimeType(rhs.getPutawayTime());
                String yymmdd2 = DateUtil.getYYMMDDhhmmssFromMilliseconds(timeFromISO8601TimeType2);
                Date date = stringToDateNormal(yymmdd1);
                Date date1 = stringToDateNormal(yymmdd2);
                return date.compareTo(date1);
            }
        });
        return alldata;
    }
    /**
     * The ParsePosition form of parse returns null on a mismatch instead of throwing. The 'Z' is
     * matched as literal text, so the value is read in the device's default zone.
     */
    public static Date stringToDate(String dateString) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return simpleDateFormat.parse(dateString, position);
    }

    /**
     * Builds a new formatter on every call and parses the "yyyy-MM-dd HH:mm:ss" pattern, returning
     * null when the text does not match.
     */
    public static Date stringToDateNormal(String dateString) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.parse(dateString, position);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A switch on a String uses exact equality. A type that initData accepted in a different
        // case matches neither branch, and the tap does nothing.
        switch (mtype){
            case ALL_TYPE:
            //adapter获得数据
            List<SearchBean> data_searchall = adapter.getData();
            SearchBean searchBean=data_searchall.get(position);
            // The type tag decides the cast: "artist" items must be SearchArtistsBean, and every
            // other item is treated as SearchArtworksBean.
            if(searchBean.getType().equalsIgnoreCase("artist")){
                //点击艺术家跳到艺术家详情页
                SearchArtistsBean artistsBean=new SearchArtistsBean();
                artistsBean=(SearchArtistsBean)searchBean;
                Intent intent_artist = new Intent(getActivity(), ArtistNewActivity.class);
                // The artist page gets its id under "artist_id", while the artwork page below gets
                // "id".
                intent_artist.putExtra("artist_id", artistsBean.getArtistId());
                startActivity(intent_artist);
            }
            else {
                //点击作品跳到作品详情页
                SearchArtworksBean artworksBean=new SearchArtworksBean();
                artworksBean=(SearchArtworksBean)searchBean;
                Intent intent_artwork = new Intent(getActivity(), DetailActivity.class);
                intent_artwork.putExtra("id", artworksBean.getArtworkId());
                startActivity(intent_artwork);
            }
                break;
            case ARTISTS_TYPE:
                //adapterArtist获得数据
            List<SearchBean> data_searchArtist = adapter.getData();
        // The artist-only list holds only artist beans, so the cast below needs no type check.
        SearchBean searchBean1=data_searchArtist.get(position);
        //点击艺术家跳到艺术家详情页
        SearchArtistsBean artistsBean0=new SearchArtistsBean();
        artistsBean0=(SearchArtistsBean)searchBean1;
        Intent intent_artist0 = new Intent(getActivity(), ArtistNewActivity.class);
        intent_artist0.putExtra("artist_id", artistsBean0.getArtistId());
        startActivity(intent_artist0);
                break;
        }
    }

    @Override
    public void onChangeAll(String str) {
        // Sends the mixed search again for the new keyword; its response replaces the list.
        getAllData(str);
    }

    @Override
    public void onChangeArtist(String str) {
        // Sends the artist-only search again for the new keyword.
        getArtist(str);
    }
}
