/*
 * Connects PayVipByCodeFragment's three @BindView fields and its exchange button to views in the
 * inflated layout. Each lookup throws straight away if an id is missing or has the wrong type. The
 * button's debounced listener calls clickExchang. unbind nulls the fields and detaches the
 * listener, and a second call throws IllegalStateException.
 */
package com.soltevik.android.ui.fragment.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class PayVipByCodeFragment_ViewBinding implements Unbinder {
  private PayVipByCodeFragment target;

  /**
   * Kept only so unbind can remove the exchange button's listener.
   */
  private View view7f09096a;

  public PayVipByCodeFragment_ViewBinding(final PayVipByCodeFragment target, View source) {
    this.target = target;

    target.vip_code_title = Utils.findRequiredViewAsType(source, R.id.vip_code_title, "field 'vip_code_title'", TextView.class);
    target.vip_code_edit_view = Utils.findRequiredViewAsType(source, R.id.vip_code_edit_view, "field 'vip_code_edit_view'", EditText.class);
    target.vip_code_tv_error = Utils.findRequiredViewAsType(source, R.id.vip_code_tv_error, "field 'vip_code_tv_error'", TextView.class);
    View view;
    // The exchange button has no field, so it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.vip_code_btn_exchang, "method 'clickExchang'");
    view7f09096a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExchang();
      }
    });
  }

  @Override
  public void unbind() {
    PayVipByCodeFragment target = this.target;
    // Because target is cleared just after this check, calling unbind twice always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_code_title = null;
    target.vip_code_edit_view = null;
    target.vip_code_tv_error = null;

    // Detaching the listener drops the captured reference to the fragment.
    view7f09096a.setOnClickListener(null);
    view7f09096a = null;
  }
}
