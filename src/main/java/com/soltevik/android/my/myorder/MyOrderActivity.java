/*
 * Shows the user's orders as four swipeable pages, with a row of four text tabs above them that
 * stays in step with the page shown. The fragment list is filled first, then initView wraps it in
 * an adapter for the ViewPager and wires up the tabs and the back button. A tab click jumps the
 * pager to its page, and a swipe reports the new page through onPageSelected. Both paths end in
 * setItemTitle, which highlights one tab. Page index, tab and fragment must stay in the same 0 to
 * 3 order everywhere.
 */
package com.soltevik.android.my.myorder;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.my.myorder.adapter.OrderFragmentAdapter;
import com.soltevik.android.my.myorder.fragment.AllOrderForCancelFragment;
import com.soltevik.android.my.myorder.fragment.AllOrderForCompleteFragment;
import com.soltevik.android.my.myorder.fragment.AllOrderForUnderFragment;
import com.soltevik.android.my.myorder.fragment.AllOrderFragment;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {

    /**
     * Pages in display order; an entry's index is the pager position its tab switches to.
     */
    private List<Fragment> mFragmentList;

    // 头部返回按钮
    public ImageView header_iv_back;
    // 头部标题
    public TextViewForPingFang header_tv_title;

    // 全部订单
    public TextViewForPingFang activity_myorder_tv_all_order;
    // 进行订单
    public TextViewForPingFang activity_myorder_tv_underway_order;
    // 已完成订单
    public TextViewForPingFang activity_myorder_tv_complete_order;
    // 已取消订单
    public TextViewForPingFang activity_myorder_tv_cancel_order;

    /**
     * 订单分页
     */
    public ViewPager activity_myorder_viewpager;

    /**
     * Creating the list here means it already exists when dealLogicBeforeInitView adds to it.
     */
    public MyOrderActivity() {

        mFragmentList = new ArrayList<>();
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_myorder);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The order of these adds fixes the page indices: 0 all, 1 processing, 2 completed, 3
        // cancelled, matching the tab ids in onClickEvent and the branches of setItemTitle.
        mFragmentList.add(new AllOrderFragment("Total"));
        mFragmentList.add(new AllOrderForUnderFragment("Processing"));
        mFragmentList.add(new AllOrderForCompleteFragment("Completed"));
        mFragmentList.add(new AllOrderForCancelFragment("Cancelled"));
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_myorder_tv_all_order = (TextViewForPingFang) findViewById(R.id.activity_myorder_tv_all_order);
        activity_myorder_tv_underway_order = (TextViewForPingFang) findViewById(R.id.activity_myorder_tv_underway_order);
        activity_myorder_tv_complete_order = (TextViewForPingFang) findViewById(R.id.activity_myorder_tv_complete_order);
        activity_myorder_tv_cancel_order = (TextViewForPingFang) findViewById(R.id.activity_myorder_tv_cancel_order);
        activity_myorder_viewpager = (ViewPager) findViewById(R.id.activity_myorder_viewpager);

        activity_myorder_tv_all_order.setOnClickListener(this);
        activity_myorder_tv_underway_order.setOnClickListener(this);
        activity_myorder_tv_complete_order.setOnClickListener(this);
        activity_myorder_tv_cancel_order.setOnClickListener(this);

        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_tv_title.setText("\u6211\u7684\u8ba2\u5355");

        // The adapter is built from mFragmentList, so the four pages must already be in the list
        // here or the pager shows none.
        OrderFragmentAdapter adapter = new OrderFragmentAdapter(
                getSupportFragmentManager(), mFragmentList);
        activity_myorder_viewpager.setAdapter(adapter);
        // A limit of 4 covers every other page from any position, so all four fragments stay alive
        // and keep their state while the user switches tabs.
        activity_myorder_viewpager.setOffscreenPageLimit(4);
        activity_myorder_viewpager.setCurrentItem(0); // 设置ViewPager当前页为第一个
        // The listener is added after the initial page is set, so that first setCurrentItem does
        // not call setItemTitle.
        activity_myorder_viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Passes a fixed screen name string to the analytics helper once the views exist.
        GoogleManager
                .setScreenName("\u6211\u7684\u8ba2\u5355\u9875_Android");
    }

    // 点击事件响应
    @Override
    public void onClickEvent(View v) {
        // Handles the back button and the four tabs that initView registered; any other id matches
        // no case and is ignored.
        switch (v.getId()) {
        case R.id.header_iv_back:
            finish();
            break;
        case R.id.activity_myorder_tv_all_order:
            // Passing false jumps straight to the page without the scroll animation. setItemTitle
            // is still called directly, because clicking the tab already shown selects no new
            // page, so onPageSelected would not fire.
            activity_myorder_viewpager.setCurrentItem(0, false);
            setItemTitle(0);
            break;
        case R.id.activity_myorder_tv_underway_order:
            activity_myorder_viewpager.setCurrentItem(1, false);
            setItemTitle(1);
            break;
        case R.id.activity_myorder_tv_complete_order:
            activity_myorder_viewpager.setCurrentItem(2, false);
            setItemTitle(2);
            break;
        case R.id.activity_myorder_tv_cancel_order:
            activity_myorder_viewpager.setCurrentItem(3, false);
            setItemTitle(3);
            break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires when a swipe or a setCurrentItem call lands on a different page, so the
        // highlighted tab follows the page the user dragged to.
        setItemTitle(position);
    }

    /**
     * 高亮当前选中的标签，其余标签恢复默认颜色
     *
     * @param position
     *            选中的页码
     */
    public void setItemTitle(int position) {
        // Each branch gives exactly one tab acolor_c2 and the other three acolor_c5, so an earlier
        // highlight is always cleared.
        if (position == 0) {
            activity_myorder_tv_all_order.setTextColor(getResources().getColor(
                    R.color.acolor_c2));
            activity_myorder_tv_underway_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
            activity_myorder_tv_complete_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
            activity_myorder_tv_cancel_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
        } else if (position == 1) {
            activity_myorder_tv_all_order.setTextColor(getResources().getColor(
                    R.color.acolor_c5));
            activity_myorder_tv_underway_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c2));
            activity_myorder_tv_complete_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
            activity_myorder_tv_cancel_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
        } else if (position == 2) {
            activity_myorder_tv_all_order.setTextColor(getResources().getColor(
                    R.color.acolor_c5));
            activity_myorder_tv_underway_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
            activity_myorder_tv_complete_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c2));
            activity_myorder_tv_cancel_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
        } else {
            // Any position other than 0, 1 or 2 ends up here, so 3, and also an out-of-range value
            // such as -1 or 7, highlights the cancelled tab.
            activity_myorder_tv_all_order.setTextColor(getResources().getColor(
                    R.color.acolor_c5));
            activity_myorder_tv_underway_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
            activity_myorder_tv_complete_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c5));
            activity_myorder_tv_cancel_order.setTextColor(getResources()
                    .getColor(R.color.acolor_c2));
        }
    }

}
