/*
 * Binds DetailReplaceActivity's annotated fields to views looked up in a source view, and sends
 * clicks on the back and right header views to onViewClicked. The one-argument constructor uses
 * the window's decor view as the source. unbind undoes this once by clearing the fields and click
 * listeners, and a second call throws.
 */
package com.soltevik.android.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;

public class DetailReplaceActivity_ViewBinding implements Unbinder {
  private DetailReplaceActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131297683;

  /**
   * Holds the right header view for the same reason.
   */
  private View view2131297687;

  public DetailReplaceActivity_ViewBinding(DetailReplaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailReplaceActivity_ViewBinding(final DetailReplaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.header_iv_back, "field 'headerIvBack' and method 'onViewClicked'");
    target.headerIvBack = Utils.castView(view, R.id.header_iv_back, "field 'headerIvBack'", ImageView.class);
    view2131297683 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextViewForPingFang.class);
    target.y_activity_detail_replace_list = Utils.findRequiredViewAsType(source, R.id.y_activity_detail_replace_list, "field 'y_activity_detail_replace_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_right, "field 'headerTvRight' and method 'onViewClicked'");
    target.headerTvRight = Utils.castView(view, R.id.header_tv_right, "field 'headerTvRight'", TextViewForPingFang.class);
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.y_activity_detail_replace_empty_tv = Utils.findRequiredViewAsType(source, R.id.y_activity_detail_replace_empty_tv, "field 'y_activity_detail_replace_empty_tv'", TextView.class);
    target.y_activity_detail_replace_empty_iv = Utils.findRequiredViewAsType(source, R.id.y_activity_detail_replace_empty_iv, "field 'y_activity_detail_replace_empty_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailReplaceActivity target = this.target;
    // target is nulled right after this check, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIvBack = null;
    target.headerTvTitle = null;
    target.y_activity_detail_replace_list = null;
    target.headerTvRight = null;
    target.y_activity_detail_replace_empty_tv = null;
    target.y_activity_detail_replace_empty_iv = null;

    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
  }
}
