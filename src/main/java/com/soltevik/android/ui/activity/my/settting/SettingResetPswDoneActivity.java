/*
 * Second step of a password change: the screen takes the phone number and verification code passed
 * from the previous step, collects a new password twice, and submits all three to
 * SettingResetPswDonePresenter. Local checks run in a fixed order and stop at the first failure
 * with a toast. The presenter is given this activity through onCreate and reports back through the
 * SettingResetPswDoneView methods for messages, the progress dialog and finishing.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.my.setting.SettingResetPswDonePresenter;
import com.soltevik.android.api.view.my.setting.SettingResetPswDoneView;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

public class SettingResetPswDoneActivity extends BaseActivity implements SettingResetPswDoneView {

    /**
     * Extra keys for the phone number and verification code. Both must be present in the launching
     * intent's extras bundle.
     */
    public static final String PHONE = "phone";
    public static final String CODE = "code";
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;
    public EditTextForPhone activity_setting_reset_psw_new;
    public EditTextForPhone activity_setting_reset_psw_again;
    public ButtonForPingFang activity_setting_reset_psw_btn_done;
    public String phoneString;
    public String codeString;
    private SettingResetPswDonePresenter mPresenter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting_reset_psw_done);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // getExtras() is dereferenced directly, so starting this screen without extras fails here.
        // A missing key simply leaves the field null.
        phoneString = getIntent().getExtras().getString(PHONE);
        codeString = getIntent().getExtras().getString(CODE);
        // Unlike the first step, this presenter takes no constructor argument and is bound to the
        // view only through onCreate.
        mPresenter = new SettingResetPswDonePresenter();
        mPresenter.onCreate(this);
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_setting_reset_psw_new = (EditTextForPhone) findViewById(R.id.activity_setting_reset_psw_new);
        activity_setting_reset_psw_again = (EditTextForPhone) findViewById(R.id.activity_setting_reset_psw_again);
        activity_setting_reset_psw_btn_done = (ButtonForPingFang) findViewById(R.id.activity_setting_reset_psw_btn_done);

        header_tv_title.setText("修改密码");
        header_iv_back.setOnClickListener(this);
        activity_setting_reset_psw_btn_done.setOnClickListener(this);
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
            case R.id.activity_setting_reset_psw_btn_done:
                String newpsw = activity_setting_reset_psw_new.getText().toString().trim();
                String againpsw = activity_setting_reset_psw_again.getText().toString().trim();

                // The order of checks matters: empty, then match, then format. For example,
                // "abc123" and "abc124" fail the match check, so the format rule is never tested
                // on mismatched input.
                if (StringUtil.isNullOrEmpty(newpsw) || StringUtil.isNullOrEmpty(againpsw)) {
                    showToast("密码不能为空");
                    return;
                }

                if (!VerifyCheck.isPwdEqualsConfirmPwd(newpsw, againpsw)) {
                    showToast(getResources().getString(R.string.psw_is_not_the_same));
                    return;
                }

                if (!VerifyCheck.isPasswordVerify(newpsw)) {
                    showToast(getResources().getString(R.string.psw_not_right));
                    return;
                }

                // Only newpsw is sent, since it has already been shown to equal againpsw. Phone
                // and code come unchanged from the intent extras.
                mPresenter.resetPassword(phoneString, codeString, newpsw);
                break;
        }
    }

    @Override
    public void showResponseMsg(String result) {
        showToast(result);
    }

    @Override
    public void finishActivity() {
        finish();
        KeyBoardUtils.closeKeyBoard(this);
    }

    @Override
    public void showProgress() {
        showProgressDialog2();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }
}
