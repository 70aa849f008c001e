/*
 * Connects LovedFragment to its inflated layout. The constructor finds the grid, the refresh
 * layout and the empty text by id, stores them in the fragment's fields, and sends clicks on the
 * empty text to onEmptyClick. unbind reverses this: it nulls those fields and removes the click
 * listener. It can run once, and a second call throws.
 */
package com.soltevik.android.ui.fragment.my.collect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

/**
 * 功能：收藏-心仪列表的视图绑定
 */
public class LovedFragment_ViewBinding implements Unbinder {
    private LovedFragment target;

    private View view7f09054d;

    public LovedFragment_ViewBinding(final LovedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is missing from the
        // layout or the view has another type.
        target.fragment_collect_loved_grid = Utils.findRequiredViewAsType(source, R.id.fragment_collect_loved_grid, "field 'fragment_collect_loved_grid'", RecyclerView.class);
        target.fragment_collect_loved_grid_refresh = Utils.findRequiredViewAsType(source, R.id.fragment_collect_loved_grid_refresh, "field 'fragment_collect_loved_grid_refresh'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_collect_loved_empty, "field 'fragment_collect_loved_empty' and method 'onEmptyClick'");
        target.fragment_collect_loved_empty = Utils.castView(view, R.id.fragment_collect_loved_empty, "field 'fragment_collect_loved_empty'", TextView.class);
        // Kept so that unbind can remove the listener from the same view.
        view7f09054d = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap does not route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmptyClick();
            }
        });
    }

    @Override
    public void unbind() {
        LovedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call to unbind hits the check above and
        // throws.
        this.target = null;

        target.fragment_collect_loved_grid = null;
        target.fragment_collect_loved_grid_refresh = null;
        target.fragment_collect_loved_empty = null;

        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
    }
}
