/*
 * Each time a horizontal RecyclerView settles, compares every attached child's centre with the
 * list's centre and smooth-scrolls by the smallest gap.
 */
package com.soltevik.android.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When a horizontal list stops, scrolls it so the item nearest the middle sits in the middle.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || manager == null) {
            return;
        }
        // Example: width 1080 gives centre 540; a child spanning 600 to 900 has centre 750 and
        // distance 210, so the list scrolls 210 pixels and that child ends up centred.
        int center = recyclerView.getWidth() / 2;
        Integer offset = null;
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            int distance = (manager.getDecoratedLeft(child) + manager.getDecoratedRight(child)) / 2 - center;
            if (offset == null || Math.abs(distance) < Math.abs(offset)) {
                offset = distance;
            }
        }
        // Null means there were no children. Zero stops the loop, because the snap scroll ends in
        // another idle state that then measures 0.
        if (offset != null && offset != 0) {
            recyclerView.smoothScrollBy(offset, 0);
        }
    }
}
