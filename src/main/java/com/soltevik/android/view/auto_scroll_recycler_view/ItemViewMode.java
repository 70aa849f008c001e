package com.soltevik.android.view.auto_scroll_recycler_view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * this interface can provide a specific mode to display item view to the RecyclerView.
 */
public interface ItemViewMode {
    /**
     * Implementations change the item view's appearance from its place in the RecyclerView.
     */
    void applyToView(View view, RecyclerView recyclerView);
}
