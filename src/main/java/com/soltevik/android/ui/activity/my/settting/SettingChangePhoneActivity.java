/*
 * Sets or changes the account phone number. The current number comes from the PHONE extra and is
 * shown as is; the header reads "设置手机号码" when it is empty and "更换手机号" otherwise. The get-code
 * button checks the typed number locally, then hands it to the presenter. The view callback
 * startToChangPhoneDemoActivity opens SettingChangePhoneDoneActivity with the new and old numbers
 * and closes this screen. Both back paths first open MainActivity when EXTRA_IS_START_HOME is
 * true.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.my.setting.SettingChangPhonePresenter;
import com.soltevik.android.api.view.my.setting.SettingChangPhoneView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.activity.main.MainActivity;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

public class SettingChangePhoneActivity extends BaseActivity implements SettingChangPhoneView {

    /**
     * Extra keys: PHONE carries the current number in and the new number out, and PHONE_OLD
     * carries the original number to the done screen.
     */
    public  static final String  PHONE="phone";
    public static final String  PHONE_OLD="phone_old";
    /**
     *  头部标题
     */
    public  TextViewForPingFang  header_tv_title;
    /**
     *  头部返回键
     */
    public  ImageView header_iv_back;
    /**
     *  获取验证码按钮
     */
    public ButtonForPingFang activity_setting_change_phone_getcode;

    /**
     *  当前手机号码
     */
    public   TextViewForPingFang   activity_setting_change_phone_tv_nowphone;
    public    EditTextForPhone activity_setting_change_phone_et_newphone;
    /**
     * May be null or empty when no number is set yet, in which case the current-number label is
     * blank.
     */
    private String old_phone;

    private SettingChangPhonePresenter mPresenter;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting_change_phone);
    }

    @Override
    public void dealLogicBeforeInitView() {
         // getExtras() is used without a null check, so the launching intent must supply extras.
         old_phone=getIntent().getExtras().getString(PHONE);
        mPresenter = new SettingChangPhonePresenter(this);
        mPresenter.onCreate(this);
    }

    @Override
    public void initView() {
        header_iv_back= (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title= (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_setting_change_phone_getcode= (ButtonForPingFang) findViewById(R.id.activity_setting_change_phone_getcode);
        activity_setting_change_phone_tv_nowphone= (TextViewForPingFang) findViewById(R.id.activity_setting_change_phone_tv_nowphone);
        activity_setting_change_phone_et_newphone= (EditTextForPhone) findViewById(R.id.activity_setting_change_phone_et_newphone);
        header_iv_back.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(old_phone)){
            header_tv_title.setText("设置手机号码");
        }else {
            header_tv_title.setText("更换手机号");
        }
        activity_setting_change_phone_tv_nowphone.setText(old_phone);
        header_iv_back.setOnClickListener(this);
        activity_setting_change_phone_getcode.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    /**
     * System back: optionally opens MainActivity when the launcher set EXTRA_IS_START_HOME, then
     * finishes and hides the keyboard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        boolean extra_is_start_home = getIntent().getBooleanExtra("EXTRA_IS_START_HOME", false);
        if(extra_is_start_home){
            Intent intent = new Intent(SettingChangePhoneActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
        KeyBoardUtils.closeKeyBoard(SettingChangePhoneActivity.this);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.header_iv_back:
                // Mirrors onBackPressed so the header back button and system back behave alike.
                boolean extra_is_start_home = getIntent().getBooleanExtra("EXTRA_IS_START_HOME", false);
                if(extra_is_start_home){
                    Intent intent = new Intent(SettingChangePhoneActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                KeyBoardUtils.closeKeyBoard(SettingChangePhoneActivity.this);
                break;
            case R.id.activity_setting_change_phone_getcode:
                String       new_phone=activity_setting_change_phone_et_newphone.getText().toString().trim();
                // Rejects empty text, or a number failing VerifyCheck.isMobilePhoneVerify, with
                // the phone_num_is_not_right string and returns before any presenter call.
                if (!StringUtil.isNotNull(new_phone)||!VerifyCheck.isMobilePhoneVerify(new_phone)) {
                    showToast(getResources().getString(R.string.phone_num_is_not_right));
                    return ;
                }
                // The presenter checks the number, and its outcome arrives through the view
                // callbacks below.
                mPresenter.getPhoneNumberChecked(new_phone);
                break;
        }
    }

    @Override
    public void showResponseMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    public void startToLoginActivity() {
        ARouterManager.Login.startWelcome();
    }

    /**
     * Closes the screen, then hides the soft keyboard.
     */
    @Override
    public void finishActivity() {
        finish();
        KeyBoardUtils.closeKeyBoard(SettingChangePhoneActivity.this);
    }



    /**
     * Forwards the given number as PHONE and the original as PHONE_OLD, then finishes, so going
     * back from the next screen does not return here.
     */
    @Override
    public void startToChangPhoneDemoActivity(String phone) {
        Intent intent = new Intent(SettingChangePhoneActivity.this, SettingChangePhoneDoneActivity.class);
        intent.putExtra(PHONE,phone);
        intent.putExtra(PHONE_OLD,old_phone);
        startActivity(intent);
        finish();
    }
}
