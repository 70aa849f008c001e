/*
 * Starts registration from a phone number: the number is checked locally, then the server is asked
 * whether it is already registered, and only an unregistered number leads to an SMS code request.
 * When that request succeeds, RegisterCodeActivity opens with the number. finish_type is set once
 * from the "original" extra before the views are built. The back arrow, the hardware back key and
 * the "later" link read it to decide whether MainActivity opens before this screen finishes. The
 * login link reads it to choose the "original" value LoginActivity receives.
 */
package com.soltevik.android.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.callback.SubBaseBodyBooleanCallback;
import com.soltevik.android.framework.callback.SubBaseBodyBooleanResponse;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.ui.activity.MainActivity;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity{
	private ImageView header_iv_back;
	private TextViewForPingFang title,activity_register_tv_go_login;
	private Button activity_register_btn_getcode;
	private EditTextForPhone activity_register_et_phone;
	private TextView activity_register_tv_later;

	/**
	 * Extra key for the number passed to RegisterCodeActivity, which reads the same literal
	 * "phone".
	 */
	private static final String PHONE = "phone";

	/**
	 * 来源页面标示，决定返回或"稍后"时的去向
	 * 1来自启动页，跳到MainActivity页面
	 * 2来自登录页，直接关闭
	 * 3来自首页，跳到MainActivity页面
	 * 0其他
	 */
	private int finish_type = 0;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_register);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Runs before initView, so finish_type is settled before any click handler reads it. With
		// no extras it stays 0. Matching ignores case, so "Splash" maps to 1 just as "splash"
		// does.
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null){
			String original = this.getIntent().getExtras().getString("original");
			LogUtil.log(original);
			if (original.equalsIgnoreCase("login")){
				finish_type = 2;
			}else if (original.equalsIgnoreCase("splash")){
				finish_type = 1;
			}else if (original.equalsIgnoreCase("home")){
				finish_type = 3;
			}else {
				finish_type = 0;
			}
		}
	}

	@Override
	public void initView() {
		activity_register_btn_getcode = (Button)findViewById(R.id.activity_register_btn_getcode);
		activity_register_et_phone = (EditTextForPhone)findViewById(R.id.activity_register_et_phone);
		title = (TextViewForPingFang)findViewById(R.id.header_tv_title);
		activity_register_tv_go_login = (TextViewForPingFang)findViewById(R.id.activity_register_tv_go_login);
		activity_register_tv_later = (TextView)findViewById(R.id.activity_register_tv_later);
		title.setText(getResources().getString(R.string.activity_register_title));
		// setFlags replaces the paint's whole flag set with the underline bit, which is why
		// anti-aliasing is switched back on right after it.
		activity_register_tv_go_login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		activity_register_tv_go_login.getPaint().setAntiAlias(true);
		activity_register_tv_later.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		activity_register_tv_later.getPaint().setAntiAlias(true);
		header_iv_back = (ImageView)findViewById(R.id.header_iv_back);
		header_iv_back.setVisibility(View.VISIBLE);
		// These four views are the ids that onClickEvent switches on.
		header_iv_back.setOnClickListener(this);
		activity_register_btn_getcode.setOnClickListener(this);
		activity_register_tv_go_login.setOnClickListener(this);
		activity_register_tv_later.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		GoogleManager.setScreenName("创建账号页_Android");
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		// Origins 1 (splash) and 3 (home) both open MainActivity before finishing. Origin 2
		// (login) and 0 only finish.
		case R.id.header_iv_back:{
			if (finish_type == 1){
				Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
				startActivity(intent);
				RegisterActivity.this.finish();
			}else if (finish_type == 2){
				RegisterActivity.this.finish();
			}else if (finish_type == 3){
				Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
				startActivity(intent);
				RegisterActivity.this.finish();
			}else {
				RegisterActivity.this.finish();
			}
			break;
		}
		case R.id.activity_register_btn_getcode:{
			final String phoneNumber =activity_register_et_phone.getText().toString().trim();
			// A valid number goes to the server's registered check. An empty one gets the "please
			// enter" prompt, and a non-empty number that fails the mobile format check gets the
			// "not right" toast.
			if (StringUtil.isNotNull(phoneNumber)&&VerifyCheck.isMobilePhoneVerify(phoneNumber)) {
				getPhoneReg(phoneNumber);
			} else if (StringUtil.isNullOrEmpty(phoneNumber)) {
				showToast("请输入手机号码");
			} else {
				showToast(getResources().getString(R.string.phone_num_is_not_right));
			}
			break;
		}
		case R.id.activity_register_tv_go_login:{
			Intent intent_login = new Intent(RegisterActivity.this,LoginActivity.class);
			// A splash origin is passed on as "register" and a home origin as "home". From login
			// or any other origin, no extra is attached.
			if (finish_type == 1){
				intent_login.putExtra("original","register");
			}else if (finish_type == 3){
				intent_login.putExtra("original","home");
			}
			startActivity(intent_login);
			RegisterActivity.this.finish();
			break;
		}
		case R.id.activity_register_tv_later:{
			if (finish_type == 1){
				Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
				startActivity(intent);
				RegisterActivity.this.finish();
			}else if (finish_type == 2){
				RegisterActivity.this.finish();
			}else if (finish_type == 3){
				Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
				startActivity(intent);
				RegisterActivity.this.finish();
			}else {
				RegisterActivity.this.finish();
			}
			break;
		}
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key follows the same routing as the back arrow and reports the event as handled
		// by returning true. Every other key falls through to the default handling.
		boolean flag=true;
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if (finish_type == 1){
				Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
				startActivity(intent);
				RegisterActivity.this.finish();
			}else if (finish_type == 2){
				RegisterActivity.this.finish();
			}else if (finish_type == 3){
				Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
				startActivity(intent);
				RegisterActivity.this.finish();
			}else {
				RegisterActivity.this.finish();
			}
		}else{
			flag=super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	//获取验证码的接口调用
	public void getVerifyCode(final String phoneNumber){
		// The number is formatted into the SMS endpoint template. On success the code screen
		// opens, but this screen is not finished, so it stays beneath it.
		OkHttpUtils.post()
				.url(String.format(Constants_http.HTTP_VERIFICATION_SMS,phoneNumber))
				.build()
				.execute(new VerifyCallback() {

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						showToast(getResources().getString(R.string.verify_code_send_falid));
						LogUtil.log(e.getMessage());
					}
					@Override
					public void onResponse(VerifyResponse response) {
						super.onResponse(response);
						// When the server reports failure, its Msg text is shown instead.
						if(response.Succeed){
							showToast(getResources().getString(R.string.verify_code_send_already));
							Intent intent = new Intent(RegisterActivity.this,RegisterCodeActivity.class);
							intent.putExtra(PHONE, phoneNumber);
							startActivity(intent);
						}else{
							showToast(response.Msg);
						}
					}
				});
	}

	public void getPhoneReg(final String phoneNumber){
		// Asks the server whether the number is taken. Succeed with Body false moves on to
		// getVerifyCode. Body true only shows the "already registered" toast. A null response or
		// Succeed false ends here without a toast.
		OkHttpUtils.get()
				.url(Constants_http.getPhoneNumberCheck(phoneNumber))
				.build()
				.execute(new SubBaseBodyBooleanCallback(){
					@Override
					public void onResponse(SubBaseBodyBooleanResponse response) {
						super.onResponse(response);
						if (response!=null&&response.Succeed) {
							if (!response.Body) {
						getVerifyCode(phoneNumber);
					}else {
						showToast("手机号已注册");
					}
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
					}
				});
	}

}
