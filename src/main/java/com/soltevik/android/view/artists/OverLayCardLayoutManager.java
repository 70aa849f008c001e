/*
 * On each layout, scraps all views and re-adds only the last MAX_SHOW_COUNT adapter positions.
 * Each card is centred horizontally at the top. A card is scaled down and moved down by its
 * distance from the last position.
 */
package com.soltevik.android.view.artists;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stacks the last CardConfig.MAX_SHOW_COUNT items on top of each other, the last item on top and
 * each card below a step smaller and lower.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		detachAndScrapAttachedViews(recycler);
		int count = getItemCount();
		// Example: 5 items and MAX_SHOW_COUNT 3 give positions 2, 3 and 4. They are added in that
		// order, so position 4 is drawn last, on top.
		for (int position = Math.max(0, count - CardConfig.MAX_SHOW_COUNT); position < count; position++) {
			View view = recycler.getViewForPosition(position);
			addView(view);
			measureChildWithMargins(view, 0, 0);
			int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
			layoutDecoratedWithMargins(view, widthSpace / 2, 0, widthSpace / 2 + getDecoratedMeasuredWidth(view), getDecoratedMeasuredHeight(view));
			// Position 2 of 5 has level 2. With SCALE_GAP 0.05 it is drawn at 0.9 scale, lowered
			// by 2 * TRANS_Y_GAP.
			int level = count - 1 - position;
			view.setScaleX(1 - CardConfig.SCALE_GAP * level);
			view.setScaleY(1 - CardConfig.SCALE_GAP * level);
			view.setTranslationY(CardConfig.TRANS_Y_GAP * level);
		}
	}
}
