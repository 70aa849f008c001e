/*
 * Shows the signed-in user's account settings. It fetches the profile from the users endpoint,
 * caches the fields in SharedPrefHelper and shows them in rows, and opens an editor screen for
 * each row. Edits come back through onActivityResult, which either re-fetches the profile
 * (directly or through mHandler) or, for the avatar, previews the picked file and uploads it. A
 * broadcast with action "update_userinfo", listened for between onStart and onStop, also triggers
 * a re-fetch. Any call answered with 401 goes through getAccessToken, which stores a new access
 * token and repeats the failed call, or sends the user to LoginActivity when the refresh fails.
 */
package com.soltevik.android.my.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.HomeActivity;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.api.entity.my.setting.UserInfoBean;
import com.soltevik.android.my.setting.bean.UserInfoResponse;
import com.soltevik.android.my.setting.callback.GetUserInfoCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.CircleImageView;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.File;

import okhttp3.Call;

/** 
 * 
 * 设置页面
 */

public class SettingActivity extends BaseActivity {
	
	
	/**
	 * Holds the receiver made in the latest onStart so that onStop unregisters that same instance;
	 * a new receiver is created on every start, so onStart and onStop must stay paired.
	 */
	private BroadcastReceiver receiver;
	@Override
	protected void onStart() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_userinfo");
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				intent.getStringExtra("update");
				LogUtil.log("广播接收到了么。。。。。。。。。");
				// On a matching action the profile is re-fetched with the token read from
				// preferences at delivery time, so a token stored by getAccessToken after onStart
				// is the one used.
				if(intent.getAction().equals("update_userinfo")){
					getUserInfo(SharedPrefHelper.getInstance().getAccessToken());
				}
			}
		};
		registerInAppReceiver(this, receiver, intentFilter);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Unregisters the instance stored by the last onStart; while stopped, "update_userinfo"
		// broadcasts are not received, and the next onStart registers a fresh receiver.
		unregisterReceiver(receiver);
		super.onStop();
	}

	/**
	 * 用户信息
	 */
	private UserInfoBean userInfoBean;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_setting);
	}
	@Override
	public void dealLogicBeforeInitView() {
		
	}
	/**
	 * Binds every row and its value text, routes all clicks to onClickEvent, and queues MSG_WHAT
	 * so that mHandler fetches the profile when the message is processed.
	 */
	@Override
	public void initView() {	
		header_iv_back = (ImageView)findViewById(R.id.header_iv_back);
		header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		activity_setting_rl_header = (RelativeLayout) findViewById(R.id.activity_setting_rl_header);
		activity_setting_rl_nickname = (RelativeLayout) findViewById(R.id.activity_setting_rl_nickname);
		activity_setting_rl_realname = (RelativeLayout) findViewById(R.id.activity_setting_rl_realname);
		activity_setting_rl_sex = (RelativeLayout) findViewById(R.id.activity_setting_rl_sex);
		activity_setting_rl_birthtime = (RelativeLayout) findViewById(R.id.activity_setting_rl_birthtime);
		activity_setting_rl_loginpsw = (RelativeLayout) findViewById(R.id.activity_setting_rl_loginpsw);
		activity_setting_rl_phonenumber = (RelativeLayout) findViewById(R.id.activity_setting_rl_phonenumber);
		activity_setting_rl_email = (RelativeLayout) findViewById(R.id.activity_setting_rl_email);
		
		activity_setting_rl_nickname_headerimg = (TextViewForPingFang) findViewById(R.id.activity_setting_rl_nickname_headerimg);
		activity_setting_rl_realname_headerimg = (TextViewForPingFang) findViewById(R.id.activity_setting_rl_realname_headerimg);
		activity_setting_rl_sex_headerimg = (TextViewForPingFang) findViewById(R.id.activity_setting_rl_sex_headerimg);
		activity_setting_rl_birthtime_headerimg = (TextViewForPingFang) findViewById(R.id.activity_setting_rl_birthtime_headerimg);
		activity_setting_rl_loginpsw_headerimg = (TextViewForPingFang) findViewById(R.id.activity_setting_rl_loginpsw_headerimg);
		activity_setting_rl_phonenumber_headerimg = (TextViewForPingFang) findViewById(R.id.activity_setting_rl_phonenumber_headerimg);
		activity_setting_rl_email_headerimg = (TextViewForPingFang) findViewById(R.id.activity_setting_rl_email_headerimg);
		activity_setting_tv_loginout = (TextViewForPingFang) findViewById(R.id.activity_setting_tv_loginout);
		activity_setting_rl_header_headerimg = (CircleImageView) findViewById(R.id.activity_setting_rl_header_headerimg);
		activity_setting_rl_header.setOnClickListener(this);
		activity_setting_rl_nickname.setOnClickListener(this);
		activity_setting_rl_realname.setOnClickListener(this);
		activity_setting_rl_sex.setOnClickListener(this);
		activity_setting_rl_birthtime.setOnClickListener(this);
		activity_setting_rl_loginpsw.setOnClickListener(this);
		activity_setting_rl_phonenumber.setOnClickListener(this);
		activity_setting_rl_email.setOnClickListener(this);
		header_iv_back.setOnClickListener(this);
		activity_setting_tv_loginout.setOnClickListener(this);
		header_tv_title.setText("账户设置");
		header_iv_back.setVisibility(View.VISIBLE);
		// The fetch runs from the handler's message queue rather than inline, so it happens after
		// the current callback returns; dealLogicAfterInitView also requests the profile, so both
		// paths can cause a fetch.
		mHandler.sendEmptyMessage(MSG_WHAT);
		
	}
	@Override
	public void dealLogicAfterInitView() {
		// Uses the stored access token; if it has expired, the 401 path in getUserInfo refreshes
		// it and retries with type 1.
		getUserInfo(SharedPrefHelper.getInstance().getAccessToken());
		GoogleManager.setScreenName("账户设置页_Android");
	}
	
	/**
	 * The four text fields share SettingChangeInfoActivity and are told apart only by the "title"
	 * extra, while the request code decides how onActivityResult reacts to the result.
	 */
	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.header_iv_back:
			finish();
			break;
		case R.id.activity_setting_rl_header:
			Intent intent = new Intent(SettingActivity.this,SettingHeaderActivity.class);
			intent.putExtra("type","setting");
			// The picked image comes back through the REQUEST_CODE_HEADER case in
			// onActivityResult.
			startActivityForResult(intent, REQUEST_CODE_HEADER);
			break;
		case R.id.activity_setting_rl_nickname:
			Intent intent_nickname = new Intent(SettingActivity.this,SettingChangeInfoActivity.class);
			intent_nickname.putExtra("title","昵称");
			startActivityForResult(intent_nickname, REQUEST_CODE_NICKNAME);
			break;
		case R.id.activity_setting_rl_realname:
			// IsAgent stays false until a profile fetch succeeds, so before that the real-name
			// editor opens for every user.
			if(IsAgent){
				showToast("分销人员的真实姓名不能修改");
			}else{
				Intent intent_realname = new Intent(SettingActivity.this,SettingChangeInfoActivity.class);
				intent_realname.putExtra("title","真实姓名");
				startActivityForResult(intent_realname, REQUEST_CODE_REALNAME);
			}
			break;
		case R.id.activity_setting_rl_sex:
			Intent intent_sex = new Intent(SettingActivity.this,SettingChangeInfoActivity.class);
			intent_sex.putExtra("title","性别");
			startActivityForResult(intent_sex, REQUEST_CODE_SEX);
			break;
		case R.id.activity_setting_rl_birthtime:
			Intent intent_birthtime = new Intent(SettingActivity.this,SettingChangeInfoActivity.class);
			intent_birthtime.putExtra("title","出生日期");
			startActivityForResult(intent_birthtime, REQUEST_CODE_BIRTHDAY);
			break;
		// Started without a result, so a password change does not refresh this screen.
		case R.id.activity_setting_rl_loginpsw:
			Intent intent_loginpsw = new Intent(SettingActivity.this,SettingGetVerifyCodeActivity.class);
			startActivity(intent_loginpsw);
			break;
		case R.id.activity_setting_rl_phonenumber:
			Intent intent_phonenumber = new Intent(SettingActivity.this,SettingChangePhoneActivity.class);
			// Before the first successful fetch userInfoBean is null, and the phone extra is
			// passed as null.
			intent_phonenumber.putExtra("phone", userInfoBean == null ? null : userInfoBean.getPhone());
			startActivityForResult(intent_phonenumber, REQUEST_CODE_PHONE);
			break;
		// Like the password row, started without a result, so nothing here refreshes after an
		// email edit.
		case R.id.activity_setting_rl_email:
			Intent intent_email = new Intent(SettingActivity.this,SettingChangeInfoActivity.class);
			intent_email.putExtra("title","邮件");
			startActivity(intent_email);
			break;
		// This row clears the disk and memory caches of both ImageLoader and BitmapUtils and
		// reports success; it does not change the login state.
		case R.id.activity_setting_tv_loginout:
			ImageLoader.getInstance().clearDiscCache();
			ImageLoader.getInstance().clearMemoryCache();
			BitmapUtils utils = new BitmapUtils(SettingActivity.this);
			utils.clearCache();
			utils.clearDiskCache();
			utils.clearMemoryCache();
			showToast("清除成功");
			break;
		}
	}

	 /**
	  * On confirm it marks the app as logged out in preferences, starts HomeActivity with
	  * FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing HomeActivity instance,
	  * and finishes this screen. Cancel only closes the dialog.
	  */
	 private void showDialogForNew(String title, String message){
	       //1.AlertDialog.Builder：要使用AlertDialog先要构造AlertDialog.Builder
	        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);
	        //2.setMessage:设置要显示的信息
            builder.setMessage(message);
	        //3.setNegativeButton/setPositiveButton:设置按钮及点击事件
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
                 public void onClick(DialogInterface dialog, int which) {
                
                 }
             });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which) {
                	SharedPrefHelper.getInstance().setAppLoginState(false);
                	Intent homeIntent = new Intent();
                	homeIntent.setClass(SettingActivity.this, HomeActivity.class);
                	homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                	startActivity(homeIntent);
                	finish();
                }
            });

            //4.show:显示
            builder.show();
	    }
	
	/**
	 * Avatar view, filled from the server URL in getUserInfo or directly from the picked file in
	 * onActivityResult.
	 */
	public CircleImageView activity_setting_rl_header_headerimg;
	
	/**
	 * 设置用户头像
	 */
	public void setHeaderImg(final File file, final String token){
		
		// The header is "SoltevikToken " plus the token. On 401 the token is refreshed and the same
		// file is uploaded again (type 2).
		OkHttpUtils
		.postFile()
		.url(Constants_http.HTTP_USERS_PHOTO)
		.addHeader("Authorization","SoltevikToken " + token)
		.file(file)
		.build()
		.execute(new SubBaseCallbak() {
			@Override
			public void onResponse(SubBaseStringResponse response) {
				super.onResponse(response);
				// Success is only logged; the avatar view already shows the local bitmap set
				// before the upload, so no re-fetch follows.
				if(response != null && response.Succeed){
					LogUtil.log("上传图片成功");
				}
			}
			
			@Override
			public void onError(Call call, Exception e) {
				super.onError(call, e);
				LogUtil.log("上传图片失败" + e.getMessage());
			}
			
			@Override
			public void onError401(Call call, Exception e) {
				super.onError401(call, e);
				// Retries with type 2 and the same file; getAccessToken passes the new token from
				// its response straight into setHeaderImg.
				getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), 2,file);
			}
			
		});
		
	}
	
	/**
	 * 获取用户信息
	 */
	public void getUserInfo(final String token){
		
		// Sends the same Authorization header form as setHeaderImg; on 401 the token is refreshed
		// and the fetch is repeated with type 1.
		OkHttpUtils
		.get()
		.url(Constants_http.HTTP_USERS)
		.addHeader("Authorization","SoltevikToken " + token)
		.build()
		.execute(new GetUserInfoCallback() {
			@Override
			public void onResponse(UserInfoResponse response) {
				super.onResponse(response);
				// A null or failed response leaves the views, the cached bean and the preferences
				// untouched.
				if(response != null && response.Succeed){
					LogUtil.log("广播接收到了啊。。。。。。");
					userInfoBean = response.Body;
					// Caches the body and agent flag for the real-name and phone rows in
					// onClickEvent.
					IsAgent = userInfoBean.isAgent();
					// Preferences keep "未设置" for an empty nickname, name or gender, but an empty
					// string for the birthday whether the server sent null, empty or "未设置", so
					// readers of these keys see two different placeholders.
					if(StringUtil.isNullOrEmpty(response.getBody().getNickname())){
						SharedPrefHelper.getInstance().setNickName("未设置");
					}else{
						SharedPrefHelper.getInstance().setNickName(response.getBody().getNickname());
					}
					if(StringUtil.isNullOrEmpty(response.getBody().getName())){
						SharedPrefHelper.getInstance().setRealName("未设置");
					}else{
						SharedPrefHelper.getInstance().setRealName(response.getBody().getName());
					}
					if(StringUtil.isNullOrEmpty(response.getBody().getGender())){
						SharedPrefHelper.getInstance().setSex("未设置");
					}else{
						SharedPrefHelper.getInstance().setSex(response.getBody().getGender());
					}
					if(StringUtil.isNullOrEmpty(response.getBody().getBirthday())){
						SharedPrefHelper.getInstance().setBirthDay("");
					}else{
						if(response.getBody().getBirthday().equalsIgnoreCase("未设置")){
							SharedPrefHelper.getInstance().setBirthDay("");
						}else{
							SharedPrefHelper.getInstance().setBirthDay(response.getBody().getBirthday());
						}
					}
					
					// The phone is stored as received, including null.
					SharedPrefHelper.getInstance().setPhoneNumber(response.getBody().getPhone());
					
					if(response.getBody().getNickname() != null && !"".equalsIgnoreCase(response.getBody().getNickname())){
						activity_setting_rl_nickname_headerimg.setText(response.getBody().getNickname());
					}else{
						activity_setting_rl_nickname_headerimg.setText("未设置");
					}
					
					if(response.getBody().getName() != null && !"".equalsIgnoreCase(response.getBody().getName())){
						activity_setting_rl_realname_headerimg.setText(response.getBody().getName());
					}else{
						activity_setting_rl_realname_headerimg.setText("未设置");
					}
					
					if(response.getBody().getGender() != null && !"".equalsIgnoreCase(response.getBody().getGender())){
						activity_setting_rl_sex_headerimg.setText(response.getBody().getGender());
					}else{
						activity_setting_rl_sex_headerimg.setText("未设置");
					}
					
					// Only the part before the first "T" is shown, so a value shaped like
					// "yyyy-MM-ddThh:mm:ss" displays as "yyyy-MM-dd"; a value with no "T" is shown
					// whole.
					if(StringUtil.isNullOrEmpty(response.getBody().getBirthday())){
						activity_setting_rl_birthtime_headerimg.setText("未设置");
					}else{
						if(response.getBody().getBirthday().equalsIgnoreCase("未设置")){
							activity_setting_rl_birthtime_headerimg.setText("未设置");
						}else{
							activity_setting_rl_birthtime_headerimg.setText(response.getBody().getBirthday().split("T")[0]);
						}
					}
					
					// Set without a placeholder check, so a null phone shows an empty row rather
					// than "未设置".
					activity_setting_rl_phonenumber_headerimg.setText(response.getBody().getPhone());
					
					// With an empty or null URL the view keeps what it already shows, such as a
					// local preview. On a load failure the default portrait is set as the
					// background, behind any image content.
					if(response.getBody().getHeaderImgUrl() != null && !"".equalsIgnoreCase(response.getBody().getHeaderImgUrl())){
						ImageLoader.getInstance().displayImage(response.getBody().getHeaderImgUrl(), activity_setting_rl_header_headerimg, new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {}
							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								activity_setting_rl_header_headerimg.setBackground(ContextCompat.getDrawable(SettingActivity.this,R.drawable.default_portrait));
							}
							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}
							@Override
							public void onLoadingCancelled(String imageUri, View view) {}
						});
					}
					
				}
			}

			// Non-401 errors go only to the base callback; the screen keeps its previous values.
			@Override
			public void onError(Call call, Exception e) {
				super.onError(call, e);
			}
			
			@Override
			public void onError401(Call call, Exception e) {
				super.onError401(call, e);
				getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), 1,null);
			}
		});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A null data intent is ignored entirely, including the 1010 result from the phone screen.
		if(data != null){
			if (resultCode == RESULT_OK) {
				// The four text-field codes re-fetch through mHandler, so the refresh runs from
				// the message queue after this callback returns.
				switch (requestCode) {
				case REQUEST_CODE_NICKNAME:
					mHandler.sendEmptyMessage(MSG_WHAT);
					break;
				case REQUEST_CODE_REALNAME:
					mHandler.sendEmptyMessage(MSG_WHAT);
					break;
				case REQUEST_CODE_SEX:
					mHandler.sendEmptyMessage(MSG_WHAT);
					break;
				case REQUEST_CODE_BIRTHDAY:
					mHandler.sendEmptyMessage(MSG_WHAT);
					break;
				// The picked file is previewed at once and uploaded with the current token; if
				// BitmapFactory cannot decode the path it returns null, and the view's image is
				// cleared.
				case REQUEST_CODE_HEADER:
					String path = data.getStringExtra("path");
					Bitmap bitmap = BitmapFactory.decodeFile(path);
					activity_setting_rl_header_headerimg.setImageBitmap(bitmap);
					final File file = new File(path);
					setHeaderImg(file, SharedPrefHelper.getInstance().getAccessToken());
					break;
				}	
			}else if(resultCode == 1010){
				// 手机号修改成功后刷新用户信息
				getUserInfo(SharedPrefHelper.getInstance().getAccessToken());
			}
		}
	}
	
	
	
	
	/**
	 * Handles only MSG_WHAT, which re-fetches the profile with the token currently in preferences;
	 * any other what value is ignored.
	 */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_WHAT:
				getUserInfo(SharedPrefHelper.getInstance().getAccessToken());
				break;
			}
		}
	};
	
	
	
	
	
	/**
	 * 头部
	 */
	public TextViewForPingFang header_tv_title;
	public ImageView header_iv_back;
	
	/**
	 * header
	 */
	public RelativeLayout activity_setting_rl_header;
	/**
	 * nickname
	 */
	public RelativeLayout activity_setting_rl_nickname;
	public TextViewForPingFang activity_setting_rl_nickname_headerimg;
	/**
	 * realname
	 */
	public RelativeLayout activity_setting_rl_realname;
	public TextViewForPingFang activity_setting_rl_realname_headerimg;
	/**
	 * sex
	 */
	public RelativeLayout activity_setting_rl_sex;
	public TextViewForPingFang activity_setting_rl_sex_headerimg;
	/**
	 * birthtime
	 */
	public RelativeLayout activity_setting_rl_birthtime;
	public TextViewForPingFang activity_setting_rl_birthtime_headerimg;
	/**
	 * loginpsw
	 */
	public RelativeLayout activity_setting_rl_loginpsw;
	public TextViewForPingFang activity_setting_rl_loginpsw_headerimg;
	/**
	 * phone
	 */
	public RelativeLayout activity_setting_rl_phonenumber;
	public TextViewForPingFang activity_setting_rl_phonenumber_headerimg;
	/**
	 * email
	 */
	public RelativeLayout activity_setting_rl_email;
	public TextViewForPingFang activity_setting_rl_email_headerimg;
	/**
	 * loginout
	 */
	public TextViewForPingFang activity_setting_tv_loginout;
	
	
	
	/**
	 * RequestCode
	 */
	public static final int REQUEST_CODE_NICKNAME = 101;
	public static final int REQUEST_CODE_REALNAME = 102;
	public static final int REQUEST_CODE_SEX = 103;
	public static final int REQUEST_CODE_BIRTHDAY = 104;
	public static final int REQUEST_CODE_HEADER = 105;
	/**
	 * REQUEST_CODE_PHONE has no case in onActivityResult, where the phone screen's 1010 result
	 * code triggers the refresh; all six codes must stay distinct for that switch to tell results
	 * apart.
	 */
	public static final int REQUEST_CODE_PHONE = 106;
	
	/**
	 * 消息类型
	 */
	public static final int MSG_WHAT = 0;
	
	
	/**
	 * 是否是分销人员
	 */
	private boolean IsAgent;
	
	
	
	/**
	 * 当accesstoken失效时，获取新的access
	 */
	public void getAccessToken(String refreshToken,final int type,final File file){
		// Type 1 repeats getUserInfo, and any other type re-uploads file through setHeaderImg, so
		// file may be null only with type 1. The new token is saved to preferences before the
		// retry, so later calls that read preferences use it.
		OkHttpUtils
		.get()
		.url(Constants_http.HTTP_ACCESS_TOKEN)
		.addParams("refreshToken", refreshToken)
		.build()
		.execute(new AcceesTokenCallbak() {
			@Override
			public void onResponse(RefreshCodeResponse response) {
				super.onResponse(response);
				LogUtil.log("获取授权token成功" + response.toString());
				// If Succeed is true but Body is null, nothing is retried or shown; on failure the
				// server message is toasted and the original call is dropped.
				if(response.Succeed){
					if(response.Body != null){
						
						SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
						dismissProgressDialog();
						if(type == 1){
							getUserInfo(response.Body.Token);
						}else{
							setHeaderImg(file, response.Body.Token);
						}
					}
				}else{
					showToast(response.Msg);
					LogUtil.log("错误原因" + response.Msg);
				}
			}
			
			// A failed refresh opens LoginActivity and closes this screen; the 401 case below also
			// opens LoginActivity but leaves this screen on the back stack.
			@Override
			public void onError(Call call, Exception e) {
				super.onError(call, e);
				LogUtil.log("detailactivity——onerror");
				Intent intent = new Intent(SettingActivity.this,LoginActivity.class);
				startActivity(intent);
				finish();
			}
			
			@Override
			public void onError401(Call call, Exception e) {
				super.onError401(call, e);
				LogUtil.log("detailactivity——onerror401");
				Intent intent = new Intent(SettingActivity.this,LoginActivity.class);
				startActivity(intent);
			}
			
		});
		
	}

}
