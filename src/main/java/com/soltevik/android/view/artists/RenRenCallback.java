/*
 * Runs inside ItemTouchHelper. getSwipeDirs limits swiping to the last position, which is the top
 * card. onChildDraw scales the cards below in step with the drag. onSwiped rotates the swiped item
 * to index 0 of the shared data list, then rebinds everything.
 */
package com.soltevik.android.view.artists;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swiping the top card of an OverLayCardLayoutManager stack away moves its item to the bottom of
 * the list; while it is dragged the cards below grow towards the next place up.
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {

	private final RecyclerView.Adapter<?> adapter;
	/**
	 * This is the adapter's backing list; the callback changes it in place, so it must be the same
	 * list the adapter reads.
	 */
	private final List datas;

	public RenRenCallback(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, List datas) {
		// Drag directions are 0, so cards cannot be reordered by dragging; they can be swiped in
		// all four directions.
		super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
		this.adapter = adapter;
		this.datas = datas;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		return false;
	}

	/**
	 * Only the top card can be swiped.
	 */
	@Override
	public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		return viewHolder.getLayoutPosition() == adapter.getItemCount() - 1 ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// Removing at the layout position and inserting at 0 sends the top card to the bottom of
		// the stack. notifyDataSetChanged then re-lays the whole stack.
		Object swiped = datas.remove(viewHolder.getLayoutPosition());
		datas.add(0, swiped);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		// ItemTouchHelper's default swipe threshold is 0.5. In a 1000 px wide list, a 250 px drag
		// gives fraction 0.5, capped at 1 once the swipe would complete.
		float fraction = Math.min(1f, (float) Math.hypot(dX, dY) / (recyclerView.getWidth() * getSwipeThreshold(viewHolder)));
		int childCount = recyclerView.getChildCount();
		// The last child, the card being dragged, is skipped.
		for (int i = 0; i < childCount - 1; i++) {
			View child = recyclerView.getChildAt(i);
			int level = childCount - 1 - i;
			// A card at level 2 with fraction 0.5 gets scale 1 - 0.05 * 1.5 = 0.925, halfway to
			// its next place up.
			float scale = 1 - CardConfig.SCALE_GAP * (level - fraction);
			child.setScaleX(scale);
			child.setScaleY(scale);
			child.setTranslationY(CardConfig.TRANS_Y_GAP * (level - fraction));
		}
	}
}
