/*
 * Connects LogisticsActivity's annotated fields to views in its layout and routes taps on the back
 * icon to onViewClicked. The constructor fills every field and fails if a view is missing or of
 * another type. unbind clears the same fields and the click listener, and it may run only once per
 * binding.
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
import com.soltevik.android.view.TextViewForPingFang;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View view2131297683;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // When only the activity is given, views are looked up from the window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.activity_logistics_rv = Utils.findRequiredViewAsType(source, R.id.activity_logistics_rv, "field 'activity_logistics_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_iv_back, "field 'header_iv_back' and method 'onViewClicked'");
    target.header_iv_back = Utils.castView(view, R.id.header_iv_back, "field 'header_iv_back'", ImageView.class);
    // This view is kept so that unbind can detach the listener it receives here.
    view2131297683 = view;
    // The debouncing listener stops fast repeated taps from each calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextViewForPingFang.class);
    target.activity_express_info_thumb_iv = Utils.findRequiredViewAsType(source, R.id.activity_express_info_thumb_iv, "field 'activity_express_info_thumb_iv'", ImageView.class);
    target.activity_express_info_company_tv = Utils.findRequiredViewAsType(source, R.id.activity_express_info_company_tv, "field 'activity_express_info_company_tv'", TextView.class);
    target.activity_express_info_code_tv = Utils.findRequiredViewAsType(source, R.id.activity_express_info_code_tv, "field 'activity_express_info_code_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_logistics_rv = null;
    target.header_iv_back = null;
    target.header_tv_title = null;
    target.activity_express_info_thumb_iv = null;
    target.activity_express_info_company_tv = null;
    target.activity_express_info_code_tv = null;

    view2131297683.setOnClickListener(null);
    view2131297683 = null;
  }
}
