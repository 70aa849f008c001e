/*
 * Shows the result screen after a VIP payment; results arrive through the VipPaySuccessView
 * callback and two public setters. onSuccess fills in the voucher's price, minimum spend and date
 * range; onSuccessWithCode hides the voucher group and shows the finish button instead;
 * setVipExpireTime shows the new expiry date. Every one of these writes to bound views, so it must
 * run after initView has bound them and before onDestroy unbinds them. One button opens
 * DetailReplaceActivity and the other returns to the main page through an EventBus event; both
 * close the host.
 */
package com.soltevik.android.ui.fragment.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.vouchers.VipVoucherBean;
import com.soltevik.android.api.view.pay.VipPaySuccessView;
import com.soltevik.android.detail.DetailReplaceActivity;
import com.soltevik.android.event.MainPageEvent;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.util.DateUtil;

import org.greenrobot.eventbus.EventBus;

public class PayVipSuccessFragment extends BaseFragment implements VipPaySuccessView {

  public static final String ARGS_VIP_VOUCHER = "vip_voucher";

  /**
   * Set in initView and released in onDestroy, after which every bound field is null.
   */
  private Unbinder unbinder;
  @BindView(R.id.vip_pay_success_tv_voucher_price)
  TextView vip_pay_success_tv_voucher_price;
  @BindView(R.id.vip_pay_success_tv_voucher_name)
  TextView vip_pay_success_tv_voucher_name;
  @BindView(R.id.vip_pay_success_tv_voucher_condition)
  TextView vip_pay_success_tv_voucher_condition;
  @BindView(R.id.vip_pay_success_tv_voucher_date)
  TextView vip_pay_success_tv_voucher_date;
  @BindView(R.id.vip_pay_expiretime)
  TextView vip_pay_voucher_expiretime;
  @BindView(R.id.vip_pay_success_btn_code_down)
  Button vip_pay_success_btn_code_down;
  @BindView(R.id.vip_pay_success_group_voucher)
  Group vip_pay_success_group_voucher;

  public static PayVipSuccessFragment newInstance() {
    PayVipSuccessFragment fragment = new PayVipSuccessFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  public PayVipSuccessFragment() {
  }

  @Override
  public View initView(LayoutInflater inflater) {
    View v = inflater.inflate(R.layout.fragment_pay_success, null, false);
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @OnClick(R.id.vip_pay_success_btn_check)
  public void onCheck() {
    Intent intent = new Intent(getActivity(), DetailReplaceActivity.class);
    // The extra key and value are read by DetailReplaceActivity; the host is finished afterwards
    // so Back does not return here.
    intent.putExtra("extra_vouchers_form", 1);
    startActivity(intent);
    getActivity().finish();

  }

  @OnClick(R.id.vip_pay_success_btn_code_down)
  public void onDown() {
    getActivity().finish();
    // finish only schedules the activity's end, so the event is still posted; the two numbers go
    // unchanged to any MainPageEvent subscriber.
    EventBus.getDefault().post(new MainPageEvent(0, 3));
  }

  @Override
  protected void onclickEvent(View view) {

  }

  @Override
  public void onSuccess(VipVoucherBean voucherBean) {
    // The face value is printed with String.valueOf, with no currency or decimal formatting added.
    vip_pay_success_tv_voucher_price.setText(String.valueOf(voucherBean.getFaceValue()));
    // The string resource formats the minimum spend into its own wording.
    vip_pay_success_tv_voucher_condition.setText(getString(R.string.vip_voucher_minimum, voucherBean.getMinimum()));
    // Start and end both go from ISO 8601 strings through the same timestamp and yyyy.MM.dd steps,
    // so the range reads as two dot-separated dates.
    long startDate = DateUtil.getTimeFromISO8601TimeType(voucherBean.getStartTime());
    long endDate = DateUtil.getTimeFromISO8601TimeType(voucherBean.getExpirationTime());
    String startDateFormated = DateUtil.formatDate("yyyy.MM.dd", startDate);
    String endDateFormated = DateUtil.formatDate("yyyy.MM.dd", endDate);
    vip_pay_success_tv_voucher_date.setText(getString(R.string.vip_voucher_date, startDateFormated, endDateFormated));
  }

  public void onSuccessWithCode() {
    // Hiding a ConstraintLayout Group hides every view it references in one call.
    vip_pay_success_group_voucher.setVisibility(View.GONE);
    vip_pay_success_btn_code_down.setVisibility(View.VISIBLE);
  }

  /**
   * Parses the ISO 8601 expiry string, formats it as yyyy.MM.dd and appends it to a fixed prefix.
   */
  public void setVipExpireTime(String expireTime) {

    long endTime = DateUtil.getTimeFromISO8601TimeType(expireTime);

    String endDate = DateUtil.formatDate("yyyy.MM.dd", endTime);

    vip_pay_voucher_expiretime.setText("有效期至：" + endDate);

  }
}
