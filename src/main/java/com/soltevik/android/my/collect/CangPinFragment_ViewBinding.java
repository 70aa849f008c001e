/*
 * ButterKnife binding for CangPinFragment. The constructor finds the three views in the inflated
 * layout by id and assigns them to the fragment's package-visible fields, and it throws if an id
 * is missing or a view has another type. unbind nulls those fields and the stored target.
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

public class CangPinFragment_ViewBinding implements Unbinder {
  private CangPinFragment target;

  @UiThread
  public CangPinFragment_ViewBinding(CangPinFragment target, View source) {
    this.target = target;

    target.fragment_collect_cang_grid = Utils.findRequiredViewAsType(source, R.id.fragment_collect_cang_grid, "field 'fragment_collect_cang_grid'", RecyclerView.class);
    target.fragment_collect_cang_empty = Utils.findRequiredViewAsType(source, R.id.fragment_collect_cang_empty, "field 'fragment_collect_cang_empty'", TextView.class);
    target.fragment_collect_cang_grid_refresh = Utils.findRequiredViewAsType(source, R.id.fragment_collect_cang_grid_refresh, "field 'fragment_collect_cang_grid_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CangPinFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the fragment once unbind has
    // run.
    this.target = null;

    target.fragment_collect_cang_grid = null;
    target.fragment_collect_cang_empty = null;
    target.fragment_collect_cang_grid_refresh = null;
  }
}
