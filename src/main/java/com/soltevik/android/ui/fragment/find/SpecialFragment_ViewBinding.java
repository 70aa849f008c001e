/*
 * Sets SpecialFragment's list and refresh-layout fields from the inflated layout when
 * ButterKnife.bind runs, and nulls them on unbind.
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

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  @UiThread
  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or its view is of another class, and the
    // quoted text names the field in that message.
    target.y_special_rv = Utils.findRequiredViewAsType(source, R.id.y_special_rv, "field 'y_special_rv'", RecyclerView.class);
    target.y_special_sf = Utils.findRequiredViewAsType(source, R.id.y_special_sf, "field 'y_special_sf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.y_special_rv = null;
    target.y_special_sf = null;
  }
}
