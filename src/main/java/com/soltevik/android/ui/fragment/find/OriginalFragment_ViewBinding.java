/*
 * Fills OriginalFragment's grid and refresh-layout fields from its layout during ButterKnife.bind
 * and sets them back to null on unbind.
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

public class OriginalFragment_ViewBinding implements Unbinder {
  private OriginalFragment target;

  @UiThread
  public OriginalFragment_ViewBinding(OriginalFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, and the
    // quoted text names the field.
    target.original_rv = Utils.findRequiredViewAsType(source, R.id.original_rv, "field 'original_rv'", RecyclerView.class);
    target.original_srl = Utils.findRequiredViewAsType(source, R.id.original_srl, "field 'original_srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalFragment target = this.target;
    // A binding clears only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.original_rv = null;
    target.original_srl = null;
  }
}
