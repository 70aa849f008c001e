/*
 * Shows the user's collection as three fixed tabs in a ViewPager linked to a TabLayout:
 * CangPinFragment, LovedFragment and HistoryFragment, with titles from the tab_titles string
 * array. onCreate builds everything in one pass and opens the page whose index arrives in the
 * "position" extra. The header bar is bound through ButterKnife. Its back button closes the
 * activity, and its right button starts NewComposeActivity with type "collect".
 */
package com.soltevik.android.my.collect;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.wall.newwall.NewComposeActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife, so it stays null
     * until onCreate runs.
     */
    TabLayout activity_collect_tablayout;

    ViewPager activity_collect_viewpager;

    private MyViewPagerAdapter mViewPagerAdapter;
    private String[] mTitles;
    private List<Fragment> mFragments;
    @BindView(R.id.header_iv_back)
    ImageView header_iv_back;
    public List<Fragment> fragments;
    @BindView(R.id.header_iv_right)
    ImageView header_iv_right;
    @BindView(R.id.header_tv_title)
    TextViewForPingFang header_tv_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Must run after setContentView and before any header view is touched, because the
        // @BindView fields stay null until this call.
        ButterKnife.bind(CollectActivity.this);
        // Index of the tab to open, or 0 when the caller passes none. It follows the add order
        // below: 0 is CangPinFragment, 1 LovedFragment, 2 HistoryFragment.
        int position = getIntent().getIntExtra("position",0);
        activity_collect_tablayout = (TabLayout) findViewById(R.id.activity_collect_tablayout);
        activity_collect_viewpager = (ViewPager) findViewById(R.id.activity_collect_viewpager);

        mTitles = getResources().getStringArray(R.array.tab_titles);

        header_tv_title.setText("我的珍藏");
        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_right.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_iv_right.setOnClickListener(this);
        header_iv_right.setBackgroundResource(R.drawable.soltevik_to_wall);

        mFragments = new ArrayList<>();
        mFragments.add(new CangPinFragment());
        mFragments.add(new LovedFragment());
        mFragments.add(new HistoryFragment());
        mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        activity_collect_viewpager.setAdapter(mViewPagerAdapter);
        // A limit of 5 is more than the three pages, so once a fragment is created it stays
        // attached and is not rebuilt when swiping between tabs.
        activity_collect_viewpager.setOffscreenPageLimit(5);
        activity_collect_viewpager.addOnPageChangeListener(this);
        activity_collect_tablayout.setTabMode(TabLayout.MODE_FIXED);
        activity_collect_tablayout.setupWithViewPager(activity_collect_viewpager);
        activity_collect_tablayout.setTabsFromPagerAdapter(mViewPagerAdapter);
        // Called after the tab strip is linked to the pager, so the tab strip also shows the
        // requested page as selected.
        activity_collect_viewpager.setCurrentItem(position);

        GoogleManager.setScreenName("我的珍藏页_Android");

    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the back and right header views register this listener.
        switch (v.getId()){
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.header_iv_right:
                Intent intent = new Intent(CollectActivity.this,NewComposeActivity.class);
                intent.putExtra("type","collect");
                startActivity(intent);
                break;
        }
    }
}
