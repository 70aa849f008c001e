/*
 * Filter screen with a category list on the left and a value panel on the right; it builds a map
 * of query parameters and returns it to the caller. After the views are bound, two GET requests
 * fetch the filter categories and the artist groups. Their callbacks store the data and post a
 * message to mHandler, which fills the left list and seeds params, or shows the artist panel. Row
 * 0 of the left list is the artist panel, and row i>0 stands for body.get(i-1). The child
 * fragments call back here to update params and position_list. The enter button adds the keyword
 * and finishes with result 1001 and params as the "params" extra.
 */
package com.soltevik.android.cangyishu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CangFilterActivity extends BaseActivity implements AdapterView.OnItemClickListener, CangArtFragment.OnParamsChoosedListener, CangArtistFragment.OnArtistsChoosedListener {
    public ImageView header_iv_back;
    public TextView header_tv_title, header_tv_right;
    public EditText activity_cang_et_search;
    public TextView activity_cang_tv_enter;
    public ListView activity_cang_lv_type;
    public FrameLayout activity_cang_fl_fragment;



    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_cang_filter);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Created here so the list exists by the time child callbacks or the reset button use it.
        position_list=new ArrayList<String>();

    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextView) findViewById(R.id.header_tv_title);
        header_tv_right = (TextView) findViewById(R.id.header_tv_right);
        activity_cang_et_search = (EditText) findViewById(R.id.activity_cang_et_search);
        activity_cang_tv_enter = (TextView) findViewById(R.id.activity_cang_tv_enter);
        activity_cang_lv_type = (ListView) findViewById(R.id.activity_cang_lv_type);
        activity_cang_fl_fragment = (FrameLayout) findViewById(R.id.activity_cang_fl_fragment);
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_right.setVisibility(View.VISIBLE);

        header_iv_back.setOnClickListener(this);
        header_tv_right.setOnClickListener(this);
        activity_cang_tv_enter.setOnClickListener(this);

        header_tv_title.setText("筛选");
        header_tv_right.setText("重置");



        // Left list adapter; it gets the display names once the category reply arrives.
        adapter = new CangArtListAdapter(this);
        activity_cang_lv_type.setAdapter(adapter);
        activity_cang_lv_type.setOnItemClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName("藏艺术筛选页_Android");
        // The two replies are handled independently, so the left list and the artist panel can
        // appear in either order.
        getListData();
        getArtistsListData();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.header_tv_right: //重置
                // Nothing to reset until the left list has been built and the category data has
                // arrived.
                if(displaynames==null||body==null){
                    break;
                }
                // Clears each seeded key, where index 0 is "artistname" and index i is
                // body.get(i-1)'s name; a key absent from params stays absent.
                for(int i=0;i<displaynames.size();i++){
                    if(i==0){
                        if(params.containsKey("artistname")){
                            params.remove("artistname");
                            params.put("artistname","");
                        }

                    }else{
                        if(params.containsKey(body.get(i-1).getName())){
                            params.remove(body.get(i-1).getName());
                            params.put(body.get(i-1).getName(),"");
                        }

                    }
                }
                params.remove("keyword");
                params.put("keyword","");

                // Row 0 is selected again, and no row stays marked as holding a choice.
                current_position=0;
                position_list.clear();
                adapter.setChoosedItem(position_list);

                // Chosen flags live on the shared param objects, so they are cleared for every
                // category; otherwise a later CangArtFragment would show old choices.
                for(int i=0;i<body.size();i++){
                    for(int j=0;j<body.get(i).getParams().size();j++){
                        (body.get(i)).getParams().get(j).setChoosed(false);
                    }
                }

                adapter.setData(displaynames);
                adapter.setSelectionPosition(0);
                // A new artist fragment starts with mPostion at -1, which drops any artist
                // highlight.
                artistFragment = new CangArtistFragment();
                artistFragment.setOnArtistsChoosedListener(this);
                FragmentManager fmm =getSupportFragmentManager();
                FragmentTransaction ftt=fmm.beginTransaction();
                ftt.replace(R.id.activity_cang_fl_fragment,artistFragment);
                Bundle currents_bundle=new Bundle();
                currents_bundle.putSerializable("CangArtistFragment",(Serializable) artistBody);
                artistFragment.setArguments(currents_bundle);
                ftt.commit();
                break;
            case R.id.activity_cang_tv_enter:
                // The keyword is trimmed and written beside the other seeded keys, whose values
                // are "" when nothing was chosen.
                String keyword=activity_cang_et_search.getText().toString().trim();
                params.remove("keyword");
                params.put("keyword",keyword);
                Intent data=new Intent();
                data.putExtra("params",params);
                setResult(1001,data);
                finish();
                break;
        }
    }

    public CangArtFragment myFragment;
    public CangArtistFragment artistFragment;
    /**
     * Filter categories from the first request; index i here is row i+1 of the left list.
     */
    public List<CangQueryBean> body;
    public List<CangArtistBean> artistBody;
    public List<String> displaynames;
    public CangArtListAdapter adapter;
    /**
     * Message codes for mHandler: category data ready, artist data ready.
     */
    public static final int GET_LEFT_LIST_CODE = 0;
    public static final int GET_ARTIST_LIST_CODE = 1;

    public void getListData() {
        OkHttpUtils
                .get()
                .url(Constants_http.getCollectQureyParams())
                .build()
                .execute(new CangQueryCallback() {
                    @Override
                    public void onResponse(CangQueryResponse response) {
                        super.onResponse(response);
                        // Only a successful reply replaces body and builds the left list;
                        // otherwise body and the list stay as they were.
                        if (null != response && response.Succeed) {
                            body = response.getBody();
                            mHandler.sendEmptyMessage(GET_LEFT_LIST_CODE);

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });

    }

    public void getArtistsListData() {
        OkHttpUtils
                .get()
                .url(Constants_http.getCollectArtists())
                .build()
                .execute(new CangArtistCallback() {
                    @Override
                    public void onResponse(CangArtistResponse response) {
                        super.onResponse(response);
                        // Stored before the message is sent, because the handler puts artistBody
                        // into the fragment's arguments.
                        artistBody = response.getBody();
                        mHandler.sendEmptyMessage(GET_ARTIST_LIST_CODE);

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });

    }

    /**
     * Created with the activity, so handleMessage runs on the looper of the thread that built it.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_LEFT_LIST_CODE:
                    // For example, with categories A and B, displaynames becomes ["艺术家", A's
                    // display name, B's display name]. params gets "artistname", A's name and B's
                    // name, all mapped to "".
                    displaynames = new ArrayList<String>();
                    displaynames.add("艺术家");

                    for (int i = 0; i < body.size(); i++) {
                        displaynames.add(body.get(i).getDisplayName());
                    }
                    adapter.setData(displaynames);
                    adapter.setSelectionPosition(0);

                    // These seeded keys are the only ones later choices overwrite, because the
                    // choice handlers change a key only when params already contains it.
                    for (int i = 0; i < displaynames.size(); i++) {
                        if (i == 0) {
                            params.put("artistname", "");
                        } else {
                            params.put(body.get(i - 1).getName(), "");
                        }
                    }

                    params.put("keyword","");

                    break;
                case GET_ARTIST_LIST_CODE:
                    artistFragment = new CangArtistFragment();
                    artistFragment.setOnArtistsChoosedListener(CangFilterActivity.this);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.activity_cang_fl_fragment, artistFragment);

                    Bundle currents_bundle = new Bundle();
                    currents_bundle.putSerializable("CangArtistFragment", (Serializable) artistBody);
                    artistFragment.setArguments(currents_bundle);
                    // commitAllowingStateLoss lets the change go through even if the reply lands
                    // after the activity's state was saved, where commit would throw.
                    ft.commitAllowingStateLoss();
                    break;
            }

        }

    };

    /**
     * Left row whose panel is shown. The param callback indexes body with current_position - 1, so
     * it must be at least 1 while a CangArtFragment is on screen.
     */
    public int current_position = -1;
    /**
     * Last chosen artist name, or "" after the artist is cleared.
     */
    public String choosed_name="";
    /**
     * Query parameters returned to the caller; keys are seeded with "" by mHandler and set back to
     * "" by the reset button.
     */
    public HashMap<String,Object> params=new HashMap<>();
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        current_position = position;
        if (adapter != null) {
            adapter.setSelectionPosition(position);
        }
        // Each tap builds a new fragment, so the artist panel starts with mPostion at -1 even if
        // an artist was chosen.
        if (position == 0) {
            //艺术家
            artistFragment = new CangArtistFragment();
            artistFragment.setOnArtistsChoosedListener(this);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ftt = fm.beginTransaction();
            ftt.replace(R.id.activity_cang_fl_fragment, artistFragment);
            Bundle currents_bundle = new Bundle();
            currents_bundle.putSerializable("CangArtistFragment", (Serializable) artistBody);
            artistFragment.setArguments(currents_bundle);
            ftt.commit();
        } else {
            myFragment = new CangArtFragment();
            myFragment.setOnParamsChoosedListener(this);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.activity_cang_fl_fragment, myFragment);
            Bundle current_bundle = new Bundle();
            // Left row position maps to body.get(position - 1).
            current_bundle.putSerializable("CangArtFragment", (Serializable) body.get(position - 1));
            myFragment.setArguments(current_bundle);
            ft.commit();

        }
    }

    @Override
    public void onParamsChoosedListener(int position, String name) {
        // The tapped param's chosen flag decides the branch. For example, in row 2, tapping
        // unchosen param 3 adds "2" to position_list, writes param 3's value under body.get(1)'s
        // name and marks only param 3. Tapping it again removes "2", writes "" and clears every
        // flag.
        if (position >= 0) {


            if (body.get(current_position - 1).getParams().get(position).isChoosed()) {
                //取消选择
                if (position_list.contains("" + current_position)) {
                    position_list.remove("" + current_position);
                    adapter.setChoosedItem(position_list);

                    if(params.containsKey(body.get(current_position - 1).getName())){
                        params.remove(body.get(current_position - 1).getName());
                        params.put(body.get(current_position - 1).getName(),"");
                    }
                } else {
                    position_list.add("" + current_position);
                    adapter.setChoosedItem(position_list);

                    if(params.containsKey(body.get(current_position - 1).getName())){
                        params.remove(body.get(current_position - 1).getName());
                        params.put(body.get(current_position - 1).getName(),body.get(current_position - 1).getParams().get(position).getValue());
                    }
                }

                // Flags are cleared on the shared bean, then pushed to the fragment so its list
                // redraws.
                for(int i=0;i<body.get(current_position-1).getParams().size();i++){
                    body.get(current_position-1).getParams().get(i).setChoosed(false);
                }
                //取消
                myFragment.changeAdpater(body.get(current_position - 1));
            } else {
                //选择状态
                if (position_list.contains("" + current_position)) {
                    adapter.setChoosedItem(position_list);

                    if(params.containsKey(body.get(current_position - 1).getName())){
                        params.remove(body.get(current_position - 1).getName());
                        params.put(body.get(current_position - 1).getName(),body.get(current_position - 1).getParams().get(position).getValue());
                    }
                } else {
                    position_list.add("" + current_position);
                    adapter.setChoosedItem(position_list);

                    if(params.containsKey(body.get(current_position - 1).getName())){
                        params.remove(body.get(current_position - 1).getName());
                        params.put(body.get(current_position - 1).getName(),body.get(current_position - 1).getParams().get(position).getValue());
                    }
                }


                // Only one param per category stays chosen; all the others are cleared.
                for(int i=0;i<body.get(current_position-1).getParams().size();i++){
                    if(i==position){
                        (body.get(current_position-1)).getParams().get(i).setChoosed(true);
                    }else{
                        body.get(current_position-1).getParams().get(i).setChoosed(false);
                    }
                }
                myFragment.changeAdpater(body.get(current_position - 1));
            }



        }
    }

    /**
     * Left rows that hold a choice, as strings of their index: "0" for the artist and "i" for
     * body.get(i-1). The adapter gets the whole list after each change.
     */
    public ArrayList<String>position_list;


    @Override
    public void onArtistChoosedListener(int position, String name) {
        // A position of -1 means the artist was deselected in the artist panel.
        if (position >= 0) {
            choosed_name = name;
            if(!position_list.contains("0")){
                position_list.add("0");
                adapter.setChoosedItem(position_list);
            }else{
                adapter.setChoosedItem(position_list);
            }

            if(params.containsKey("artistname")){
                params.remove("artistname");
                params.put("artistname",name);
            }




        } else {
            choosed_name = "";
            // "artistname" is reset only when row 0 was marked; with no mark there is nothing to
            // undo.
            if(position_list.contains("0")){
                position_list.remove("0");
                adapter.setChoosedItem(position_list);
                if(params.containsKey("artistname")){
                    params.remove("artistname");
                    params.put("artistname","");
                }
            }

        }
    }
}
