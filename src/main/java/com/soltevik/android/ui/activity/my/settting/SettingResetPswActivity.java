/*
 * First step of a password change: the screen shows the phone number passed in the launching
 * intent, lets the user request a verification code by SMS or by voice call, and submits the
 * entered code for checking. Each click is validated locally before SettingResetPswPresenter is
 * called. The presenter is given this activity through onCreate, and the SettingResetPswView
 * methods below handle its toasts, progress dialog, finishing and routing to the next step. A
 * Count timer started in initView shows a 60-second countdown and only then reveals the SMS and
 * voice links; onDestroy cancels it.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.my.setting.SettingResetPswPresenter;
import com.soltevik.android.api.view.my.setting.SettingResetPswView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

public class SettingResetPswActivity extends BaseActivity implements SettingResetPswView {

    /**
     * Intent extra key for the prefilled phone number, read in dealLogicBeforeInitView.
     */
    public static final String PHONE = "phone";
    public TextViewForPingFang activity_reset_psw_tv_time;
    public TextViewForPingFang activity_reset_psw_tv_voice;
    public TextViewForPingFang activity_reset_psw_tv_sms;
    public EditTextForPhone activity_reset_psw_phone;
    public EditTextForPhone activity_reset_psw_et;
    public ButtonForPingFang activity_reset_psw_btn_done;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;
    public String phone;
    private SettingResetPswPresenter mPresenter;
    /**
     * Created and started in initView and cancelled in onDestroy, so it lives only as long as the
     * screen.
     */
    private Count count;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_change_psw);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle. initView copies phone into the input field, so this must run first.
        phone = getIntent().getExtras().getString(PHONE);
        // The presenter is bound to this view through onCreate, and its results come back through
        // the view methods below.
        mPresenter = new SettingResetPswPresenter(this);
        mPresenter.onCreate(this);
    }

    @Override
    public void initView() {
        activity_reset_psw_tv_time = (TextViewForPingFang) findViewById(R.id.activity_reset_psw_tv_time);
        activity_reset_psw_tv_sms = (TextViewForPingFang) findViewById(R.id.activity_reset_psw_tv_sms);
        activity_reset_psw_tv_voice = (TextViewForPingFang) findViewById(R.id.activity_reset_psw_tv_voice);
        activity_reset_psw_btn_done = (ButtonForPingFang) findViewById(R.id.activity_reset_psw_btn_done);
        activity_reset_psw_phone = (EditTextForPhone) findViewById(R.id.activity_reset_psw_phone);
        activity_reset_psw_et = (EditTextForPhone) findViewById(R.id.activity_reset_psw_et);

        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);

        header_tv_title.setText("修改密码");
        activity_reset_psw_phone.setText(phone);

        header_iv_back.setOnClickListener(this);
        activity_reset_psw_tv_sms.setOnClickListener(this);
        activity_reset_psw_tv_voice.setOnClickListener(this);
        activity_reset_psw_btn_done.setOnClickListener(this);
        // The countdown label is shown at once. The SMS and voice links become visible only in
        // Count.onFinish.
        activity_reset_psw_tv_time.setVisibility(View.VISIBLE);

        // The timer runs for 60,000 ms in total and ticks every 1,000 ms, so the label counts down
        // about once a second for a minute. It starts when the screen opens, not when a code is
        // requested.
        count = new Count(60000, 1000);
        count.start();
    }

    @Override
    protected void onDestroy() {
        // Count is an inner class that writes to this activity's views. Cancelling here stops
        // further ticks from reaching a destroyed screen.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                KeyBoardUtils.closeKeyBoard(this);

                break;
            case R.id.activity_reset_psw_tv_sms:
                // The SMS and voice branches run the same two checks in the same order. An empty
                // number shows the input prompt, and a number that fails VerifyCheck shows the
                // format error. Either case returns before the presenter is called.
                String phoneSms = activity_reset_psw_phone.getText().toString().trim();

                if (StringUtil.isNullOrEmpty(phoneSms)) {
                    showToast(getResources().getString(R.string.please_input_phone_num));
                    return;
                }

                if (!VerifyCheck.isMobilePhoneVerify(phoneSms)) {
                    showToast(getResources().getString(R.string.phone_num_is_not_right));
                    return;
                }

                mPresenter.getVerifyVode(phoneSms);
                break;
            case R.id.activity_reset_psw_tv_voice:

                String phoneVoice = activity_reset_psw_phone.getText().toString().trim();

                if (StringUtil.isNullOrEmpty(phoneVoice)) {
                    showToast(getResources().getString(R.string.please_input_phone_num));
                    return;
                }

                if (!VerifyCheck.isMobilePhoneVerify(phoneVoice)) {
                    showToast(getResources().getString(R.string.phone_num_is_not_right));
                    return;
                }

                mPresenter.getVerifyCodeVoice(phoneVoice);

                break;
            case R.id.activity_reset_psw_btn_done:
                String code = activity_reset_psw_et.getText().toString().trim();
                String phoneNum = activity_reset_psw_phone.getText().toString().trim();

                // When both fields are empty, the phone prompt wins. The code prompt appears only
                // when the phone is present and the code is empty.
                if (StringUtil.isNullOrEmpty(phoneNum) || StringUtil.isNullOrEmpty(code)) {
                    if (StringUtil.isNullOrEmpty(phoneNum)) {
                        showToast(getResources().getString(R.string.please_input_phone_num));
                    } else {
                        showToast("请输入收到的验证码");
                    }
                    return;
                }

                // The format is checked after the emptiness test, so a well-formed number with an
                // empty code never reaches this check.
                if (!VerifyCheck.isMobilePhoneVerify(phoneNum)) {
                    showToast(getResources().getString(R.string.phone_num_is_not_right));
                    return;
                }

                // Sends the phone number and the entered code for checking. Only the number is
                // validated here; the code is only required to be non-empty.
                mPresenter.getPhoneCodeCheck(phoneNum, code);
                break;
        }
    }

    @Override
    public void showResponseMsg(String inf) {
        showToast(inf);
    }

    @Override
    public void finishActivity() {
        finish();
        KeyBoardUtils.closeKeyBoard(this);
    }

    @Override
    public void startToLoginActivity() {

    }

    /**
     * Hands the verified phone number and code to the reset-password route so the next step can
     * use them without asking again.
     */
    @Override
    public void startToSettingResetPswDoneActivity(String phone, String code) {
        ARouterManager.Login.startResetPassword(phone, code);
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        showProgressDialog2();
    }

    /**
     * A non-static inner class, so it holds a reference to the activity and can update its views
     * directly.
     */
    public class Count extends CountDownTimer {
        public Count(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time. For example, 42,700 ms left shows 42,
            // and 999 ms left shows 0.
            activity_reset_psw_tv_time.setText((int) (millisUntilFinished / 1000) + "秒后,可重新获取");
        }

        @Override
        public void onFinish() {
            // Clears and hides the countdown label and shows both code links in its place.
            activity_reset_psw_tv_time.setText("");
            activity_reset_psw_tv_sms.setVisibility(View.VISIBLE);
            activity_reset_psw_tv_voice.setVisibility(View.VISIBLE);
            activity_reset_psw_tv_time.setVisibility(View.GONE);
        }
    }


}
