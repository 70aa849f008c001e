/*
 * Binds the category screen: 38 fields are looked up under a root view and assigned to
 * ClassFragment. Eight views get debounced click listeners, and each listener calls its own
 * no-argument method on the fragment (toTop, orderByDefault, openFilter, orderByHot,
 * clearSearchText, openServer, orderByPrice, orderByDate). The root must contain every id, because
 * each lookup throws when one is missing. The eight clickable views are also kept in private
 * fields so that unbind, which may run once, can remove their listeners.
 */
package com.soltevik.android.ui.fragment.category;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soltevik.android.R;

/**
 * Binds ClassFragment's views and its click handlers. unbind() undoes every assignment made here.
 */
public class ClassFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; its null state makes a second unbind throw.
   */
  private ClassFragment target;

  /**
   * Each *View field keeps the raw view of one click binding so unbind can clear its listener;
   * these eight are the only views with listeners.
   */
  private View classToTopBtnView;

  private View orderByDefaultView;

  private View orderByFilterView;

  private View orderByHotView;

  private View classSearchClearIvView;

  private View classServerIvView;

  private View orderByPriceView;

  /**
   * The date sort view has no fragment field, so this is the only reference that lets unbind
   * detach its listener.
   */
  private View orderByDateView;

  /**
   * This is the only constructor, and the fragment passes the root it inflated. A missing id or a
   * wrong type throws partway through, leaving the fields found earlier assigned.
   */
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    // Holds the untyped view between findRequiredView and castView, so the same object gets the
    // listener after the type check.
    View view;
    // The quoted text names both the field and the click method, and it appears only in the error
    // message.
    view = Utils.findRequiredView(source, R.id.class_to_top_btn, "field 'class_to_top_btn' and method 'toTop'");
    target.class_to_top_btn = Utils.castView(view, R.id.class_to_top_btn, "field 'class_to_top_btn'", Button.class);
    classToTopBtnView = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because toTop takes no argument; the same holds
        // for every handler here.
        target.toTop();
      }
    });
    // Plain lookups: each one checks the view's type and assigns it, with no listener.
    target.class_params_layout = Utils.findRequiredViewAsType(source, R.id.class_params_layout, "field 'class_params_layout'", ConstraintLayout.class);
    target.order_filter_tip_layout = Utils.findRequiredViewAsType(source, R.id.order_filter_tip_layout, "field 'order_filter_tip_layout'", LinearLayout.class);
    target.class_tip_layout = Utils.findRequiredViewAsType(source, R.id.class_tip_layout, "field 'class_tip_layout'", LinearLayout.class);
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", FrameLayout.class);
    target.class_params_list_one = Utils.findRequiredViewAsType(source, R.id.class_params_list_one, "field 'class_params_list_one'", RecyclerView.class);
    target.class_params_list_two = Utils.findRequiredViewAsType(source, R.id.class_params_list_two, "field 'class_params_list_two'", RecyclerView.class);
    target.class_params_list_three = Utils.findRequiredViewAsType(source, R.id.class_params_list_three, "field 'class_params_list_three'", RecyclerView.class);
    target.class_params_title_one = Utils.findRequiredViewAsType(source, R.id.class_params_title_one, "field 'class_params_title_one'", TextView.class);
    target.class_params_title_two = Utils.findRequiredViewAsType(source, R.id.class_params_title_two, "field 'class_params_title_two'", TextView.class);
    target.class_params_title_three = Utils.findRequiredViewAsType(source, R.id.class_params_title_three, "field 'class_params_title_three'", TextView.class);
    // The three separators are typed as plain View, so any view class in the layout satisfies the
    // cast.
    target.class_params_sep_one = Utils.findRequiredViewAsType(source, R.id.class_params_sep_one, "field 'class_params_sep_one'", View.class);
    target.class_params_sep_two = Utils.findRequiredViewAsType(source, R.id.class_params_sep_two, "field 'class_params_sep_two'", View.class);
    target.class_params_sep_three = Utils.findRequiredViewAsType(source, R.id.class_params_sep_three, "field 'class_params_sep_three'", View.class);
    // Typed as SwipeRefreshLayout, so a layout holding another class at this id fails the cast.
    target.class_refresh_layout = Utils.findRequiredViewAsType(source, R.id.class_refresh_layout, "field 'class_refresh_layout'", SwipeRefreshLayout.class);
    // The sort rows are bound as LinearLayout fields and also wired, each to its own method rather
    // than to a shared handler that switches on the id.
    view = Utils.findRequiredView(source, R.id.order_by_default, "field 'order_by_default' and method 'orderByDefault'");
    target.order_by_default = Utils.castView(view, R.id.order_by_default, "field 'order_by_default'", LinearLayout.class);
    orderByDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderByDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_by_filter, "field 'order_by_filter' and method 'openFilter'");
    target.order_by_filter = Utils.castView(view, R.id.order_by_filter, "field 'order_by_filter'", LinearLayout.class);
    orderByFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_by_hot, "field 'order_by_hot' and method 'orderByHot'");
    target.order_by_hot = Utils.castView(view, R.id.order_by_hot, "field 'order_by_hot'", LinearLayout.class);
    orderByHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderByHot();
      }
    });
    // The title and icon views of each sort row are separate fields, looked up without listeners.
    target.order_by_date_title = Utils.findRequiredViewAsType(source, R.id.order_by_date_title, "field 'order_by_date_title'", TextView.class);
    target.order_by_default_title = Utils.findRequiredViewAsType(source, R.id.order_by_default_title, "field 'order_by_default_title'", TextView.class);
    target.order_by_hot_title = Utils.findRequiredViewAsType(source, R.id.order_by_hot_title, "field 'order_by_hot_title'", TextView.class);
    target.order_by_price_title = Utils.findRequiredViewAsType(source, R.id.order_by_price_title, "field 'order_by_price_title'", TextView.class);
    target.order_by_filter_title = Utils.findRequiredViewAsType(source, R.id.order_by_filter_title, "field 'order_by_filter_title'", TextView.class);
    // The search field gets no listener here; only its clear icon, bound next, has one.
    target.class_search_et = Utils.findRequiredViewAsType(source, R.id.class_search_et, "field 'class_search_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.class_search_clear_iv, "field 'class_search_clear_iv' and method 'clearSearchText'");
    target.class_search_clear_iv = Utils.castView(view, R.id.class_search_clear_iv, "field 'class_search_clear_iv'", ImageView.class);
    classSearchClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchText();
      }
    });
    // As with the other click bindings, the field and the listener come from one lookup, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.class_server_iv, "field 'class_server_iv' and method 'openServer'");
    target.class_server_iv = Utils.castView(view, R.id.class_server_iv, "field 'class_server_iv'", ImageView.class);
    classServerIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openServer();
      }
    });
    // The price row is wired after the search views, apart from the other sort rows; the order
    // affects only which lookup fails first.
    view = Utils.findRequiredView(source, R.id.order_by_price, "field 'order_by_price' and method 'orderByPrice'");
    target.order_by_price = Utils.castView(view, R.id.order_by_price, "field 'order_by_price'", LinearLayout.class);
    orderByPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderByPrice();
      }
    });
    // The remaining plain lookups cover the per-row icons, the collapsing app bar and the work
    // list.
    target.class_tag_list = Utils.findRequiredViewAsType(source, R.id.class_tag_list, "field 'class_tag_list'", RecyclerView.class);
    target.order_by_price_iv = Utils.findRequiredViewAsType(source, R.id.order_by_price_iv, "field 'order_by_price_iv'", ImageView.class);
    target.order_by_date_iv = Utils.findRequiredViewAsType(source, R.id.order_by_date_iv, "field 'order_by_date_iv'", ImageView.class);
    target.order_by_hot_iv = Utils.findRequiredViewAsType(source, R.id.order_by_hot_iv, "field 'order_by_hot_iv'", ImageView.class);
    target.order_by_default_iv = Utils.findRequiredViewAsType(source, R.id.order_by_default_iv, "field 'order_by_default_iv'", ImageView.class);
    target.order_by_filter_iv = Utils.findRequiredViewAsType(source, R.id.order_by_filter_iv, "field 'order_by_filter_iv'", ImageView.class);
    target.class_app_bar_layout = Utils.findRequiredViewAsType(source, R.id.class_app_bar_layout, "field 'class_app_bar_layout'", AppBarLayout.class);
    target.class_collapsing_layout = Utils.findRequiredViewAsType(source, R.id.class_collapsing_layout, "field 'class_collapsing_layout'", CollapsingToolbarLayout.class);
    target.class_work_list = Utils.findRequiredViewAsType(source, R.id.class_work_list, "field 'class_work_list'", RecyclerView.class);
    // Only this lookup skips castView and the fragment field: the date row is bound solely for its
    // click, while its title and icon are fields.
    view = Utils.findRequiredView(source, R.id.order_by_date, "method 'orderByDate'");
    orderByDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderByDate();
      }
    });
  }

  /**
   * Releases the target before touching anything else, so a repeated call throws without changing
   * anything.
   */
  @Override
  public void unbind() {
    ClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops the fragment before its fields are nulled.
    this.target = null;

    // Nulls all 38 fields set in the constructor, including the seven clickable views that have
    // fields; the date row has no field to clear.
    target.class_to_top_btn = null;
    target.class_params_layout = null;
    target.order_filter_tip_layout = null;
    target.class_tip_layout = null;
    target.coordinator_layout = null;
    target.drawer_layout = null;
    target.nav_view = null;
    target.class_params_list_one = null;
    target.class_params_list_two = null;
    target.class_params_list_three = null;
    target.class_params_title_one = null;
    target.class_params_title_two = null;
    target.class_params_title_three = null;
    target.class_params_sep_one = null;
    target.class_params_sep_two = null;
    target.class_params_sep_three = null;
    target.class_refresh_layout = null;
    target.order_by_default = null;
    target.order_by_filter = null;
    target.order_by_hot = null;
    target.order_by_date_title = null;
    target.order_by_default_title = null;
    target.order_by_hot_title = null;
    target.order_by_price_title = null;
    target.order_by_filter_title = null;
    target.class_search_et = null;
    target.class_search_clear_iv = null;
    target.class_server_iv = null;
    target.order_by_price = null;
    target.class_tag_list = null;
    target.order_by_price_iv = null;
    target.order_by_date_iv = null;
    target.order_by_hot_iv = null;
    target.order_by_default_iv = null;
    target.order_by_filter_iv = null;
    target.class_app_bar_layout = null;
    target.class_collapsing_layout = null;
    target.class_work_list = null;

    // Removing each listener also drops the captured target, and the view field is then nulled so
    // the binding keeps no views.
    classToTopBtnView.setOnClickListener(null);
    classToTopBtnView = null;
    orderByDefaultView.setOnClickListener(null);
    orderByDefaultView = null;
    orderByFilterView.setOnClickListener(null);
    orderByFilterView = null;
    orderByHotView.setOnClickListener(null);
    orderByHotView = null;
    classSearchClearIvView.setOnClickListener(null);
    classSearchClearIvView = null;
    classServerIvView.setOnClickListener(null);
    classServerIvView = null;
    orderByPriceView.setOnClickListener(null);
    orderByPriceView = null;
    // The date row's listener is removed here even though no fragment field refers to that view.
    orderByDateView.setOnClickListener(null);
    orderByDateView = null;
  }
}
