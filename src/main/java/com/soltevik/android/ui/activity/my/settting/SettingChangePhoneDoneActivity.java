/*
 * Last step of changing the account phone number: the screen reads the new and the current number
 * from the launching intent, shows them, takes a verification code and passes the new number and
 * code to SettingChangPhoneDemoPresenter. dealLogicBeforeInitView has to run before initView,
 * because initView displays the two strings it reads. initView also starts a 60-second Count timer
 * whose ticks rewrite a countdown label and whose finish reveals the SMS and voice options;
 * onDestroy cancels it. The presenter reports back through the view methods at the bottom: message
 * toast, progress dismissal, navigation and finishing.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.my.setting.SettingChangPhoneDemoPresenter;
import com.soltevik.android.api.view.my.setting.SettingChangPhoneDemoView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

public class SettingChangePhoneDoneActivity extends BaseActivity implements SettingChangPhoneDemoView {
  /**
   * Intent extra keys: PHONE fills the editable new-number field and PHONE_OLD is shown as the
   * current number.
   */
  public static final String PHONE = "phone";
  public static final String PHONE_OLD = "phone_old";

  public ImageView header_iv_back;
  public TextViewForPingFang header_tv_title;
  public TextViewForPingFang activity_change_phone_done_tv_nowphone;
  public TextViewForPingFang activity_change_phone_done_tv_newphone_tips;
  public TextViewForPingFang activity_change_phone_done_tv_time;
  public TextViewForPingFang activity_change_phone_done_tv_sms;
  public TextViewForPingFang activity_change_phone_done_tv_voice;
  public EditTextForPhone activity_change_phone_done_et;
  public EditTextForPhone activity_change_phone_done_et_newphone;
  public ButtonForPingFang activity_change_phone_done_btn_done;


  private SettingChangPhoneDemoPresenter mPresenter;
  private String phoneString ;
  private String phone_oldString;
  /**
   * Created and started in initView and cancelled in onDestroy; its callbacks write to this
   * activity's views.
   */
  private Count count;

  @Override public void setContentLayout() {
    setContentView(R.layout.activity_change_phone_done);

  }

  @Override public void dealLogicBeforeInitView() {
    // getExtras() returns null when the intent carries no extras, so the launcher must supply both
    // keys or this line throws.
    Bundle extras = getIntent().getExtras();
    phoneString = extras.getString(PHONE);
    phone_oldString = extras.getString(PHONE_OLD);
    mPresenter = new SettingChangPhoneDemoPresenter();
    // Attaches this activity as the presenter's view, so the callbacks below can be reached.
    mPresenter.onCreate(this);

  }

  @Override public void initView() {
    header_iv_back = findViewById(R.id.header_iv_back);
    header_tv_title = findViewById(R.id.header_tv_title);
    activity_change_phone_done_tv_nowphone = findViewById(R.id.activity_change_phone_done_tv_nowphone);
    activity_change_phone_done_tv_newphone_tips = findViewById(R.id.activity_change_phone_done_tv_newphone_tips);
    activity_change_phone_done_tv_time = findViewById(R.id.activity_change_phone_done_tv_time);
    activity_change_phone_done_tv_sms = findViewById(R.id.activity_change_phone_done_tv_sms);
    activity_change_phone_done_tv_voice = findViewById(R.id.activity_change_phone_done_tv_voice);
    activity_change_phone_done_et = findViewById(R.id.activity_change_phone_done_et);
    activity_change_phone_done_et_newphone = findViewById(R.id.activity_change_phone_done_et_newphone);
    activity_change_phone_done_btn_done = findViewById(R.id.activity_change_phone_done_btn_done);

    header_iv_back.setVisibility(View.VISIBLE);
    header_tv_title.setText("更换手机号码");
    activity_change_phone_done_tv_nowphone.setText(phone_oldString);
    activity_change_phone_done_et_newphone.setText(phoneString);

    header_iv_back.setOnClickListener(this);
    activity_change_phone_done_tv_sms.setOnClickListener(this);
    activity_change_phone_done_tv_voice.setOnClickListener(this);
    activity_change_phone_done_btn_done.setOnClickListener(this);

    // The countdown label is made visible and the timer started as soon as the screen opens,
    // giving 60 seconds with a tick each second; onFinish later hides the label again.
    activity_change_phone_done_tv_time.setVisibility(View.VISIBLE);
    count = new Count(60000, 1000);
    count.start();

  }

  @Override protected void onDestroy() {
    // Without the cancel, the CountDownTimer keeps firing onTick and onFinish against a screen
    // that is already destroyed.
    if (count != null) {
      count.cancel();
    }
    super.onDestroy();
  }

  @Override public void dealLogicAfterInitView() {

  }

  @Override public void onClickEvent(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.activity_change_phone_done_btn_done:

        // The checks run in this order: empty phone, empty code, then a code longer than 4
        // characters. For example "12345" gets the format-error toast and returns, while "123"
        // passes, since there is no minimum length.
        String code = activity_change_phone_done_et.getText().toString().trim();
        String newPhone = activity_change_phone_done_et_newphone.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(newPhone)) {
          showToast("请输入手机号");
        } else if (StringUtil.isNullOrEmpty(code)) {
          showToast("请输入验证码");
        } else {
          if (code.length() > 4) {
            showToast("验证码格式错误");
            return;
          }
          // The request is left to the presenter; its outcome comes back through showResponseMsg,
          // disProgress, startToLoginActivity or finishActivity.
          mPresenter.changePhone(newPhone, code);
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

  @Override public void disProgress() {
    dismissProgressDialog();
  }

  @Override public void startToLoginActivity() {
    ARouterManager.Login.startWelcome();
  }

  @Override public void finishActivity() {
    finish();
    KeyBoardUtils.closeKeyBoard(this);
  }



  @Override public void onSuccessBindPhone() {

  }

  /**
   * An inner, non-static class so its callbacks can reach the activity's label and option views.
   */
  public class Count extends CountDownTimer {

    public Count(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override public void onTick(long millisUntilFinished) {
      // The cast applies to millisUntilFinished before the division, so the seconds are truncated: 59400 ms shows as
      // 59. The first tick, just under 60000, shows 59.
      activity_change_phone_done_tv_time.setText((int) millisUntilFinished / 1000 + "秒后,可重新获取");

    }

    /**
     * When the countdown ends, the label is emptied and hidden, and the SMS and voice options are
     * shown in its place.
     */
    @Override public void onFinish() {
      activity_change_phone_done_tv_time.setText("");
      activity_change_phone_done_tv_sms.setVisibility(View.VISIBLE);
      activity_change_phone_done_tv_voice.setVisibility(View.VISIBLE);
      activity_change_phone_done_tv_time.setVisibility(View.GONE);

    }
  }
}
