/*
 * Binds the filter screen's views from an inflated layout into a FilterFragment's fields and
 * connects its save and reset buttons to the fragment's saveFilter and resetFilter methods. The
 * constructor looks up each view by id with ButterKnife's Utils, which throws if a required view
 * is missing or has the wrong type. unbind() reverses the work: it nulls every bound field and
 * removes both click listeners. A second call to unbind() throws.
 */
package com.soltevik.android.ui.fragment.category;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.materialrangebar.RangeBar;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * The save and reset views are kept here so that unbind() can still remove their click listeners
   * after the target reference has been dropped.
   */
  private View filterBtnSaveView;

  private View filterBtnResetView;

  /**
   * The source is the root of the inflated fragment layout. Every id looked up below must exist in
   * it, or construction fails on the first missing view.
   */
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    target.filter_class_list = Utils.findRequiredViewAsType(source,
        R.id.filter_class_list, "field 'filter_class_list'", RecyclerView.class);
    target.filter_space_list = Utils.findRequiredViewAsType(source,
        R.id.filter_space_list, "field 'filter_space_list'", RecyclerView.class);
    target.filter_theme_list = Utils.findRequiredViewAsType(source,
        R.id.filter_theme_list, "field 'filter_theme_list'", RecyclerView.class);
    target.filter_color_list = Utils.findRequiredViewAsType(source,
        R.id.filter_color_list, "field 'filter_color_list'", RecyclerView.class);
    target.filter_shape_list = Utils.findRequiredViewAsType(source,
        R.id.filter_shape_list, "field 'filter_shape_list'", RecyclerView.class);
    target.filter_style_list = Utils.findRequiredViewAsType(source,
        R.id.filter_style_list, "field 'filter_style_list'", RecyclerView.class);
    View view;
    // The save button is looked up once and used both as the field and as the click source. That
    // is why the description string names both the field and the method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.filter_btn_save, "field 'filter_btn_save' and method 'saveFilter'");
    target.filter_btn_save = Utils.castView(view, R.id.filter_btn_save, "field 'filter_btn_save'", Button.class);
    filterBtnSaveView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap calls saveFilter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveFilter();
      }
    });
    target.filter_price_range_bar = Utils.findRequiredViewAsType(source,
        R.id.filter_price_range_bar, "field 'filter_price_range_bar'", RangeBar.class);
    target.filter_size_range_bar = Utils.findRequiredViewAsType(source,
        R.id.filter_size_range_bar, "field 'filter_size_range_bar'", RangeBar.class);
    target.filter_price_min_tv = Utils.findRequiredViewAsType(source,
        R.id.filter_price_min_tv, "field 'filter_price_min_tv'", TextView.class);
    target.filter_price_max_tv = Utils.findRequiredViewAsType(source,
        R.id.filter_price_max_tv, "field 'filter_price_max_tv'", TextView.class);
    target.filter_size_min_tv = Utils.findRequiredViewAsType(source,
        R.id.filter_size_min_tv, "field 'filter_size_min_tv'", TextView.class);
    target.filter_size_max_tv = Utils.findRequiredViewAsType(source,
        R.id.filter_size_max_tv, "field 'filter_size_max_tv'", TextView.class);
    target.filter_print_rv = Utils.findRequiredViewAsType(source,
        R.id.filter_print_rv, "field 'filter_print_rv'", RecyclerView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source,
        R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.filter_srf = Utils.findRequiredViewAsType(source,
        R.id.filter_srf, "field 'filter_srf'", SwipeRefreshLayout.class);
    // The reset button has no field on the fragment, only a click method. It is therefore found
    // without a cast and kept only in filterBtnResetView.
    view = Utils.findRequiredView(source, R.id.filter_btn_reset, "method 'resetFilter'");
    filterBtnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field is cleared before anything else, so a repeated unbind()
    // hits the null check and throws instead of clearing twice.
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding the old view hierarchy after its view is
    // gone.
    target.filter_class_list = null;
    target.filter_space_list = null;
    target.filter_theme_list = null;
    target.filter_color_list = null;
    target.filter_shape_list = null;
    target.filter_style_list = null;
    target.filter_btn_save = null;
    target.filter_price_range_bar = null;
    target.filter_size_range_bar = null;
    target.filter_price_min_tv = null;
    target.filter_price_max_tv = null;
    target.filter_size_min_tv = null;
    target.filter_size_max_tv = null;
    target.filter_print_rv = null;
    target.scroll_view = null;
    target.filter_srf = null;

    // Detaching the listeners stops the old buttons from calling back into the fragment.
    filterBtnSaveView.setOnClickListener(null);
    filterBtnSaveView = null;
    filterBtnResetView.setOnClickListener(null);
    filterBtnResetView = null;
  }
}
