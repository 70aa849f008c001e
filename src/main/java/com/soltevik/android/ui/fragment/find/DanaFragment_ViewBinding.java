/*
 * Fills DanaFragment's two @BindView fields from the inflated layout when ButterKnife.bind runs,
 * and clears them again on unbind.
 */
package com.soltevik.android.ui.fragment.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class DanaFragment_ViewBinding implements Unbinder {
  private DanaFragment target;

  @UiThread
  public DanaFragment_ViewBinding(DanaFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, and the
    // quoted text names the field in that error.
    target.y_dana_rv = Utils.findRequiredViewAsType(source, R.id.y_dana_rv, "field 'y_dana_rv'", RecyclerView.class);
    target.y_dana_sf = Utils.findRequiredViewAsType(source, R.id.y_dana_sf, "field 'y_dana_sf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanaFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.y_dana_rv = null;
    target.y_dana_sf = null;
  }
}
