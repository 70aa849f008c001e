/*
 * Binds the payment-success screen's views and click handlers onto a PaySucceedActivity, and
 * undoes that binding in unbind. The constructor looks up each required view in the source view,
 * assigns it to the activity's fields, and keeps the two clickable views so their listeners can be
 * removed later. unbind may run only once per binding: it clears the target first, so a second
 * call throws.
 */
package com.soltevik.android.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  /**
   * Kept only so unbind can remove the home button's click listener.
   */
  private View view7f0903ca;

  private View view7f0903d1;

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    // With no source given, views are looked up in the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextView.class);
    target.header_iv_back = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'header_iv_back'", ImageView.class);
    target.pay_success_money = Utils.findRequiredViewAsType(source, R.id.pay_success_money, "field 'pay_success_money'", TextView.class);
    target.list_voucher = Utils.findRequiredViewAsType(source, R.id.list_voucher, "field 'list_voucher'", RecyclerView.class);
    target.tv_vouchers_hint = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_hint, "field 'tv_vouchers_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'home'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.home();
      }
    });
    // One tap on this button runs back() and then clickVoucher(), in that order.
    view = Utils.findRequiredView(source, R.id.btn_check_order, "method 'back' and method 'clickVoucher'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
        target.clickVoucher();
      }
    });
  }

  @Override
  public void unbind() {
    PaySucceedActivity target = this.target;
    // The target is read and nulled before anything else, so a repeated unbind fails here instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_tv_title = null;
    target.header_iv_back = null;
    target.pay_success_money = null;
    target.list_voucher = null;
    target.tv_vouchers_hint = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
  }
}
