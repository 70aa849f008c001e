/*
 * Lets the user set a new password, using the phone number and verification code that the
 * launching screen puts in the intent extras "code" and "phone". When the user taps done, the two
 * password fields are checked and then three requests run in a chain: reset the password, log in
 * with phone and new password to get a refresh token, then trade that token for an access token.
 * Both tokens are saved in SharedPrefHelper and HomeActivity is opened. One progress dialog spans
 * the whole chain and is dismissed on the first failure or at the end. An underlined link leaves
 * for LoginActivity instead.
 */
package com.soltevik.android.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.HomeActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.login.callback.RefreshCodeCallback;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

import okhttp3.Call;

public class ResetPswActivity extends BaseActivity{
    private ImageView activity_reset_psw_showpsw,header_iv_back;
    private EditTextForPhone activity_reset_psw_et_psw,activity_reset_psw_et_psw_again;
    private ButtonForPingFang activity_reset_psw_btn_done;
    private TextViewForPingFang activity_reset_psw_tv_jump,title;
    /**
     * Set in dealLogicBeforeInitView and only read later by the reset request. The phone also
     * serves as the login account for the refresh-token request.
     */
    private String code,phone;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_reset_psw);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The launching intent must carry extras, because getExtras() returns null when there are
        // none.
        code = getIntent().getExtras().getString("code");
        phone = getIntent().getExtras().getString("phone");
    }

    @Override
    public void initView() {
        activity_reset_psw_et_psw = (EditTextForPhone) this.findViewById(R.id.activity_reset_psw_et_psw);
        activity_reset_psw_et_psw_again = (EditTextForPhone) this.findViewById(R.id.activity_reset_psw_et_psw_again);
        activity_reset_psw_showpsw = (ImageView) this.findViewById(R.id.activity_reset_psw_showpsw);
        header_iv_back = (ImageView) this.findViewById(R.id.header_iv_back);
        activity_reset_psw_btn_done = (ButtonForPingFang) this.findViewById(R.id.activity_reset_psw_btn_done);
        activity_reset_psw_tv_jump = (TextViewForPingFang) this.findViewById(R.id.activity_reset_psw_tv_jump);
        title = (TextViewForPingFang) this.findViewById(R.id.header_tv_title);
        // setFlags replaces every paint flag, including anti-aliasing, so the next line switches
        // anti-aliasing back on.
        activity_reset_psw_tv_jump.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        activity_reset_psw_tv_jump.getPaint().setAntiAlias(true);
        title.setText(getResources().getString(R.string.activity_reset_psw_title));
        header_iv_back.setVisibility(View.VISIBLE);
        // This activity is the listener for all four views, and the switch in onClickEvent tells
        // them apart by view id.
        activity_reset_psw_showpsw.setOnClickListener(this);
        activity_reset_psw_btn_done.setOnClickListener(this);
        activity_reset_psw_tv_jump.setOnClickListener(this);
        header_iv_back.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {

    }



    @Override
    public void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_reset_psw_showpsw:
                // The current state is read from the first field only: masked becomes plain,
                // anything else becomes masked. The same method object goes to both fields so they
                // always show or hide together.
                TransformationMethod method = activity_reset_psw_et_psw.getTransformationMethod() instanceof PasswordTransformationMethod
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                activity_reset_psw_et_psw.setTransformationMethod(method);
                activity_reset_psw_et_psw_again.setTransformationMethod(method);
                break;
            case R.id.activity_reset_psw_btn_done:
                // Both values are trimmed before checking, so "abc " and "abc" count as equal and
                // only "abc" is sent.
                String psw = activity_reset_psw_et_psw.getText().toString().trim();
                String pswAgain = activity_reset_psw_et_psw_again.getText().toString().trim();
                // Equality is checked before the password rule, so a mismatched pair gets the
                // mismatch toast even if it would also fail the rule.
                if(VerifyCheck.isPwdEqualsConfirmPwd(psw,pswAgain)){
                    if(VerifyCheck.isPasswordVerify(psw)){
                        getData(phone,code,psw);
                    }else {
                        showToast(getResources().getString(R.string.psw_not_right));
                    }
                }else {
                    showToast(getResources().getString(R.string.psw_is_not_the_same));

                }
                break;

            case R.id.activity_reset_psw_tv_jump:
                // 跳转到登录界面
                Intent intent = new Intent(this,LoginActivity.class);
                this.startActivity(intent);
                // Finishing removes this screen, so back from login does not return to the reset
                // form.
                this.finish();
                break;
        }
    }

    /**
     * 发送重置密码的参数
     * @param phone
     * @param code
     * @param psw
     */
    public void getData(final String phone, String code, final String psw){
        // The dialog stays open through all three requests, and each failure branch below
        // dismisses it.
        showProgressDialog2();
        // phone and psw are final because the callback reuses them to log in with the new
        // password.
        OkHttpUtils.post()
                .url(Constants_http.HTTP_RESET_PSW)
                .addParams("Password",	psw)
                .addParams("Phone", phone)
                .addParams("Code",code)
                .build()
                .execute(new VerifyCallback() {
                    @Override
                    public void onResponse(VerifyResponse response) {
                        super.onResponse(response);
                        // On success the dialog is left open, because getRefreshCode continues the
                        // chain.
                        if(response.Succeed){
                            getRefreshCode(phone,psw);
                        }else {
                            dismissProgressDialog();
                            showToast(response.Msg);

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });

    }
    // 获取refreshCode
    public void getRefreshCode(String Phone,String Password){
        // Logs in with the new password. The returned token is saved as the refresh token and
        // passed straight to getAccessToken.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_REFRESH_TOKEN)
                .addParams("account",Phone)
                .addParams("password",Password)
                .build()
                .execute(new RefreshCodeCallback() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if(response.Succeed){
                            if(response.Body!=null){
                                SharedPrefHelper.getInstance().setRefreshToken(response.Body.Token);
                                getAccessToken(response.Body.Token);

                            }else{
                                dismissProgressDialog();
                            }
                        }else{
                            dismissProgressDialog();
                            showToast(response.Msg);

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     *  获取accessToken
     * @param token
     */
    public void getAccessToken(String token){
        // Last step of the chain: exchanges the refresh token for an access token and then leaves
        // for the home screen.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken",token)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if(response.Succeed){
                            if(response.Body!=null){
                                // The access token is stored before HomeActivity starts, and
                                // finishing keeps back from returning to this form.
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                dismissProgressDialog();
                                Intent intent = new Intent(ResetPswActivity.this, HomeActivity.class);
                                ResetPswActivity.this.startActivity(intent);
                                ResetPswActivity.this.finish();
                            }else{
                                dismissProgressDialog();
                            }

                        }else{
                            dismissProgressDialog();
                            showToast(response.Msg);

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());

                    }
                });
    }

}
