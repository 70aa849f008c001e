/*
 * Second registration step: takes the phone number from the previous screen and collects the
 * received code and a password. On submit it chains three requests: register, fetch a refresh
 * token with the same phone and password, then exchange that token for an access token. After that
 * it marks the app logged in and opens HomeActivity. A 60-second Count starts as soon as the views
 * are built and restarts after each successful SMS or voice resend. When it ends, it hides the
 * countdown text and shows the resend links. The progress dialog opened at submit is dismissed by
 * whichever step of the chain ends the request sequence.
 */
package com.soltevik.android.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.bean.SubBaseResponse;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.HomeActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.login.callback.RefreshCodeCallback;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.okhttp.callback.StringCallback;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

import okhttp3.Call;

public class RegisterCodeActivity extends BaseActivity{
	private TextViewForPingFang title,activity_register_code_tv_time,activity_register_tv_xieyi;
	private TextViewForPingFang activity_register_code_tv_sms,activity_register_code_tv_voice;
	private EditTextForPhone activity_register_code_et_psw,activity_register_code_et_number;
	private CheckBox activity_register_ckb_xieyi;
	private ButtonForPingFang activity_register_code_btn_done;
	/**
	 * Number from the "phone" extra. It is reused for resends, as the registration Phone and as
	 * the refresh-token account.
	 */
	private String phone;
	/**
	 * The live countdown. It is replaced on each successful resend and cancelled in onDestroy so
	 * ticks stop updating views once the activity is destroyed.
	 */
	private Count count;
	private static final String PHONE = "phone";
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_register_code);
	}

	@Override
	public void dealLogicBeforeInitView() {
		Intent intent = this.getIntent();
		// Reads the number under the same "phone" key that RegisterActivity writes.
		phone = intent.getExtras().getString("phone");
	}

	@Override
	public void initView() {
		activity_register_code_tv_time = (TextViewForPingFang)findViewById(R.id.activity_register_code_tv_time);
		activity_register_code_tv_sms = (TextViewForPingFang)findViewById(R.id.activity_register_code_tv_sms);
		activity_register_code_tv_voice = (TextViewForPingFang)findViewById(R.id.activity_register_code_tv_voice);
		title = (TextViewForPingFang)findViewById(R.id.header_tv_title);
		activity_register_code_et_psw = (EditTextForPhone)findViewById(R.id.activity_register_code_et_psw);
		activity_register_code_et_number = (EditTextForPhone)findViewById(R.id.activity_register_code_et_number);
		activity_register_code_btn_done = (ButtonForPingFang)findViewById(R.id.activity_register_code_btn_done);
		activity_register_tv_xieyi = (TextViewForPingFang)findViewById(R.id.activity_register_tv_xieyi);
		activity_register_ckb_xieyi = (CheckBox)findViewById(R.id.activity_register_ckb_xieyi);
		// The agreement box starts ticked, so submit fails the agreement check only if the user
		// unticks it.
		activity_register_ckb_xieyi.setChecked(true);
		title.setText(getResources().getString(R.string.activity_register_title));
		activity_register_code_tv_time.setVisibility(View.VISIBLE);

		// 60,000 ms total with a tick every 1,000 ms. The countdown starts at once because the
		// previous screen sent a code just before opening this one.
		count = new Count(60000,1000);
		count.start();
		activity_register_code_btn_done.setOnClickListener(this);
		activity_register_tv_xieyi.setOnClickListener(this);
		activity_register_code_tv_sms.setOnClickListener(this);
		activity_register_code_tv_voice.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		GoogleManager.setScreenName("设置密码页_Android");
	}

	@Override
	public void onDestroy() {
		// Stopping the timer here keeps onTick and onFinish from touching views after the activity
		// is torn down.
		if (count != null) {
			count.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
			case R.id.activity_register_code_tv_sms:{
				// The number was already checked on the previous screen, but an empty or malformed
				// extra is caught here again before any resend request goes out.
				if (StringUtil.isNullOrEmpty(phone)) {
					showToast(getResources().getString(R.string.please_input_phone_num));
				} else {
					boolean isPhone = VerifyCheck.isMobilePhoneVerify(phone);
					if(!isPhone){
						showToast(getResources().getString(R.string.phone_num_is_not_right));
					}else {
						getVerifyVode(phone);
					}
				}
				break;
			}
			case R.id.activity_register_code_tv_voice:{
				if (StringUtil.isNullOrEmpty(phone)) {
					showToast(getResources().getString(R.string.please_input_phone_num));
				} else {
					boolean isPhone = VerifyCheck.isMobilePhoneVerify(phone);
					if(!isPhone){
						showToast(getResources().getString(R.string.phone_num_is_not_right));
					}else {
						getVerifyCodeVoice(phone);
					}
				}
				break;
			}
			case R.id.activity_register_code_btn_done:{
				final String number = activity_register_code_et_number.getText().toString().trim();
				final String psw = activity_register_code_et_psw.getText().toString().trim();
				// Checks run in order: both fields filled, then password format, then agreement
				// ticked. The first failure shows its toast and stops the submit.
				if (StringUtil.isNullOrEmpty(number)||StringUtil.isNullOrEmpty(psw)) {
					showToast("验证码和密码不能为空");
				}else if(!VerifyCheck.isPasswordVerify(psw)){
					showToast(getResources().getString(R.string.psw_not_right));
				}else if (!activity_register_ckb_xieyi.isChecked()){
					showToast("请阅读并同意示例协议");
				}else {
					getData(phone,psw,number);
				}
				break;
			}
			case R.id.activity_register_tv_xieyi:{
				Intent intent = new Intent(RegisterCodeActivity.this,XieYiActivity.class);
				startActivity(intent);
				break;
			}
			default:
				break;
		}
	}
	public void getData(final String Phone, String Password, String Code){
		// The dialog stays open across all three requests. This step dismisses it only on failure;
		// on success getRefreshCode takes over.
		showProgressDialog2();
		OkHttpUtils.post()
		.url(Constants_http.HTTP_REGISTER)
		.addParams("Phone",Phone)
		.addParams("Password",Password)
		.addParams("Code",Code)
		.build()
		.execute(new StringCallback() {
			@Override
			public void onResponse(SubBaseResponse response) {
				if (response.Succeed) {
					// Registration worked, so the same phone and password are used right away to
					// log in for a refresh token.
					getRefreshCode(Phone,Password);
				}else {
					dismissProgressDialog();
					showToast(response.Msg);
				}
			}

			@Override
			public void onError(Call call, Exception e) {
				dismissProgressDialog();
				showToast(e.getMessage());
			}

			@Override
			public void onError401(Call call, Exception e) {

			}
		});
	}

	public void getRefreshCode(String Phone,String Password){
		// The request is built with GET and carries the phone as "account" and the password as
		// "password". A failure in this step dismisses the dialog and toasts the server message or
		// the exception text.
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
					if (response.Body != null){
						// The token and the time it was stored are both saved, then the token is
						// exchanged at once for an access token.
						SharedPrefHelper.getInstance().setRefreshToken(response.Body.Token);
						SharedPrefHelper.getInstance().setRefreshTokenTime(System.currentTimeMillis());
						getAccessToken(response.Body.Token);
					}else {
						dismissProgressDialog();
					}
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
				LogUtil.log(e.getMessage());
			}
		});

	}
	public void getAccessToken(String token){
		// Sends the refresh token as "refreshToken". The returned body has the same shape as the
		// refresh response, and its Token is the access token.
		OkHttpUtils.get()
				.url(Constants_http.HTTP_ACCESS_TOKEN)
				.addParams("refreshToken",token)
				.build()
				.execute(new AcceesTokenCallbak() {
					@Override
					public void onResponse(RefreshCodeResponse response) {
						super.onResponse(response);
						if(response.Succeed){
							if (response.Body != null){
								SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
								// The access token and the logged-in flag are stored before
								// HomeActivity opens. Finishing removes this screen, so back does
								// not return to it.
								SharedPrefHelper.getInstance().setAppLoginState(true);
								dismissProgressDialog();
								Intent intent = new Intent(RegisterCodeActivity.this,HomeActivity.class);
								startActivity(intent);
								RegisterCodeActivity.this.finish();
							}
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
						LogUtil.log(e.getMessage());
					}
				});
	}

	//重新获取短信验证码的接口调用，调用成功就倒计时
	public void getVerifyVode(String phoneNumber){
		// On success the SMS and voice links are hidden and the countdown text is shown, then a
		// fresh 60-second Count starts. On failure the links keep their current visibility and
		// only a toast appears.
		showProgressDialog2();
		OkHttpUtils.post()
				.url(String.format(Constants_http.HTTP_VERIFICATION_SMS,phoneNumber))
				.build()
				.execute(new VerifyCallback() {
					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						dismissProgressDialog();
						showToast("发送验证码失败"+e.getMessage());
					}

					@Override
					public void onResponse(VerifyResponse response) {
						super.onResponse(response);
						dismissProgressDialog();
						if(response.Succeed){
							showToast(getResources().getString(R.string.verify_code_send_already));
							activity_register_code_tv_voice.setVisibility(View.GONE);
							activity_register_code_tv_sms.setVisibility(View.GONE);
							activity_register_code_tv_time.setVisibility(View.VISIBLE);
							count = new Count(60000,1000);
							count.start();
						}else{
							showToast(response.Msg);
						}
					}
				});
	}

	/**
	 * Same flow as the SMS resend but against the voice endpoint. It shares the dialog, the
	 * toasts, the visibility changes and the countdown restart.
	 */
	public void getVerifyCodeVoice(String phoneNumber){
		showProgressDialog2();
		OkHttpUtils.post()
				.url(String.format(Constants_http.HTTP_VERIFICATION_VOICE,phoneNumber))
				.build()
				.execute(new VerifyCallback() {
					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						dismissProgressDialog();
						showToast("发送验证码失败"+e.getMessage());
					}

					@Override
					public void onResponse(VerifyResponse response) {
						super.onResponse(response);
						dismissProgressDialog();
						if(response.Succeed){
							showToast(getResources().getString(R.string.verify_code_send_already));
							activity_register_code_tv_voice.setVisibility(View.GONE);
							activity_register_code_tv_sms.setVisibility(View.GONE);
							activity_register_code_tv_time.setVisibility(View.VISIBLE);
							count = new Count(60000,1000);
							count.start();
						}else{
							showToast(response.Msg);
						}
					}
				});
	}

	//倒计时60秒，60秒之内阻止调取获取验证码的接口
	public  class  Count extends CountDownTimer{
		/**
		 * Both arguments go straight to CountDownTimer: total duration and tick interval in
		 * milliseconds, given here as 60,000 and 1,000.
		 */
		public  Count(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}
		/**
		 *  计时过程
		 */
		@Override
		public  void  onTick(long millisUntilFinished) {
			// The cast binds before the division, so remaining milliseconds become whole seconds
			// rounded down; for example, 42,700 ms left shows 42.
			activity_register_code_tv_time.setText((int)millisUntilFinished/1000 + "秒后,可重新获取");
		}

		/**
		 *   计时结束，恢复获取验证码的按钮
		 */
		@Override
		public  void  onFinish() {
			activity_register_code_tv_time.setText("");
			activity_register_code_tv_sms.setVisibility(View.VISIBLE);
			activity_register_code_tv_voice.setVisibility(View.VISIBLE);
			activity_register_code_tv_time.setVisibility(View.GONE);
		}
	}
}
