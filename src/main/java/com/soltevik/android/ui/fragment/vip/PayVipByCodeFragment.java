/*
 * Collects an activation code and passes it to the hosting PayVipActivity to be exchanged; an
 * empty entry shows a fixed error message instead. The host can report failures back through
 * setErrorText. The unbinder from initView is released in onDestroyView, after which the bound
 * fields are null, which is why setErrorText checks for null.
 */
package com.soltevik.android.ui.fragment.vip;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltevik.android.R;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.activity.vip.PayVipActivity;
import com.soltevik.android.util.KeyBoardUtils;

/**
 * 用激活码获取会员
 */
public class PayVipByCodeFragment extends BaseFragment{

  /**
   * Set by the cast in onAttach, which throws if the host is not a PayVipActivity.
   */
  private PayVipActivity mPayVipActivity;
  @BindView(R.id.vip_code_title)
  TextView vip_code_title;
  @BindView(R.id.vip_code_edit_view)
  EditText vip_code_edit_view;
  @BindView(R.id.vip_code_tv_error)
  TextView vip_code_tv_error;

  Unbinder unbinder;

  public PayVipByCodeFragment() {
  }

  public static PayVipByCodeFragment newInstance() {
    PayVipByCodeFragment fragment = new PayVipByCodeFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    mPayVipActivity = (PayVipActivity) activity;
  }

  @Override
  public View initView(LayoutInflater inflater) {
    View v = inflater.inflate(R.layout.fragment_pay_vip_by_code, null, false);
    // Keeps the unbinder so onDestroyView can release this binding.
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields, so any code running after this must check for null before touching
    // them.
    unbinder.unbind();
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @OnClick(R.id.vip_code_btn_exchang)
  public void clickExchang(){
    // The text is used exactly as typed, not trimmed, so input made only of spaces passes the
    // empty check.
    String code = vip_code_edit_view.getText().toString();

    if(TextUtils.isEmpty(code)){

      setErrorText("邀请码无效，请重新输入");

      return ;
    }

    // The exchange itself runs in the host; the keyboard is closed only once a non-empty code has
    // been sent.
    mPayVipActivity.exchangeVipByCode(code);

    KeyBoardUtils.closeKeyBoard(getActivity());

  }

  /**
   * Can be called by the host with the result of an exchange.
   */
  public void setErrorText(String text){
    // The exchange's reply can come after onDestroyView has unbound the views.
    if (vip_code_tv_error == null) {
      return;
    }
    vip_code_tv_error.setText(text);
  }

  @Override
  protected void onclickEvent(View view) {

  }

}
