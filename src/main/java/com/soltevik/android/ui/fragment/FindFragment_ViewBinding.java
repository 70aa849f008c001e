/*
 * Implements ButterKnife's Unbinder for FindFragment. The constructor looks up four views in the
 * inflated source, stores them in the fragment's fields, and attaches click listeners that call
 * onViewClicked and onSearchClick. unbind reverses this by clearing the fields and detaching both
 * listeners, and it works only once.
 */
package com.soltevik.android.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.MyViewPager;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * This view and the next hold the click listeners, so they are kept here for unbind to detach
   * them.
   */
  private View view2131625678;

  private View view2131625679;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when an id is missing from the source layout;
    // the quoted text names the field in that message.
    target.y_fragment_find_tl = Utils.findRequiredViewAsType(source, R.id.y_fragment_find_tl, "field 'y_fragment_find_tl'", TabLayout.class);
    target.y_fragment_find_vp = Utils.findRequiredViewAsType(source, R.id.y_fragment_find_vp, "field 'y_fragment_find_vp'", MyViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.y_fragment_find_more, "field 'y_fragment_find_more' and method 'onViewClicked'");
    target.y_fragment_find_more = Utils.castView(view, R.id.y_fragment_find_more, "field 'y_fragment_find_more'", ImageView.class);
    view2131625678 = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled on
    // a later main-thread pass, so a fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_fragment_find_culling_cv, "field 'y_fragment_find_culling_cv' and method 'onSearchClick'");
    target.y_fragment_find_culling_cv = Utils.castView(view, R.id.y_fragment_find_culling_cv, "field 'y_fragment_find_culling_cv'", CardView.class);
    view2131625679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.y_fragment_find_tl = null;
    target.y_fragment_find_vp = null;
    target.y_fragment_find_more = null;
    target.y_fragment_find_culling_cv = null;

    // Detaching the listeners drops their references to target, so these views no longer reach the
    // fragment through them.
    view2131625678.setOnClickListener(null);
    view2131625678 = null;
    view2131625679.setOnClickListener(null);
    view2131625679 = null;
  }
}
