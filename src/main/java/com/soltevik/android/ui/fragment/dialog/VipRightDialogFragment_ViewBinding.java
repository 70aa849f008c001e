/*
 * Connects the close image in the VIP dialog's layout to the fragment's clickClose method with a
 * debouncing click listener. unbind() detaches that listener and may be called only once; a second
 * call throws IllegalStateException.
 */
package com.soltevik.android.ui.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class VipRightDialogFragment_ViewBinding implements Unbinder {
  private VipRightDialogFragment target;

  /**
   * Kept so that unbind() can remove the listener; the fragment has no field for this view.
   */
  private View closeView;

  public VipRightDialogFragment_ViewBinding(final VipRightDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vip_right_iv_close, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    VipRightDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
