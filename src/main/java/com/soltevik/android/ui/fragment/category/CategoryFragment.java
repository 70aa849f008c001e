/*
 * Builds a three-page category screen: a tab strip tied to a pager whose pages are one native
 * fragment and two web pages. initData fills the title and fragment lists in matching order, wraps
 * them in an adapter on the child fragment manager, links the tabs to the pager and registers a
 * broadcast receiver. onViewCreated reshapes the tab views through reflection, and onDestroyView
 * unregisters the receiver. The receiver moves the pager to a page named in the extras of a banner
 * broadcast. mTabLayout and mCategoryViewPage are only usable once initView has bound the inflated
 * layout.
 */
package com.soltevik.android.ui.fragment.category;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.fragment.find.WebFragment;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.view.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {
    public static final String TAG = CategoryFragment.class.getSimpleName();

    /**
     * mFragments and mTitles are parallel lists: index i in both describes the same page. The
     * adapter keeps references to these same lists, not copies.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mTitles;
    @BindView(R.id.tab_fragment_category)
    TabLayout mTabLayout;
    @BindView(R.id.view_page_category)
    MyViewPager mCategoryViewPage;

    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }
    /*
         *接受轮播图的广播，使viewpage选择不同的fragment
         */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the single action registered in registerBoradcastReceiver is handled.
            // Comparisons ignore case. For example, name "intent_banner_first" with item "second"
            // selects page 1, and any other item selects page 0. Any other name leaves the page
            // unchanged. Each break inside the if leaves the whole switch.
            String action = intent.getAction();
            switch (action) {
                case "com.soltevik.android.bannerto.gouyishu":
                    if (intent.getExtras().getString("name")
                            .equalsIgnoreCase("intent_banner_first")) {
                        if (intent.getExtras().getString("item")
                                .equalsIgnoreCase("first")) {
                            mCategoryViewPage.setCurrentItem(0);
                            break;
                        } else if (intent.getExtras().getString("item")
                                .equalsIgnoreCase("second")) {
                            mCategoryViewPage.setCurrentItem(1);
                            break;
                        } else if (intent.getExtras().getString("item")
                                .equalsIgnoreCase("third")) {
                            mCategoryViewPage.setCurrentItem(2);
                            break;
                        } else {
                            mCategoryViewPage.setCurrentItem(0);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Reads TabLayout's private mTabStrip field by reflection and gives every tab view a fixed
     * 64dp width plus the given left and right margins. If the field is not declared on the
     * runtime class, it prints the trace and returns without changing anything.
     */
    private void setTabLayoutIndicatorWith(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> mmTabLayout = tabLayout.getClass();
        Field mmTabStrip = null;
        try {
            // getDeclaredField searches only the exact runtime class of tabLayout, not its
            // superclasses.
            mmTabStrip = mmTabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        mmTabStrip.setAccessible(true);
        LinearLayout ll = null;
        try {
            ll = (LinearLayout) mmTabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The dp values are multiplied by the system display density and truncated. For example,
        // 25dp at density 2.75 gives 68px.
        int left = (int) (Resources.getSystem().getDisplayMetrics().density * leftDip);
        int right = (int) (Resources.getSystem().getDisplayMetrics().density * rightDip);
        for (int i = 0; i < ll.getChildCount(); i++) {
            View tabView = ll.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            // The weight of 1 on a zero width would share the row's space, but the width is then
            // overwritten with 64dp, so each tab gets that fixed size.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.width = DensityUtil.dip2px(getActivity(), 64.0F);
            lp.leftMargin = left;
            lp.rightMargin = right;
            tabView.setLayoutParams(lp);
            tabView.invalidate();
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies a 25dp margin on both sides of every tab.
        setTabLayoutIndicatorWith(mTabLayout, 25, 25);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //实例化tab和fragment标题
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        initFragments();
        // Pages are hosted by this fragment's child FragmentManager.
        CategoryViewPageAdapter adapter = new CategoryViewPageAdapter(getChildFragmentManager(), mTitles, mFragments);
        //预加载角标
        mCategoryViewPage.setOffscreenPageLimit(3);
        mCategoryViewPage.setAdapter(adapter);
        mCategoryViewPage.setPagingEnabled(false);
        // Creates one tab per adapter page, titled through getPageTitle.
        mTabLayout.setupWithViewPager(mCategoryViewPage);
        registerBoradcastReceiver();
    }

    @Override
    protected void onclickEvent(View view) {

    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        // IntentFilter matches actions exactly, so this string must be identical to the case label
        // in onReceive for broadcasts to arrive.
        myIntentFilter.addAction("com.soltevik.android.bannerto.gouyishu");
        //注册广播
        BaseActivity.registerInAppReceiver(getActivity(), mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration made in initData, so the receiver does not outlive this
        // view.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Fragments and titles must be added in the same order and number. Here page 0 is native and
     * pages 1 and 2 load web addresses.
     */
    public void initFragments() {
        OriginalArtFragment testFragment = OriginalArtFragment.newInstance();
        mFragments.add(testFragment);
        WebFragment artistsFragment = new WebFragment("https://www.artsite.example/makeart");
        mFragments.add(artistsFragment);
        WebFragment artistsFragment1 = new WebFragment("https://www.artsite.example/artists/app");
        mFragments.add(artistsFragment1);
        mTitles.add("原创艺术");
        mTitles.add("造艺");
        mTitles.add("艺术家");
    }

    /**
     * Serves pages and titles by position from the shared lists, so adding to those lists changes
     * what the pager shows.
     */
    public class CategoryViewPageAdapter extends FragmentStatePagerAdapter {

        //适配器内声明变量
        private List<Fragment> mFragments;
        private List<String> mTitleList;

        //适配器的构造方法，实现对声明变量的赋值
        public CategoryViewPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            mTitleList = titles;
            mFragments = fragments;
        }

        /**
         * 设置TableLayout的标题
         *
         * @param position
         * @return 标题列表
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

        //得到集合的长度
        @Override
        public int getCount() {
            // The count comes from the fragment list, so the title list needs at least as many
            // entries or getPageTitle will fail.
            return mFragments.size();
        }

        //加载数据
        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }
}
