/*
 * Binds FilterActivity's views from a source view tree into its fields with ButterKnife helpers,
 * and sends clicks on the back, reset and filter-down views to target.onClick through a debouncing
 * listener. The three clickable views are also kept in this object so that unbind can remove their
 * listeners later. unbind clears both the activity's fields and these references, and it may run
 * only once per binding.
 */
package com.soltevik.android.ui.activity.category;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View view2131297683;

  private View view2131297244;

  private View view2131297243;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below throw.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.r_iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.r_iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so that unbind can detach this view's click listener.
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.btn_filter_reset, "field 'mTvReset'", Button.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextViewForPingFang.class);
    target.mRvFilterParams = Utils.findRequiredViewAsType(source, R.id.rv_filter_params, "field 'mRvFilterParams'", RecyclerView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tfl_filter, "field 'mTagLayout'", TagFlowLayout.class);
    // Only a click handler is bound for this id; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_filter_down, "method 'onClick'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvReset = null;
    target.mTvTitle = null;
    target.mRvFilterParams = null;
    target.mTagLayout = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}
