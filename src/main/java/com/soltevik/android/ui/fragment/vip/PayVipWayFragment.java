/*
 * Shows the VIP price and turns three taps (WeChat, Alipay, activation code) into calls on the
 * hosting PayVipActivity. The fragment only forwards; the activity does the payment work and also
 * pushes the price in through setPrice. onAttach must run before any click, since every branch
 * uses the activity reference stored there.
 */
package com.soltevik.android.ui.fragment.vip;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.activity.vip.PayVipActivity;

/**
 * 选择支付方式：显示会员价格，微信或支付宝支付，或改用激活码兑换。支付本身由 PayVipActivity 完成。
 */
public class PayVipWayFragment extends BaseFragment {

  /**
   * Set in onAttach and read by every branch of onclickEvent.
   */
  private PayVipActivity mPayVipActivity;
  private TextView pay_vip_way_tv_price;

  public static PayVipWayFragment newInstance() {
    PayVipWayFragment fragment = new PayVipWayFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException if this fragment is attached to any activity other than
    // PayVipActivity.
    mPayVipActivity = (PayVipActivity) activity;
  }

  @Override
  public View initView(LayoutInflater inflater) {
    // Inflated with no parent, so the root layout's own layout parameters are not applied from a
    // container here.
    View view = inflater.inflate(R.layout.fragment_pay_vip_way, null, false);
    pay_vip_way_tv_price = view.findViewById(R.id.pay_vip_way_tv_price);
    // Registers this fragment for all three taps; onclickEvent tells them apart by view id.
    view.findViewById(R.id.pay_vip_way_btn_wechat).setOnClickListener(this);
    view.findViewById(R.id.pay_vip_way_btn_alipay).setOnClickListener(this);
    view.findViewById(R.id.pay_vip_way_tv_code).setOnClickListener(this);
    return view;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
  }

  /**
   * The price comes from PayVipActivity once the server has answered; null shows nothing.
   */
  public void setPrice(String price) {
    // Before initView has run the TextView is null and the price is dropped, not stored, so a
    // later view will not show it. A price of "68" is shown as "¥68".
    if (pay_vip_way_tv_price != null && price != null) {
      pay_vip_way_tv_price.setText("¥" + price);
    }
  }

  @Override
  protected void onclickEvent(View view) {
    // A view id that matches none of the cases is ignored.
    switch (view.getId()) {
      case R.id.pay_vip_way_btn_wechat:
        mPayVipActivity.payByWechat();
        break;
      case R.id.pay_vip_way_btn_alipay:
        mPayVipActivity.payByAlipay();
        break;
      case R.id.pay_vip_way_tv_code:
        mPayVipActivity.showPayVipByCodeFragment();
        break;
    }
  }
}
