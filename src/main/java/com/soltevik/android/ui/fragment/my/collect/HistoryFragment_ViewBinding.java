/*
 * Fills HistoryFragment's three view fields from an inflated layout when ButterKnife.bind is
 * called with that fragment, and nulls them again on unbind.
 */
package com.soltevik.android.ui.fragment.my.collect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Throws if a view with the given id is missing or is not of the expected type. The quoted
    // field name is used in that error message.
    target.fragment_collect_history_list = Utils.findRequiredViewAsType(source, R.id.fragment_collect_history_list, "field 'fragment_collect_history_list'", RecyclerView.class);
    target.fragment_collect_history_list_refresh = Utils.findRequiredViewAsType(source, R.id.fragment_collect_history_list_refresh, "field 'fragment_collect_history_list_refresh'", SwipeRefreshLayout.class);
    target.fragment_collect_history_empty = Utils.findRequiredViewAsType(source, R.id.fragment_collect_history_empty, "field 'fragment_collect_history_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Clearing target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_collect_history_list = null;
    target.fragment_collect_history_list_refresh = null;
    target.fragment_collect_history_empty = null;
  }
}
