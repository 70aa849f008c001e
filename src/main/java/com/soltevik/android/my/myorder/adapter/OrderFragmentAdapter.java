/*
 * Serves a ViewPager from a fragment list kept by reference, with one page per entry and no page
 * titles.
 */
package com.soltevik.android.my.myorder.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The order list's pages: all, underway, complete and cancelled orders.
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the list's size, so the pages shown are whatever list was passed in.
        return mFragments.size();
    }
}
