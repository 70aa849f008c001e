/*
 * Gives every RecyclerView item the same fixed left and top gap, taken from the constructor, and
 * leaves the right and bottom offsets untouched.
 */
package com.soltevik.android.ui.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FilterItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both gaps are written straight into outRect, so they must already be in pixels; no dp
     * conversion happens here.
     */
    private int top;
    private int left;

    /**
     * 每个item的左侧和顶部间隔
     */
    public FilterItemDecoration(int left, int top) {
        this.left = left;
        this.top = top;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.top = top;
    }
}
