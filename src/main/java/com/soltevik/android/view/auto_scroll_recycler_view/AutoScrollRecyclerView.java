/*
 * While running, a task re-posted every FRAME_DELAY ms scrolls the list down by step pixels.
 * onScrolled hands every visible child to the ItemViewMode after each scroll. After a manual
 * scroll settles, centre force smooth-scrolls the nearest row to the middle. The running flag
 * joins start, stop, the task and the snapping.
 */
package com.soltevik.android.view.auto_scroll_recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls its content upwards by itself between start() and stop() (the artist
 * page's barrage). An ItemViewMode restyles the rows as they move; with center force an idle list
 * settles with the row nearest the middle centred. Without loop the scrolling stops at the end.
 */
public class AutoScrollRecyclerView extends RecyclerView {

	/**
	 * This is about one frame at 60 frames per second.
	 */
	private static final long FRAME_DELAY = 16;

	private ItemViewMode viewMode;
	private boolean needCenterForce;
	private boolean needLoop;
	private boolean running;
	private final int step;

	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			// A task that was already queued when stop() cleared the flag ends here.
			if (!running) return;
			// Without looping, the task stops at the bottom and clears running, so a later start()
			// can post it again.
			if (!needLoop && !canScrollVertically(1)) {
				running = false;
				return;
			}
			scrollBy(0, step);
			postDelayed(this, FRAME_DELAY);
		}
	};

	public AutoScrollRecyclerView(Context context) {
		this(context, null);
	}

	public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Half the density, rounded, but at least 1 px. Density 3 gives 2 px per frame; density 1
		// and 0.75 both give 1.
		step = Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2));
	}

	public void setViewMode(ItemViewMode viewMode) {
		this.viewMode = viewMode;
	}

	public void setNeedCenterForce(boolean needCenterForce) {
		this.needCenterForce = needCenterForce;
	}

	public void setNeedLoop(boolean needLoop) {
		this.needLoop = needLoop;
	}

	public void start() {
		// This guard keeps a second task from being posted, which would double the speed.
		if (running) return;
		running = true;
		post(scrollTask);
	}

	public void stop() {
		running = false;
		removeCallbacks(scrollTask);
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		if (viewMode != null) {
			for (int i = 0; i < getChildCount(); i++) {
				viewMode.applyToView(getChildAt(i), this);
			}
		}
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// Snapping happens only while auto-scroll is off, so it does not compete with the task.
		if (state == SCROLL_STATE_IDLE && needCenterForce && !running && getChildCount() > 0) {
			int center = getHeight() / 2;
			View nearest = getChildAt(0);
			for (int i = 1; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (Math.abs(childCenter(child) - center) < Math.abs(childCenter(nearest) - center)) {
					nearest = child;
				}
			}
			// Example: height 800 with the nearest centre at 450 scrolls by +50, moving that row
			// up to 400.
			smoothScrollBy(0, childCenter(nearest) - center);
		}
	}

	private int childCenter(@NonNull View child) {
		return (child.getTop() + child.getBottom()) / 2;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes the pending task so it does not keep re-posting after the view leaves the
		// window.
		stop();
		super.onDetachedFromWindow();
	}
}
