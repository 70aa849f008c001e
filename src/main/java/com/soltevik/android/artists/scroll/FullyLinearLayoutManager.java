package com.soltevik.android.artists.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that is laid out at its full height inside a scroll view: it measures all its
 * items (LinearLayoutManager's auto-measure) and leaves the scrolling to the outer view.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

	public FullyLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
