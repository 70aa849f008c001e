/*
 * Signs a user in by phone and password or through WeChat, Weibo or Facebook, then sends them to a
 * screen chosen by where they came from. The password path chains three requests. getRefreshCode
 * stores a refresh token, getAccessToken trades it for an access token and marks the app logged
 * in, and getUserInfo stores the VIP flag and leaves the screen. A push registration ID is posted
 * alongside the second step. The Weibo and Facebook callbacks fetch a refresh token from their own
 * endpoints and then join the same chain at getAccessToken, while finish_type, read from the
 * launch extras before the views are built, picks the target for back, register and success.
 */
package com.soltevik.android.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.login.callback.RefreshCodeCallback;
import com.soltevik.android.my.setting.bean.UserInfoResponse;
import com.soltevik.android.my.setting.callback.GetUserInfoCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.ui.activity.MainActivity;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

public class LoginActivity extends BaseActivity{
    /**
     * Static, so its value is shared by every instance. It becomes 2 only when the screen is
     * opened with original "home", and nothing in this class sets it back. weixinLogin reads it to
     * decide whether to close this screen after sending the auth request.
     */
    public static int type = -1;
    private ImageView header_iv_back;
    private LinearLayout header_ll_left;
    private RelativeLayout header_rl_right;
    private TextViewForPingFang header_tv_title;
    private TextViewForPingFang header_tv_right;
    private ButtonForPingFang activity_login_btn_login;
    private EditTextForPhone activity_login_et_phone;
    private EditTextForPhone activity_login_et_psw;
    private RelativeLayout activity_login_rl_phone;
    private RelativeLayout activity_login_rl_psw;
    private TextViewForPingFang activity_login_tv_forget_psw;
    private TextViewForPingFang activity_login_tv_go_register;
    /**
     * Records where the screen was opened from: 0 for no extras or an unknown source, 1 for
     * "register", 2 for "home". Back, the register link and a successful login all branch on it.
     */
    private int finish_type=0;
    private ImageView activity_login_iv_iv_weixin;
    private ImageView activity_login_iv_iv_weibo;
    private ImageView activity_login_iv_iv_facebook;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Holds the last Weibo token delivered to SelfWbAuthListener; it is assigned on the UI thread.
     */
    private Oauth2AccessToken mAccessToken;

    /**
     * Receives the Activity results forwarded in onActivityResult, which is what lets the Facebook
     * callback registered in dealLogicBeforeInitView fire.
     */
    public CallbackManager callbackManager;
    public LoginManager loginManager;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // With no extras finish_type stays 0. The "original" value is matched case-insensitively,
        // and any value other than register or home also falls back to 0.
        Bundle extras=getIntent().getExtras();
        if(extras==null){
            finish_type=0;
        }else{
            String original=extras.getString("original");
            if(original.equalsIgnoreCase("register")){
                finish_type=1;
            }else if(original.equalsIgnoreCase("home")){
                finish_type=2;
                type=2;
            }else{
                finish_type=0;
            }
        }

       //facebook的初始化
        callbackManager=CallbackManager.Factory.create();
        loginManager=LoginManager.getInstance();

        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtil.log("Facebook的token已获取====");
                // Reads the profile the SDK holds after login and builds a map with the id and
                // names filled in and every other field left empty. The map itself, not the logged
                // JSON string, is what getFacebookToken sends.
                Profile mprofile=Profile.getCurrentProfile();
                LogUtil.log("个人信息=========="+mprofile.getName()+"---"+mprofile.getFirstName()+mprofile.getLastName()+mprofile.getMiddleName()+mprofile.getProfilePictureUri(200,200));

