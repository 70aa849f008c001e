/*
 * Hosts a tab strip above a view pager whose pages are built from the application-wide main menu
 * list. initView inflates the layout and binds the views, and initData uses every bound view, so
 * initView must run first. initData makes one title and one page fragment per menu entry, then
 * wires up the pager, the tabs and a search card that is visible only on the first page. A more
 * button opens a popup, built once on first use, with scan and notification actions. onDestroyView
 * releases the view bindings.
 */
package com.soltevik.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.fragment.find.WebFragment;
import com.soltevik.android.login.bean.MainMenuBean;
import com.soltevik.android.notifications.NotificationActivity;
import com.soltevik.android.search.SearchActivity;
import com.soltevik.android.ui.fragment.find.CullingFragment;
import com.soltevik.android.ui.fragment.find.PopWinShare;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.view.MyViewPager;
import com.soltevik.android.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {

    @BindView(R.id.y_fragment_find_tl)
    TabLayout y_fragment_find_tl;
    @BindView(R.id.y_fragment_find_vp)
    MyViewPager y_fragment_find_vp;
    @BindView(R.id.y_fragment_find_more)
    ImageView y_fragment_find_more;
    @BindView(R.id.y_fragment_find_culling_cv)
    CardView y_fragment_find_culling_cv;
    // tabLayout标题集合
    private List<String> tabIndicators;
    // viewpager条目集合
    private List<Fragment> tabFragments;
    // viewpager的适配器
    private ContentPagerAdapter contentAdapter;
    public OnpopClickListener OnClickLintener;
    /**
     * Created on the first click of the more button and reused afterwards, so the popup and its
     * click listener are built only once.
     */
    public PopWinShare popWinShare;
    /**
     * Holds the binding returned in initView; onDestroyView unbinds it so the bound view fields
     * are cleared when the view goes away.
     */
    private Unbinder unbinder;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with no parent, so layout params from a container are not applied to the root.
        View view = inflater.inflate(R.layout.yw_fragment_find, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The menu list comes from the application singleton. It and every entry's URL must be
        // non-null, because size() and contains are called on them directly.
        List<MainMenuBean> mainMenuList = SoftApplication.softApplication.getMainMenuList();
        tabIndicators = new ArrayList<>();
        tabFragments = new ArrayList<>();

        for (int i = 0; i < mainMenuList.size(); i++) {
            tabIndicators.add(mainMenuList.get(i).getName());
            // A URL containing "http" gets a WebFragment built with that URL. Any other URL
            // gets a CullingFragment. Both lists grow together, so the title at index i names the
            // fragment at i.
            if (mainMenuList.get(i).getUrl().contains("http")) {
                WebFragment artistsFragment = new WebFragment(mainMenuList.get(i).getUrl());
                tabFragments.add(artistsFragment);
            } else {
                CullingFragment cullingFragment = new CullingFragment();
                tabFragments.add(cullingFragment);
            }
        }

        // Pages are owned by this fragment's child fragment manager. The off-screen
        // limit of 6 below keeps up to six pages on each side of the current one alive.
        contentAdapter = new ContentPagerAdapter(getChildFragmentManager());
        // viewpager加载adapter
        y_fragment_find_vp.setOffscreenPageLimit(6);
        y_fragment_find_vp.setAdapter(contentAdapter);
        // setPagingEnabled is MyViewPager's own switch, called here with false; tab taps still
        // change pages through setupWithViewPager below.
        y_fragment_find_vp.setPagingEnabled(false);
        // 设置TabLayout的模式
        y_fragment_find_tl.setTabMode(TabLayout.MODE_SCROLLABLE);

        y_fragment_find_tl.setSelectedTabIndicatorHeight(DensityUtil.dip2px(getActivity(), 3));
        // The first color is for unselected tab text and the second for the selected tab.
        y_fragment_find_tl.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.acolor_c5), ContextCompat.getColor(getActivity(), R.color.black));
        y_fragment_find_tl.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.black));
        // Elevation is given in pixels here, unlike the dp-converted indicator height above.
        ViewCompat.setElevation(y_fragment_find_tl, 10);

        // Tab titles come from the adapter's getPageTitle, so tabIndicators supplies both the
        // number of tabs and their labels.
        y_fragment_find_tl.setupWithViewPager(y_fragment_find_vp);
        // Page 0 is current at start, which matches the listener below that shows the search card
        // only on page 0.
        y_fragment_find_culling_cv.setVisibility(View.VISIBLE);
        y_fragment_find_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting tab 2 hides the card, and going back to tab 0 shows it
                // again.
                if (position == 0) {
                    y_fragment_find_culling_cv.setVisibility(View.VISIBLE);
                } else {
                    y_fragment_find_culling_cv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.y_fragment_find_culling_cv)
    public void onSearchClick() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onclickEvent(View view) {

    }

    /**
     * 内容页适配器
     *
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a fragment built in initData instead of making a new one.
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count uses the title list, which stays the same length as tabFragments because
            // initData adds to both on each pass.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if initView never ran, so the check avoids a NullPointerException;
        // unbinding sets the bound fields back to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.y_fragment_find_more)
    public void onViewClicked() {
        // The popup is built only on the first click; later clicks skip this block and show the
        // same window again.
        if (popWinShare == null) {
            //自定义的单击事件
            OnpopClickListener paramOnClickListener = new OnpopClickListener();
            popWinShare = new PopWinShare(getActivity(),paramOnClickListener, DensityUtil.dip2px(getActivity(),116), DensityUtil.dip2px(getActivity(),97));
            popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus dismisses the popup, which relies on the window being made
                    // focusable just below.
                    if (hasFocus == false) {
                        popWinShare.dismiss();
                    }
                }
            });
        }
        //设置弹出窗体可获取焦点
        popWinShare.setFocusable(true);
        //显示窗口
        popWinShare.showAsDropDown(y_fragment_find_more,DensityUtil.dip2px(getActivity(),116), DensityUtil.dip2px(getActivity(),10)); //设置layout在PopupWindow中显示的位置
        // update applies the focusable setting to the window that is already showing.
        popWinShare.update();
    }

    class OnpopClickListener implements View.OnClickListener  {
        @Override
        public void onClick(View v) {
            // Only the scan and message rows act: each starts its activity and then closes the
            // popup. Any other id is ignored and the popup stays open.
            switch (v.getId()){
                case R.id.y_find_pop_rl_scan:
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivity(intent);
                    popWinShare.dismiss();
                    break;
                case R.id.y_find_pop_rl_message:
                    Intent intent_nf = new Intent(getActivity(), NotificationActivity.class);
                    startActivity(intent_nf);
                    popWinShare.dismiss();
                    break;
                default: break;
            }
        }
    }
}
