/*
 * Binds and releases LovedFragment's three view fields for ButterKnife. The constructor finds each
 * view by id in the inflated layout and casts it to the field's type, and unbind sets the fields
 * back to null.
 */
package com.soltevik.android.my.collect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class LovedFragment_ViewBinding implements Unbinder {
  private LovedFragment target;

  @UiThread
  public LovedFragment_ViewBinding(LovedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // a different type.
    target.fragment_collect_loved_grid = Utils.findRequiredViewAsType(source, R.id.fragment_collect_loved_grid, "field 'fragment_collect_loved_grid'", RecyclerView.class);
    target.fragment_collect_loved_grid_refresh = Utils.findRequiredViewAsType(source, R.id.fragment_collect_loved_grid_refresh, "field 'fragment_collect_loved_grid_refresh'", SwipeRefreshLayout.class);
    target.fragment_collect_loved_empty = Utils.findRequiredViewAsType(source, R.id.fragment_collect_loved_empty, "field 'fragment_collect_loved_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LovedFragment target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_collect_loved_grid = null;
    target.fragment_collect_loved_grid_refresh = null;
    target.fragment_collect_loved_empty = null;
  }
}
