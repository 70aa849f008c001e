/*
 * Pager adapter whose page count comes from mapArrayList while the pages themselves are the
 * prebuilt views in view_pics, so view_pics needs at least as many entries as mapArrayList.
 * instantiateItem adds the view at a position to the container and returns that same view as the
 * page key. isViewFromObject then matches pages by identity, and destroyItem removes the view at
 * that position.
 */
package com.soltevik.android.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailTopVpAdapter extends PagerAdapter {
    /**
     * 数据源
     */
    public ArrayList<HashMap<String, String>> mapArrayList;
    public List<View> view_pics;

    public DetailTopVpAdapter(ArrayList<HashMap<String, String>> mapArrayList, List<View> view_pics) {
        this.mapArrayList = mapArrayList;
        this.view_pics = view_pics;
    }
    /**
     * 获取视图数量
     */
    @Override
    public int getCount() {
        return mapArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = view_pics.get(position);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = view_pics.get(position);
        container.addView(view);
        return view_pics.get(position);
    }

}
