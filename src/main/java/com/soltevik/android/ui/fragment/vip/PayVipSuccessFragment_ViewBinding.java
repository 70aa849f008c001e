/*
 * Connects PayVipSuccessFragment's @BindView fields and its two @OnClick methods to views in the
 * inflated layout. The constructor looks up every view by id and throws straight away if one is
 * missing or has the wrong type; the finish button is fetched untyped, then cast, because it is
 * both a field and a click target. Both listeners are debounced, so rapid repeat taps are ignored.
 * unbind nulls all seven fields, detaches both listeners and clears the target, so a second call
 * throws IllegalStateException.
 */
package com.soltevik.android.ui.fragment.vip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class PayVipSuccessFragment_ViewBinding implements Unbinder {
  private PayVipSuccessFragment target;

  /**
   * Both views are kept only so unbind can detach their click listeners; the names are used as
   * they stand.
   */
  private View view7f090979;

  private View view7f090978;

  public PayVipSuccessFragment_ViewBinding(final PayVipSuccessFragment target, View source) {
    this.target = target;

    target.vip_pay_success_tv_voucher_price = Utils.findRequiredViewAsType(source, R.id.vip_pay_success_tv_voucher_price, "field 'vip_pay_success_tv_voucher_price'", TextView.class);
    target.vip_pay_success_tv_voucher_name = Utils.findRequiredViewAsType(source, R.id.vip_pay_success_tv_voucher_name, "field 'vip_pay_success_tv_voucher_name'", TextView.class);
    target.vip_pay_success_tv_voucher_condition = Utils.findRequiredViewAsType(source, R.id.vip_pay_success_tv_voucher_condition, "field 'vip_pay_success_tv_voucher_condition'", TextView.class);
    target.vip_pay_success_tv_voucher_date = Utils.findRequiredViewAsType(source, R.id.vip_pay_success_tv_voucher_date, "field 'vip_pay_success_tv_voucher_date'", TextView.class);
    target.vip_pay_voucher_expiretime = Utils.findRequiredViewAsType(source, R.id.vip_pay_expiretime, "field 'vip_pay_voucher_expiretime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vip_pay_success_btn_code_down, "field 'vip_pay_success_btn_code_down' and method 'onDown'");
    // castView checks that the view found under this id is a Button before assigning the field.
    target.vip_pay_success_btn_code_down = Utils.castView(view, R.id.vip_pay_success_btn_code_down, "field 'vip_pay_success_btn_code_down'", Button.class);
    view7f090979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDown();
      }
    });
    target.vip_pay_success_group_voucher = Utils.findRequiredViewAsType(source, R.id.vip_pay_success_group_voucher, "field 'vip_pay_success_group_voucher'", Group.class);
    // The check button has no field; it is looked up only to route taps to onCheck.
    view = Utils.findRequiredView(source, R.id.vip_pay_success_btn_check, "method 'onCheck'");
    view7f090978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheck();
      }
    });
  }

  @Override
  public void unbind() {
    PayVipSuccessFragment target = this.target;
    // Clearing target just after this check makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_pay_success_tv_voucher_price = null;
    target.vip_pay_success_tv_voucher_name = null;
    target.vip_pay_success_tv_voucher_condition = null;
    target.vip_pay_success_tv_voucher_date = null;
    target.vip_pay_voucher_expiretime = null;
    target.vip_pay_success_btn_code_down = null;
    target.vip_pay_success_group_voucher = null;

    // Detaching the listeners drops the anonymous classes, and with them their captured reference
    // to the fragment.
    view7f090979.setOnClickListener(null);
    view7f090979 = null;
    view7f090978.setOnClickListener(null);
    view7f090978 = null;
  }
}
