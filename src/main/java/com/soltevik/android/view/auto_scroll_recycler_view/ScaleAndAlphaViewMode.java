package com.soltevik.android.view.auto_scroll_recycler_view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * the scale ratio decides how fast the item view fades out with its distance
 * from the bottom of the RecyclerView.
 */
public class ScaleAndAlphaViewMode implements ItemViewMode {

    private float mScaleRatio = 0.001f;

    public ScaleAndAlphaViewMode(){}

    public ScaleAndAlphaViewMode(float scaleRatio) {
        mScaleRatio = scaleRatio;
    }

    @Override
    public void applyToView(View view, RecyclerView recyclerView) {
        final float y = view.getY();
        final int h = recyclerView.getHeight();
        final int w = view.getHeight();
        int px = h - w;
        // Alpha falls with the item's distance from a bottom-aligned slot: parent 1000, item 200,
        // y 300 gives |800-300|*0.001, so alpha 0.5.
        float alpha = 1.0f - (Math.abs(px - y)) * mScaleRatio;
        ViewCompat.setAlpha(view,alpha);
    }
}
