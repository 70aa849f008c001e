/*
 * Connects the filter screen's views to fields of an OriginalFilterActivity and sends clicks on
 * three of them to its onClick method, then undoes both on unbind. The constructor looks each view
 * up by id under a root view, casts it to the field's type and stores it on the target. The back
 * icon, the right-hand header text and the filter-down button also get click listeners. unbind may
 * run only once after construction: it clears the target fields and detaches the listeners so the
 * views stop referencing the activity.
 */
package com.soltevik.android.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OriginalFilterActivity_ViewBinding implements Unbinder {
  private OriginalFilterActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these three views; the other bound views
   * have no listener to remove.
   */
  private View headerIvBackView;
  private View headerTvRightView;
  private View btnFilterDownView;

  @UiThread
  public OriginalFilterActivity_ViewBinding(OriginalFilterActivity target) {
    // With no root given, the window's decor view is searched, so each id may sit anywhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalFilterActivity_ViewBinding(final OriginalFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description string, if the id is absent, so a layout
    // missing any of these ids fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.header_iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.header_iv_back, "field 'mIvBack'", ImageView.class);
    headerIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_tv_right, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.header_tv_right, "field 'mTvReset'", TextViewForPingFang.class);
    headerTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mTvTitle'", TextViewForPingFang.class);
    view = Utils.findRequiredView(source, R.id.btn_filter_down, "field 'mBtnFilterDown' and method 'onClick'");
    target.mBtnFilterDown = Utils.castView(view, R.id.btn_filter_down, "field 'mBtnFilterDown'", Button.class);
    btnFilterDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvFilterParams = Utils.findRequiredViewAsType(source, R.id.rv_filter_params, "field 'mRvFilterParams'", RecyclerView.class);
    target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frame_filter_content, "field 'mFrameContent'", FrameLayout.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tfl_filter, "field 'mTagLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target reference before the fields makes a second unbind call hit the check
    // above and throw.
    this.target = null;

    target.mIvBack = null;
    target.mTvReset = null;
    target.mTvTitle = null;
    target.mBtnFilterDown = null;
    target.mRvFilterParams = null;
    target.mFrameContent = null;
    target.mTagLayout = null;

    headerIvBackView.setOnClickListener(null);
    headerIvBackView = null;
    headerTvRightView.setOnClickListener(null);
    headerTvRightView = null;
    btnFilterDownView.setOnClickListener(null);
    btnFilterDownView = null;
  }
}
