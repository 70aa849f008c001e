/*
 * ButterKnife binding for PayVipActivity. It finds the back image, the title text and the
 * container in the given root view, which defaults to the window's decor view, and assigns them to
 * the activity's fields. Taps on the back image reach backClick through a debouncing listener.
 * unbind clears those fields and the listener, and it may be called only once.
 */
package com.soltevik.android.ui.activity.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;

@SuppressWarnings("unchecked")
public class PayVipActivity_ViewBinding implements Unbinder {
  private PayVipActivity target;

  private View backView;

  public PayVipActivity_ViewBinding(PayVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayVipActivity_ViewBinding(final PayVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.header_iv_back, "field 'header_iv_back' and method 'backClick'");
    target.header_iv_back = Utils.castView(view, R.id.header_iv_back, "field 'header_iv_back'", ImageView.class);
    // Kept so unbind can remove the listener after the activity field has been cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextViewForPingFang.class);
    target.vip_pay_container = Utils.findRequiredViewAsType(source, R.id.vip_pay_container, "field 'vip_pay_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PayVipActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_iv_back = null;
    target.header_tv_title = null;
    target.vip_pay_container = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
