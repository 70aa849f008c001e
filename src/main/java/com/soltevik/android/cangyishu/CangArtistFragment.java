/*
 * Shows every artist from the received groups as one sorted list with a letter side bar, and
 * reports the tapped artist to a listener. initData flattens the List<CangArtistBean> passed under
 * the "CangArtistFragment" argument into User rows, sorts them and hands them to SortAdapter. The
 * side-bar callback scrolls to the first row whose first letter matches. onItemClick toggles a
 * single selection, which it keeps both in mPostion and in the adapter.
 */
package com.soltevik.android.cangyishu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltevik.android.R;
import com.soltevik.android.cangyishu.sidebar.SideBar;
import com.soltevik.android.cangyishu.sidebar.SortAdapter;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CangArtistFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public ListView fragment_cang_artists_list;
    public SideBar fragment_cang_artists_sidrbar;
    public static final String TAG="CangArtistFragment";
    public List<CangArtistBean> artist_body;


    @Override
    public View initView(LayoutInflater inflater) {
        View root_view=inflater.inflate(R.layout.fragment_cang_artist,null);
        fragment_cang_artists_list = (ListView) root_view.findViewById(R.id.fragment_cang_artists_list);
        fragment_cang_artists_sidrbar = (SideBar) root_view.findViewById(R.id.fragment_cang_artists_sidrbar);
        fragment_cang_artists_sidrbar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scans in sorted order, so the first match is the top of that letter's block; a
                // letter with no rows leaves the list where it is.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i)
                            .getFirstLetter())) {
                        fragment_cang_artists_list.setSelection(i); // 选择到首字母出现的位置
                        return;
                    }
                }
            }
        });

        return root_view;
    }
    public SortAdapter adapter;
    /**
     * Rows shown by the adapter; click positions index straight into this list.
     */
    private ArrayList<User> list;
    @Override
    public void initData(Bundle savedInstanceState) {

        artist_body = (List<CangArtistBean>)getArguments().getSerializable("CangArtistFragment");
        LogUtil.log("==========收到的数据======="+artist_body.toString());
        list = new ArrayList<User>();
        for(int i=0;i<artist_body.size();i++) {

            // Every artist of every group is added, so an artist listed in two groups gets two
            // rows; names from the group "热门" get a leading space before sorting.
            if(artist_body.get(i).getGroup().equalsIgnoreCase("热门")){

                for(int j=0;j<artist_body.get(i).getArtists().size();j++) {
                    String s_name = artist_body.get(i).getArtists().get(j).getName();
                    String s_url = artist_body.get(i).getArtists().get(j).getHeadImgUrl();
                    list.add(new User(" " + s_name, s_url));
                }
            }else{
                for(int j=0;j<artist_body.get(i).getArtists().size();j++) {
                    String s_name = artist_body.get(i).getArtists().get(j).getName();
                    String s_url = artist_body.get(i).getArtists().get(j).getHeadImgUrl();
                    list.add(new User(s_name, s_url));
                }

            }


        }

        // Order comes from User's natural ordering, which the side-bar scan relies on.
        Collections.sort(list);
        adapter = new SortAdapter(getActivity(), list);
        fragment_cang_artists_list.setAdapter(adapter);
        fragment_cang_artists_list.setOnItemClickListener(this);
    }

    @Override
    protected void onclickEvent(View view) {

    }


    public OnArtistsChoosedListener listener;
    /**
     * Position of the selected row, -1 when none is selected.
     */
    public int mPostion = -1;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(listener!=null){
            // Tapping the selected row again clears the selection and sends -1 with an empty name;
            // any other row becomes the selection. For example, taps on rows 4 then 4 send (4,
            // name) then (-1, "").
            if(mPostion== position){
                mPostion = -1;
                adapter.setCurrentPosition(-1);
                listener.onArtistChoosedListener(-1,"");
                return;
            }else{
                adapter.setCurrentPosition(position);
                mPostion = position;
                listener.onArtistChoosedListener(mPostion,list.get(position).getName());
                return;
            }

        }
    }

    public interface OnArtistsChoosedListener{
        public void onArtistChoosedListener(int position,String name);
    }
    public void setOnArtistsChoosedListener(OnArtistsChoosedListener l){
        this.listener=l;
    }


}
