/*
 * Fragment that inflates a fixed layout and stores a url given to its constructor; its click and
 * data hooks do nothing.
 */
package com.soltevik.android.ui.fragment.find;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.framework.fragment.BaseFragment;

public class WebFragment extends BaseFragment {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public String current_url;

    /**
     * Android recreates fragments through the no-argument constructor, and a fragment recreated
     * that way has no current_url.
     */
    @SuppressLint("ValidFragment")
    public WebFragment(String url) {
        current_url = url;
    }

    public WebFragment() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.yw_fragment_find_web, null);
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
