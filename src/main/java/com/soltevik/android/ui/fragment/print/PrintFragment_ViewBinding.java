/*
 * Binds PrintFragment's two view fields: the constructor finds the grid and the refresh layout in
 * the inflated view and casts them to their types, and findRequiredViewAsType fails when an id is
 * missing or has another type. unbind nulls both fields and then the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.soltevik.android.ui.fragment.print;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class PrintFragment_ViewBinding implements Unbinder {
  private PrintFragment target;

  public PrintFragment_ViewBinding(PrintFragment target, View source) {
    this.target = target;

    target.print_rv = Utils.findRequiredViewAsType(source, R.id.print_rv, "field 'print_rv'", RecyclerView.class);
    target.print_srl = Utils.findRequiredViewAsType(source, R.id.print_srl, "field 'print_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.print_rv = null;
    target.print_srl = null;
  }
}
