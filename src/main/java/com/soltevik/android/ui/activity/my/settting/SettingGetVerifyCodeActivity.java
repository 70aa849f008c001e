/*
 * Asks for a phone number and requests a verification code for it through
 * SettingGetVerifyCodePresenter, under a password-change title. A number that passes both checks
 * goes to presenter.getVerifyCode; anything else gets a toast explaining which check failed. The
 * startToSettingResetPswActivity callback then opens SettingResetPswActivity with the number under
 * PHONE, and the other callbacks show messages, route to login or close the screen.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.my.setting.SettingGetVerifyCodePresenter;
import com.soltevik.android.api.view.my.setting.SettingGetVerifyCodeView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

public class SettingGetVerifyCodeActivity extends BaseActivity implements SettingGetVerifyCodeView {
  /**
   * Extra key under which the phone number is handed to SettingResetPswActivity.
   */
  public static final String PHONE = "phone";

  public ImageView header_iv_back;
  public TextViewForPingFang header_tv_title;
  public EditTextForPhone activity_get_verify_code_et_phone;
  public ButtonForPingFang activity_get_verify_code_btn_getcode;

  SettingGetVerifyCodePresenter mPresenter;

  @Override public void setContentLayout() {
    setContentView(R.layout.activity_get_verify_code);
  }

  @Override public void dealLogicBeforeInitView() {
    // The presenter receives this activity both in its constructor and through onCreate.
    mPresenter = new SettingGetVerifyCodePresenter(this);
    mPresenter.onCreate(this);
  }

  @Override public void initView() {
    activity_get_verify_code_btn_getcode = findViewById(R.id.activity_get_verify_code_btn_getcode);
    activity_get_verify_code_et_phone = findViewById(R.id.activity_get_verify_code_et_phone);
    header_iv_back = findViewById(R.id.header_iv_back);
    header_tv_title = findViewById(R.id.header_tv_title);

    header_tv_title.setText("修改密码");
    header_iv_back.setVisibility(View.VISIBLE);

    activity_get_verify_code_btn_getcode.setOnClickListener(this);
    header_iv_back.setOnClickListener(this);
  }

  @Override public void dealLogicAfterInitView() {

  }

  @Override public void onClickEvent(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.activity_get_verify_code_btn_getcode:
        String phone = activity_get_verify_code_et_phone.getText().toString().trim();
        // Both the non-null check and VerifyCheck.isMobilePhoneVerify must pass. On failure, the
        // toast depends on the input: an empty input asks for a number, while a non-empty one such
        // as "123" that fails the format check shows the phone_num_is_not_right string.
        if (StringUtil.isNotNull(phone) && VerifyCheck.isMobilePhoneVerify(phone)) {
          mPresenter.getVerifyCode(phone);
        } else {
          if (StringUtil.isNullOrEmpty(phone)) {
            showToast("请输入手机号");
          } else {
            showToast(getResources().getString(R.string.phone_num_is_not_right));
          }
        }

        break;


      case R.id.header_iv_back:
        finish();
        KeyBoardUtils.closeKeyBoard(this);

        break;

      default:
        break;
    }
  }

  @Override public void showResponseMsg(String msg) {
    showToast(msg);
  }


  @Override public void startToSettingResetPswActivity(String phone) {
    // This screen is not finished here, so it stays on the back stack beneath the reset screen.
    Intent intent = new Intent(this, SettingResetPswActivity.class);
    intent.putExtra(PHONE, phone);
    startActivity(intent);

  }

  @Override public void startToLoginActivity() {
    ARouterManager.Login.startWelcome();
  }

  @Override public void finishActivity() {
    finish();
    KeyBoardUtils.closeKeyBoard(this);
  }
}
