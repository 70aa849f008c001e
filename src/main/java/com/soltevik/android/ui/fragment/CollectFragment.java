/*
 * Fragment whose initView returns null, so it supplies no view of its own, and whose data setup
 * and click handler are empty.
 */
package com.soltevik.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.soltevik.android.framework.fragment.BaseFragment;

/**
 * 收藏页面
 */
public class CollectFragment extends BaseFragment{

    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onclickEvent(View view) {

    }

}
