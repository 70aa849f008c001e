/*
 * Adds the same 5dp inset to all four sides of every grid cell, which puts 10dp between
 * neighbouring cells and 5dp at the grid's outer edges.
 */
package com.soltevik.android.ui.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.util.DensityUtil;

/**
 * Spacing of the default-avatar grid (DefaultAvatarActivity): 10dp around each cell.
 */
public class DefaultAvatarDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    // The value is converted to pixels on each call, so it follows the current display density. At
    // density 3, 5dp becomes 15px.
    int space = DensityUtil.dip2px(parent.getContext(), 5f);
    outRect.set(space, space, space, space);
  }
}
