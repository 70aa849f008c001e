/*
 * Runs the forgotten-password screen: the user enters a phone number, asks for a verification code
 * by text or by voice, then enters the code and moves on to ResetPswActivity. Before any code
 * request, getPhoneNumberChecked asks the server whether the number is registered, and its
 * callback then calls getVerifyVode or getVerifyCodeVoice. A successful code request hides both
 * request links and starts a 60-second Count timer. That timer shows the seconds left and restores
 * the links when it ends. The count field is shared between those callbacks and onDestroy, which
 * cancels the timer.
 */
package com.soltevik.android.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.callback.SubBaseBolleanBodyResponse;
import com.soltevik.android.framework.callback.SubBaseBooleanBodyCallback;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

import okhttp3.Call;

/**
 * 忘记密码
 * 
 */
public class ForgetActivity extends BaseActivity  {
	private TextViewForPingFang title;
	private ImageView header_iv_back;
	
	private EditTextForPhone activity_forget_et_input_code;/**输入验证码**/
	private EditTextForPhone activity_forget_et_phone;/**输入手机号**/
	private TextViewForPingFang activity_forget_code_tv_sms;/**发送验证码**/
	private TextViewForPingFang activity_forget_code_tv_voice;/**语音验证**/
	private TextViewForPingFang activity_forget_code_tv_time;/**验证码计时**/
	private ButtonForPingFang activity_forget_btn_next;/**下一步按钮**/
	/**
	 * Holds the timer from the latest successful code request, and stays null until one succeeds.
	 */
	private Count count;/**验证码倒计时**/

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_forget_psw);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		activity_forget_btn_next = (ButtonForPingFang) findViewById(R.id.activity_forget_btn_next);
		activity_forget_code_tv_sms = (TextViewForPingFang) findViewById(R.id.activity_forget_code_tv_sms);
		activity_forget_code_tv_voice = (TextViewForPingFang) findViewById(R.id.activity_forget_code_tv_voice);
		activity_forget_code_tv_time = (TextViewForPingFang) findViewById(R.id.activity_forget_code_tv_time);
		title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		activity_forget_et_input_code = (EditTextForPhone) findViewById(R.id.activity_forget_et_input_code);
		activity_forget_et_phone = (EditTextForPhone) findViewById(R.id.activity_forget_et_phone);
		title.setText(getResources().getString(R.string.activity_forget_title));
		header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
		header_iv_back.setVisibility(View.VISIBLE);
		// Registers the four clickable views with the activity, and onClickEvent tells them apart
		// by view id.
		header_iv_back.setOnClickListener(this);
		activity_forget_code_tv_voice.setOnClickListener(this);
		activity_forget_code_tv_sms.setOnClickListener(this);
		activity_forget_btn_next.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		
	}

	@Override
	protected void onDestroy() {
		// count stays null if no code was ever sent. Cancelling stops onTick and onFinish from
		// updating views after the screen is destroyed.
		if (count != null) {
			count.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header_iv_back:
			finish();
			break;
		case R.id.activity_forget_code_tv_sms://发送短信，拿到验证码
			 // An empty number is reported before the format check, so only a non-empty,
			 // well-formed number reaches the server.
			 String phoneNumber =activity_forget_et_phone.getText().toString().trim();
			 if (StringUtil.isNullOrEmpty(phoneNumber)) {
				 showToast(getResources().getString(R.string.please_input_phone_num));
			 }else if (!VerifyCheck.isMobilePhoneVerify(phoneNumber)) {
				showToast(getResources().getString(R.string.phone_num_is_not_right));
			 }else {
				 // The code is not requested directly. The number is first checked for
				 // registration, and "duanxin" makes that check's callback call getVerifyVode.
				 getPhoneNumberChecked(phoneNumber, "duanxin");
			}
			break;
		case R.id.activity_forget_code_tv_voice://语音，拿到验证码
			String phone =activity_forget_et_phone.getText().toString().trim();
			 if (StringUtil.isNullOrEmpty(phone)) {
				 showToast(getResources().getString(R.string.please_input_phone_num));
			 }else if (!VerifyCheck.isMobilePhoneVerify(phone)) {
				 showToast(getResources().getString(R.string.phone_num_is_not_right));
			 }else {
				 // Same path as the other request link, but "yuyin" makes the registration check's
				 // callback call getVerifyCodeVoice.
				 getPhoneNumberChecked(phone, "yuyin");
			}
			break;
		case R.id.activity_forget_btn_next: //下一步
			 String code =activity_forget_et_input_code.getText().toString().trim();
			 String phoneNum =activity_forget_et_phone.getText().toString().trim();
			 // Both fields must be filled and the number well formed. The code itself is not
			 // checked here; it is only passed on with the number, under the extras "code" and
			 // "phone", to ResetPswActivity.
			 if (StringUtil.isNullOrEmpty(phoneNum)||StringUtil.isNullOrEmpty(code)) {
				 showToast(getResources().getString(R.string.please_input_phone_and_code));
			 }else if (!VerifyCheck.isMobilePhoneVerify(phoneNum)) {
				 showToast(getResources().getString(R.string.phone_num_is_not_right));
			 }else {
				Intent intent = new Intent(ForgetActivity.this, ResetPswActivity.class);
				intent.putExtra("code", code);
				intent.putExtra("phone", phoneNum);
				startActivity(intent);
			} 
			break;
		default:
			break;
		}
	}
	
	public class Count extends CountDownTimer {

		public Count(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			}

			
		@Override	
		public void onTick(long millisUntilFinished) {
			// The cast applies before the division, so 59400 ms becomes 59400 / 1000 = 59 seconds
			// in the text.
			activity_forget_code_tv_time.setText((int) millisUntilFinished / 1000+"秒后,可重新获取");			
		}
		
		@Override
		public void onFinish() {
			// Clears the countdown text and shows both request links again so a new code can be
			// requested.
			activity_forget_code_tv_time.setText("");
			activity_forget_code_tv_sms.setVisibility(View.VISIBLE);
			activity_forget_code_tv_voice.setVisibility(View.VISIBLE);
			activity_forget_code_tv_time.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Posts to Constants_http.HTTP_VERIFICATION_SMS with the number filled in by String.format.
	 * The progress dialog is dismissed on both error and response.
	 */
	public void getVerifyVode(String phone) {//获取验证码
		showProgressDialog2();
		OkHttpUtils.post()
		.url(String.format(Constants_http.HTTP_VERIFICATION_SMS, phone))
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
				// Only on success are the links hidden and a new timer started, running 60 s and
				// ticking every 1 s. On failure the server's Msg is shown and the links stay
				// usable.
				if (response.Succeed) {
					showToast(getResources().getString(R.string.verify_code_send_already));
					activity_forget_code_tv_voice.setVisibility(View.GONE);
					activity_forget_code_tv_sms.setVisibility(View.GONE);
					activity_forget_code_tv_time.setVisibility(View.VISIBLE);
					count = new Count(60 * 1000, 1 * 1000);
					count.start();
				}else {
					showToast(response.Msg);
				}
			}
		});
		
	}

	/**
	 * Same flow and same success handling as getVerifyVode, but the number is formatted into
	 * HTTP_VERIFICATION_VOICE.
	 */
	public void getVerifyCodeVoice(String phone) {//获取验证码
		showProgressDialog2();
		OkHttpUtils.post()
		.url(String.format(Constants_http.HTTP_VERIFICATION_VOICE, phone))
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
				if (response.Succeed) {
					showToast(getResources().getString(R.string.verify_code_send_already));
					activity_forget_code_tv_voice.setVisibility(View.GONE);
					activity_forget_code_tv_sms.setVisibility(View.GONE);
					activity_forget_code_tv_time.setVisibility(View.VISIBLE);
					count = new Count(60 * 1000, 1 * 1000);
					count.start();
				}else {
					showToast(response.Msg);
				}
			}
		});
		
	}
	
	
	//判断手机号是否注册
	public void getPhoneNumberChecked( final String phonenumber,final String type) {
		// A GET with no progress dialog. A true Body means the number is registered, and false
		// leads to the not-registered toast.
		OkHttpUtils.get()
		.url(Constants_http.getPhoneNumberCheck(phonenumber))
		.build().execute(new SubBaseBooleanBodyCallback() {
			
			@Override
			public void onResponse(SubBaseBolleanBodyResponse response) {
				super.onResponse(response);
				// A null response does nothing. A Succeed of false shows the server Msg, and a
				// type other than the two strings requests nothing.
				if (response!= null) {
					if (response.Succeed) {
						if (response.Body) {
							if (type.equalsIgnoreCase("duanxin")) {
								getVerifyVode(phonenumber);
							}else if (type.equalsIgnoreCase("yuyin")) {
								getVerifyCodeVoice(phonenumber);
							}	
						}else {
							showToast("该手机号没有注册");
							}
						}else {
							showToast(response.Msg);
						}
					}
				}
				@Override
				public void onError(Call call, Exception e) {
					super.onError(call, e);
					// A failed check only shows the exception message, and no code is requested.
					showToast(e.getMessage());
				}
		});
		
	}
	
	
}
