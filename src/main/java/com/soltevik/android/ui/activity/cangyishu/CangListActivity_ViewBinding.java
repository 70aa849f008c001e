/*
 * Binds the activity's top button to its mBtnTop field and sends that button's clicks to
 * scrollToTop through a debouncing listener. unbind later releases both. The one-argument
 * constructor delegates to the two-argument one, using the window's decor view as the root in
 * which the button is looked up.
 */
package com.soltevik.android.ui.activity.cangyishu;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class CangListActivity_ViewBinding implements Unbinder {
  private CangListActivity target;
  private View topBtnView;

  public CangListActivity_ViewBinding(CangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CangListActivity_ViewBinding(final CangListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_btn, "field 'mBtnTop' and method 'scrollToTop'");
    target.mBtnTop = Utils.castView(view, R.id.top_btn, "field 'mBtnTop'", Button.class);
    // The view is kept in a field so that unbind can detach the click listener after the target
    // reference has been cleared.
    topBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
  }

  @Override
  public void unbind() {
    CangListActivity target = this.target;
    // unbind may run once per binding, because the nulled target marks it as done and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTop = null;

    topBtnView.setOnClickListener(null);
    topBtnView = null;
  }
}
