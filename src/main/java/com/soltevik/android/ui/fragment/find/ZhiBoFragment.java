/*
 * Fragment that only inflates its layout and binds it with ButterKnife; its click and data hooks
 * do nothing.
 */
package com.soltevik.android.ui.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.framework.fragment.BaseFragment;

public class ZhiBoFragment extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.yw_fragment_find_zhibo, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onclickEvent(View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
