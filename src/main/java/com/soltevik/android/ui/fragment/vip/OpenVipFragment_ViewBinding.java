/*
 * Connects OpenVipFragment's @BindView fields and @OnClick methods to views in the inflated
 * layout. The constructor looks up every view by id with Utils.findRequiredView*, which throws at
 * once if an id is missing or has the wrong type, and the description string names the field or
 * method involved. Each click target gets a DebouncingOnClickListener, which ignores repeat taps
 * that arrive before the first one has been handled. unbind nulls the fields, detaches every
 * listener and clears the target, so a second call throws IllegalStateException.
 */
package com.soltevik.android.ui.fragment.vip;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

/**
 * Bound by ButterKnife.bind(this, view) in OpenVipFragment.initView; it holds the target only
 * until unbind.
 */
public class OpenVipFragment_ViewBinding implements Unbinder {
  private OpenVipFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; the names are used as
   * they stand.
   */
  private View view7f09071f;

  private View view7f09071e;

  private View view7f090732;

  private View view7f090727;

  private View view7f090725;

  public OpenVipFragment_ViewBinding(final OpenVipFragment target, View source) {
    this.target = target;

    // Reused for every id that both fills a field and takes a click listener.
    View view;
    target.open_vip_layout = Utils.findRequiredViewAsType(source, R.id.open_vip_layout, "field 'open_vip_layout'", ConstraintLayout.class);
    target.open_vip_nest_scorll_view = Utils.findRequiredViewAsType(source, R.id.open_vip_nest_scorll_view, "field 'open_vip_nest_scorll_view'", NestedScrollView.class);
    target.open_vip_fl_bottom = Utils.findRequiredViewAsType(source, R.id.open_vip_fl_bottom, "field 'open_vip_fl_bottom'", FrameLayout.class);
    target.open_vip_tv_user_name = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_user_name, "field 'open_vip_tv_user_name'", TextView.class);
    target.open_vip_tv_vip_level = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_vip_level, "field 'open_vip_tv_vip_level'", TextView.class);
    // Looked up untyped first because the same view also needs a listener; castView then checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.open_vip_btn, "field 'open_vip_btn' and method 'openVip'");
    target.open_vip_btn = Utils.castView(view, R.id.open_vip_btn, "field 'open_vip_btn'", Button.class);
    view7f09071f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind has to remove it.
        target.openVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_bottom_btn, "field 'open_vip_bottom_btn' and method 'openVip'");
    target.open_vip_bottom_btn = Utils.castView(view, R.id.open_vip_bottom_btn, "field 'open_vip_bottom_btn'", Button.class);
    view7f09071e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVip();
      }
    });
    // The score-rule, print and collect views have no field, so they are fetched only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.open_vip_tv_score_rule, "method 'openScrollRule'");
    view7f090732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openScrollRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_iv_print, "method 'clickPrint'");
    view7f090727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_iv_collect, "method 'clickCollection'");
    view7f090725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCollection();
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipFragment target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.open_vip_layout = null;
    target.open_vip_nest_scorll_view = null;
    target.open_vip_fl_bottom = null;
    target.open_vip_tv_user_name = null;
    target.open_vip_tv_vip_level = null;
    target.open_vip_btn = null;
    target.open_vip_bottom_btn = null;

    // Removing the listeners drops the views' references to the fragment held through the captured
    // target.
    view7f09071f.setOnClickListener(null);
    view7f09071f = null;
    view7f09071e.setOnClickListener(null);
    view7f09071e = null;
    view7f090732.setOnClickListener(null);
    view7f090732 = null;
    view7f090727.setOnClickListener(null);
    view7f090727 = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
  }
}
