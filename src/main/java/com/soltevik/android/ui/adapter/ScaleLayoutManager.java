/*
 * Lays items out in a horizontal row, adds a right gap of itemSpace after each item, and rescales
 * every attached child after each layout pass and after each horizontal scroll step.
 */
package com.soltevik.android.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose items shrink the farther they are from the middle, with itemSpace
 * pixels between them.
 */
public class ScaleLayoutManager extends LinearLayoutManager {

    private static final float MIN_SCALE = 0.8f;

    /**
     * Reads itemSpace only when offsets are requested, and by then the constructor has set it.
     */
    private final RecyclerView.ItemDecoration space = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = itemSpace;
        }
    };
    private final int itemSpace;

    public ScaleLayoutManager(int itemSpace) {
        super(null, HORIZONTAL, false);
        this.itemSpace = itemSpace;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Removing first keeps the gap from being doubled when the list is attached again.
        view.removeItemDecoration(space);
        view.addItemDecoration(space);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // The fraction is the distance from the centre as a share of the width, capped at 1; a
            // zero width gives 0 and avoids dividing by zero.
            float fraction = getWidth() == 0 ? 0 : Math.min(1f, Math.abs(center - childCenter) / getWidth());
            // Example: width 1000 and child centre 750 give fraction 0.25 and scale 0.95. A child
            // centred on an edge gets 0.9, and 0.8 is reached only a full width away.
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