                HashMap<String,String> maps=new HashMap<String,String>();
                maps.put("Id",mprofile.getId());
                maps.put("Cover","");
                maps.put("Name",mprofile.getName());
                maps.put("FirstName",mprofile.getFirstName());
                maps.put("LastName",mprofile.getLastName());
                maps.put("AgeRange","");
                maps.put("Link","");
                maps.put("Gender","");
                maps.put("Locale","");
                maps.put("Picture","");
                maps.put("Timezone","");
                maps.put("UpdatedTime","");
                maps.put("Verified","");
                String jsonObject= JSONObject.toJSONString(maps);
                LogUtil.log("================="+jsonObject);
                getFacebookToken(maps);
            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged, so the user sees no message on either.
                LogUtil.log("Facebook登录取消了====");
            }

            @Override
            public void onError(FacebookException e) {
                LogUtil.log("Facebook登录出错了===="+e.getMessage());
            }
        });
    }

    @Override
    public void initView() {
        activity_login_btn_login= (ButtonForPingFang) findViewById(R.id.activity_login_btn_login);
        activity_login_et_phone= (EditTextForPhone) findViewById(R.id.activity_login_et_phone);
        activity_login_et_psw= (EditTextForPhone) findViewById(R.id.activity_login_et_psw);
        activity_login_rl_phone= (RelativeLayout) findViewById(R.id.activity_login_rl_phone);
        activity_login_rl_psw= (RelativeLayout) findViewById(R.id.activity_login_rl_psw);
        header_ll_left= (LinearLayout) findViewById(R.id.header_ll_left);
        header_iv_back= (ImageView) findViewById(R.id.header_iv_back);
        header_rl_right= (RelativeLayout) findViewById(R.id.header_rl_right);
        header_tv_title= (TextViewForPingFang) findViewById(R.id.header_tv_title);
        header_tv_right= (TextViewForPingFang) findViewById(R.id.header_tv_right);
        activity_login_tv_forget_psw= (TextViewForPingFang) findViewById(R.id.activity_login_tv_forget_psw);
        activity_login_tv_go_register= (TextViewForPingFang) findViewById(R.id.activity_login_tv_go_register);
        activity_login_iv_iv_weixin= (ImageView) findViewById(R.id.activity_login_iv_iv_weixin);
        activity_login_iv_iv_weibo= (ImageView) findViewById(R.id.activity_login_iv_iv_weibo);
        activity_login_iv_iv_facebook= (ImageView) findViewById(R.id.activity_login_iv_iv_facebook);
        // setFlags replaces the whole paint flag mask with the underline flag, so anti-aliasing is
        // switched back on right after.
        activity_login_tv_forget_psw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        activity_login_tv_forget_psw.getPaint().setAntiAlias(true);
        activity_login_tv_go_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        activity_login_tv_go_register.getPaint().setAntiAlias(true);

        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setText("登录");


        // These seven views share this activity as their click listener, so taps are told apart by
        // view ID.
        activity_login_btn_login.setOnClickListener(this);
        header_ll_left.setOnClickListener(this);
        activity_login_tv_forget_psw.setOnClickListener(this);
        activity_login_tv_go_register.setOnClickListener(this);
        activity_login_iv_iv_weibo.setOnClickListener(this);
        activity_login_iv_iv_weixin.setOnClickListener(this);
        activity_login_iv_iv_facebook.setOnClickListener(this);

    }

    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName("登录页_Android");

        // sinaLogin calls authorize on this handler. onActivityResult passes results to it only
        // when it is not null.
        mSsoHandler = new SsoHandler(this);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()){
            // The header back arrow mirrors the hardware back key in onKeyDown. Coming from
            // register (1), it reopens RegisterActivity marked "splash". Coming from home (2), it
            // opens MainActivity. Otherwise it just closes.
            case R.id.header_ll_left:
                if(finish_type==1){
                    Intent intent=new Intent(LoginActivity.this, RegisterActivity.class);
                    if(finish_type==1){
                        intent.putExtra("original","splash");
                    }
                    startActivity(intent);
                    finish();
                }else if(finish_type==2){
                    Intent intent=new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
                break;
            case R.id.activity_login_tv_forget_psw:
                Intent intent_forget=new Intent(LoginActivity.this,ForgetActivity.class);
                startActivity(intent_forget);
                break;
            case R.id.activity_login_btn_login:
                String Phone= activity_login_et_phone.getText().toString().trim();
                String Password= activity_login_et_psw.getText().toString().trim();
                // Both inputs are trimmed first, and the request starts only when both are
                // non-empty and the phone passes the mobile check. Otherwise the first failing
                // check picks the toast. For example, with both fields empty the user is asked for
                // the phone number, not the password.
                if(StringUtil.isNotNull(Phone)&&StringUtil.isNotNull(Password)&& VerifyCheck.isMobilePhoneVerify(Phone)){
                    GoogleManager.SendClick("登录_Android");
                    getRefreshCode(Phone,Password);
                }else if(StringUtil.isNullOrEmpty(Phone)){
                    showToast("请输入手机号");
                }else if(StringUtil.isNullOrEmpty(Password)){
                    showToast("请输入密码");
                }else if(!VerifyCheck.isMobilePhoneVerify(Phone)){
                    showToast("手机号格式不正确");
                }else{
                    showToast("未知错误");
                }

                break;
            case R.id.activity_login_tv_go_register:
                // Passes the source on to RegisterActivity so it can route back the same way: 1
                // becomes "splash", 2 stays "home", and 0 adds no extra. This screen then closes.
                Intent intent=new Intent(LoginActivity.this, RegisterActivity.class);
                if(finish_type==1){
                    intent.putExtra("original","splash");
                }else if(finish_type==2){
                    intent.putExtra("original","home");
                }
                startActivity(intent);
                finish();
                break;
            case R.id.activity_login_iv_iv_weixin:
                weixinLogin();
                break;
            case R.id.activity_login_iv_iv_weibo:
                sinaLogin();
                break;
            case R.id.activity_login_iv_iv_facebook:
                // Asks only for public_profile. The result returns through onActivityResult to
                // callbackManager and then to the callback registered in dealLogicBeforeInitView.
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile"));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed (returns true) and routed like the header arrow; every other key
        // gets the default handling.
        boolean keyState = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(finish_type==1){
                Intent intent=new Intent(LoginActivity.this, RegisterActivity.class);
                if(finish_type==1){
                    intent.putExtra("original","splash");
                }
                startActivity(intent);
                finish();
            }else if(finish_type==2){
                Intent intent=new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }else{
                finish();
            }
        } else {
            keyState = super.onKeyDown(keyCode, event);
        }

        return keyState;
    }
    //1.获取rereshtoken
    public void getRefreshCode(final String Phone, String Password){
        // The dialog opened here stays up across the chained requests. It is closed by a failure
        // branch in any step or by getUserInfo's success.
        showProgressDialog2();
        // Account and password travel as query parameters of a GET request.
        OkHttpUtils.get()               //获取刷新token
                .url(Constants_http.HTTP_REFRESH_TOKEN)
                .addParams("account", Phone)
                .addParams("password", Password)
                .build()
                .execute(new RefreshCodeCallback() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if(response.Succeed){
                            if(response.Body!=null){
                                // Stores the refresh token with the time it was fetched.
                                // getAccessToken and postJpushId then both start from this token
                                // without waiting for each other.
                                SharedPrefHelper.getInstance().setRefreshToken(response.Body.Token);
                                SharedPrefHelper.getInstance().setRefreshTokenTime(System.currentTimeMillis());
                                LogUtil.log("这一次登录的刷新token已获取====");
                                getAccessToken(response.Body.Token);
                                // The push registration ID is reported using the refresh token,
                                // not the access token, in the Authorization header.
                                postJpushId(JPushInterface.getRegistrationID(LoginActivity.this),response.Body.Token);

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
                        showToast("登录失败，请检查账号密码是否正确");
                    }
                });
    }

    //上报jpushid（刷新token后马上调用）
    public void postJpushId(String id,String token){
        // The ID is wrapped as JSON under "JiGuangCode" and sent as the "qwertyuiop" parameter of
        // a JSON post. The outcome is only logged, so it never changes the login flow.
        HashMap<String,String> map =new HashMap<String,String>();
        map.put("JiGuangCode",id);
        LogUtil.log("jpushid=================="+map.toString());
        String string=JSONObject.toJSONString(map);
        // No onError override is supplied, so a failed request is left to SubBaseCallbak's own
        // handling.
        OkHttpUtils.PostJson().url(Constants_http.postJpushId())
                .addHeader("Authorization","SoltevikToken " + token)
                .addParams("qwertyuiop",string)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        if(response!=null){
                            if(response.Succeed){
                                LogUtil.log("极光推送往服务器注册ID成功了====");
                            }
                        }
                    }
                });

    }

    //2.获取accesstoken
    public void getAccessToken(String token){
        // All three login paths end up here. The refresh token is exchanged for an access token,
        // which is stored, the logged-in flag is set, and getUserInfo is called with the new
        // token.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", token)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if(response.Succeed){
                            if(response.Body!=null){
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                LogUtil.log("这一次登录的验证token已获取====");
                                // The logged-in flag is set as soon as the access token is stored;
                                // the outcome of getUserInfo does not change it.
                                SharedPrefHelper.getInstance().setAppLoginState(true);
                                getUserInfo(response.Body.Token);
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
                        showToast("登录失败，请检查账号密码是否正确");
                    }
                });
    }


    //3.获取用户信息
    public void getUserInfo(String token){
        // Authenticates with the access token using the same "SoltevikToken " prefix as the push
        // ID report.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_USERS)
                .addHeader("Authorization","SoltevikToken " + token)
                .build()
                .execute(new GetUserInfoCallback() {
                    @Override
                    public void onResponse(UserInfoResponse response) {
                        super.onResponse(response);
                        if(response!=null){
                            if(response.Succeed){
                                // Stores the VIP flag from the response body before any
                                // navigation.
                                SharedPrefHelper.getInstance().setIsVip(response.getBody().isVip());    //是否是会员
                                dismissProgressDialog();
                                showToast("欢迎回来");
                                // On success, sources 1 and 2 both open MainActivity and close
                                // this screen. Source 0 only closes, returning to whichever screen
                                // opened the login.
                                if(finish_type==1){
                                    Intent intent=new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else if(finish_type==2){
                                    Intent intent=new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    finish();
                                }

                            }else{
                                dismissProgressDialog();
                                showToast(response.getMsg());
                            }

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        dismissProgressDialog();
                        showToast("登录失败");
                    }

                });

    }

    //微信登录
    public void weixinLogin(){
        // Sends an auth request with scope snsapi_userinfo and a fixed state string, and nothing
        // in this class receives the reply. Unless the screen was opened from home (type 2), it
        // closes right after the request goes out.
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_login_state";
        api.sendReq(req);
        if(type!=2){
            finish();
        }

    }
    public void sinaLogin(){
        // A new AuthInfo with app key, redirect URL and requested scopes is built on every tap
        // before authorization starts.
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://www.app.example/SessionWriteable/WeiboLoginReturn", "email,direct_messages_read,direct_messages_write");
        // The authorization result comes back through onActivityResult, then authorizeCallBack,
        // and finally reaches SelfWbAuthListener.
        mSsoHandler.authorize(new SelfWbAuthListener());
    }



    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered first to the Weibo handler and then to Facebook's
        // callbackManager.
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onComplete(final Oauth2AccessToken token) {
            // Runs on the UI thread because it writes to a view and starts requests. A valid
            // token's uid and access token are shown in the phone field, sent to getWeiBoToken and
            // saved with AccessTokenKeeper. An invalid session is dropped without a message.
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    if (mAccessToken.isSessionValid()) {
                        activity_login_et_phone.setText("userid==="+mAccessToken.getUid()+"------token-====="+mAccessToken.getAccessToken());
                        getWeiBoToken(mAccessToken.getUid(),mAccessToken.getAccessToken());
                        AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
                    }
                }
            });
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this,"微博登录取消了",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(UiError errorMessage) {
            Toast.makeText(LoginActivity.this, errorMessage.errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Exchanges the Weibo uid and access token for a refresh token and stores it with its fetch
     * time, like the password path, then continues to getAccessToken. No progress dialog is opened
     * on this path.
     */
    public void getWeiBoToken(String userId, String accessToken){
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ACCESS_TOKEN_WEIBO)
                .addParams("userId",userId)
                .addParams("accessToken",accessToken)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if(response.Succeed){
                            SharedPrefHelper.getInstance().setRefreshToken(response.Body.Token);
                            SharedPrefHelper.getInstance().setRefreshTokenTime(System.currentTimeMillis());
                            getAccessToken(response.Body.Token);
                        }else{
                            showToast(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast("出现未知错误");
                    }
                });
    }

    /**
     * Posts the Facebook profile as the "qwertyuiop" parameter; the only caller passes the HashMap
     * built in onSuccess. Success continues exactly as in getWeiBoToken, storing the refresh token
     * and its time before calling getAccessToken.
     */
    public void getFacebookToken(Object object){
        OkHttpUtils.PostJson().url(Constants_http.postFaceBook())
                .addParams("qwertyuiop",object)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if(response.Succeed){
                            SharedPrefHelper.getInstance().setRefreshToken(response.Body.Token);
                            SharedPrefHelper.getInstance().setRefreshTokenTime(System.currentTimeMillis());
                            getAccessToken(response.Body.Token);
                        }else{
                            showToast(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast("出现未知错误");
                    }
                });
    }
}
