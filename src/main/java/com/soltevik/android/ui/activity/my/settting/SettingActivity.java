/*
 * Shows and edits the user's account settings: profile rows, password, phone, email, WeChat and
 * Weibo binding, logout and account cancellation. A SettingPresenter created in
 * dealLogicBeforeInitView fetches the profile and pushes each value back through the SettingView
 * setters. Later change paths all end in another getUserInfo call to redraw the screen: a
 * sub-screen returning RESULT_OK, an update_userinfo broadcast, or onSuccess from the presenter.
 * Editable rows open sub-screens for a result keyed by the REQUEST_CODE constants, which
 * onActivityResult maps to a refresh or an avatar upload. Broadcast and EventBus registration last
 * from onStart to onStop, and the injected SettingViewModel is used only for logout.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.soltevik.android.R;
import com.soltevik.android.api.presenter.my.setting.SettingPresenter;
import com.soltevik.android.api.view.my.setting.SettingView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.core.weibo.WeiBoManager;
import com.soltevik.android.event.WeiXinEvent;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.login.dagger.login.SettingComponentKt;
import com.soltevik.android.ui.vm.SettingViewModel;
import com.soltevik.android.view.CircleImageView;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements SettingView {
    /**
     * Intent extra key under which the birthday row passes the stored birth time to the edit
     * screen.
     */
    public static final String EXTRA_BIRTH_TIME = "extra_birth_time";
    /**
     * Request codes must stay distinct: onActivityResult refreshes the profile for 101 to 104 and
     * treats 105 as a new avatar, while any other code reaches only the presenter's authorize
     * callback.
     */
    public static final int REQUEST_CODE_NICKNAME = 101;
    public static final int REQUEST_CODE_REALNAME = 102;
    public static final int REQUEST_CODE_SEX = 103;
    public static final int REQUEST_CODE_BIRTHDAY = 104;
    public static final int REQUEST_CODE_HEADER = 105;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;
    public RelativeLayout activity_setting_rl_header;
    public RelativeLayout activity_setting_rl_nickname;
    public RelativeLayout activity_setting_rl_realname;
    public RelativeLayout activity_setting_rl_sex;
    public RelativeLayout activity_setting_rl_birthtime;
    public RelativeLayout activity_setting_rl_loginpsw;
    public RelativeLayout activity_setting_rl_phonenumber;
    public RelativeLayout activity_setting_rl_email;
    public TextViewForPingFang activity_setting_rl_nickname_headerimg;
    public TextViewForPingFang activity_setting_rl_realname_headerimg;
    public TextViewForPingFang activity_setting_rl_sex_headerimg;
    public TextViewForPingFang activity_setting_rl_birthtime_headerimg;
    public TextViewForPingFang activity_setting_rl_loginpsw_headerimg;
    public TextViewForPingFang activity_setting_rl_phonenumber_headerimg;
    public TextViewForPingFang activity_setting_rl_email_headerimg;
    public TextViewForPingFang activity_setting_tv_loginout;
    public TextViewForPingFang activity_setting_tv_lo;
    public CircleImageView activity_setting_rl_header_headerimg;
    public TextViewForPingFang activity_setting_tv_weibo_name;
    public TextViewForPingFang activity_setting_tv_weixin_name;
    public RelativeLayout activity_setting_rl_weixin;
    public RelativeLayout activity_setting_rl_weibo;
    public RelativeLayout activity_setting_rl_cancel_account;
    /**
     * Created in dealLogicBeforeInitView; the clicks, results and callbacks below dereference it,
     * so it must exist before the views are wired or the handler message runs.
     */
    private SettingPresenter mPresenter;
    /**
     * Recreated on each onStart so that the matching onStop can unregister it.
     */
    private BroadcastReceiver receiver;
    /**
     * Filled by SettingComponentKt.inject in setContentLayout and null until then.
     */
    @Inject
    SettingViewModel viewModel;
    /**
     * Uses the no-argument constructor, so it posts to the looper of the thread that creates the
     * activity. Sending MSG_WHAT defers a profile fetch until the current message has finished;
     * any other what value is ignored.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WHAT)
                mPresenter.getUserInfo();
        }
    };
    public static final int MSG_WHAT = 0;

    @Override
    protected void onStart() {
        // Registering here and unregistering in onStop keeps one EventBus registration per started
        // period; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_userinfo");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any in-app sender of the "update_userinfo" broadcast makes this screen reload the
                // profile while it is started.
                if (intent.getAction().equals("update_userinfo"))
                    mPresenter.getUserInfo();
            }
        };
        registerInAppReceiver(this, receiver, filter);
        super.onStart();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        // Removes the receiver built in the matching onStart; the next onStart builds a new one.
        unregisterReceiver(receiver);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxBindEvent(WeiXinEvent event) {
        // An event that arrives before the presenter exists is dropped instead of failing.
        if (mPresenter != null) {
            mPresenter.bindWeiXin(event.getCode());
        }
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting);
        // Injection runs right after the layout is set, so viewModel is filled before any logout
        // dialog can use it.
        SettingComponentKt.inject(this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Called only for its side effect of setting up the Weibo manager with this activity; the
        // returned instance is not kept.
        WeiBoManager.Companion.getInstance(this);
        mPresenter = new SettingPresenter();
        // Attaches this activity as the presenter's view, giving the setter callbacks below their
        // target.
        mPresenter.onCreate(this);
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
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
        activity_setting_tv_lo = (TextViewForPingFang) findViewById(R.id.activity_setting_tv_lo);
        activity_setting_rl_header_headerimg = (CircleImageView) findViewById(R.id.activity_setting_rl_header_headerimg);

        activity_setting_tv_weibo_name = (TextViewForPingFang) findViewById(R.id.activity_setting_tv_weibo_name);
        activity_setting_tv_weixin_name = (TextViewForPingFang) findViewById(R.id.activity_setting_tv_weixin_name);
        activity_setting_rl_weixin = (RelativeLayout) findViewById(R.id.activity_setting_rl_weixin);
        activity_setting_rl_weibo = (RelativeLayout) findViewById(R.id.activity_setting_rl_weibo);
        //注销账户
        activity_setting_rl_cancel_account = (RelativeLayout) findViewById(R.id.activity_setting_rl_cancel_account);

        // Every clickable row uses this activity as its listener and is handled by id in
        // onClickEvent, so a new row needs both a listener here and a case there.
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
        activity_setting_tv_lo.setOnClickListener(this);
        activity_setting_rl_weixin.setOnClickListener(this);
        activity_setting_rl_weibo.setOnClickListener(this);
        activity_setting_rl_cancel_account.setOnClickListener(this);

        header_tv_title.setText("账户设置");
        header_iv_back.setVisibility(View.VISIBLE);
        // Together with the direct call in dealLogicAfterInitView, this requests the profile
        // twice: once directly and once when the queued message runs.
        mHandler.sendEmptyMessage(MSG_WHAT);
    }

    @Override
    public void dealLogicAfterInitView() {
        mPresenter.getUserInfo();
    }

    /**
     * Dispatches by view id. Rows that edit a profile field open a sub-screen for a result, so
     * their changes come back through onActivityResult.
     */
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_setting_rl_header:
                // Passes type=setting; the header screen's answer comes back as
                // REQUEST_CODE_HEADER carrying the chosen image path.
                Intent intent = new Intent(this, SettingHeaderActivity.class);
                intent.putExtra("type", "setting");
                startActivityForResult(intent, REQUEST_CODE_HEADER);
                break;
            case R.id.activity_setting_rl_nickname:
                Intent intent_nick = new Intent(this, SettingChangeInfoActivity.class);
                intent_nick.putExtra("title", "昵称");
                startActivityForResult(intent_nick, REQUEST_CODE_NICKNAME);
                break;
            case R.id.activity_setting_rl_realname:
                // Agents may not change their real name, so returning here skips opening the
                // editor entirely.
                if (mPresenter.isAgent()) {
                    showToast("合伙人的真实姓名不能修改");
                    return;
                }
                Intent intent_realname = new Intent(this, SettingChangeInfoActivity.class);
                intent_realname.putExtra("title", "真实姓名");
                startActivityForResult(intent_realname, REQUEST_CODE_REALNAME);
                break;
            case R.id.activity_setting_rl_sex:
                Intent intent_sex = new Intent(this, SettingChangeInfoActivity.class);
                intent_sex.putExtra("title", "性别");
                startActivityForResult(intent_sex, REQUEST_CODE_SEX);
                break;
            case R.id.activity_setting_rl_birthtime:
                Intent intent_birth = new Intent(this, SettingChangeInfoActivity.class);
                intent_birth.putExtra("title", "出生日期");
                // The editor gets the presenter's stored birth time along with the title.
                intent_birth.putExtra(EXTRA_BIRTH_TIME, mPresenter.getBirthTime());
                startActivityForResult(intent_birth, REQUEST_CODE_BIRTHDAY);
                break;
            case R.id.activity_setting_rl_loginpsw:
                // Password and phone changes use plain startActivity, so their outcome never
                // reaches onActivityResult and does not trigger a refresh here.
                startActivity(new Intent(this, SettingGetVerifyCodeActivity.class));
                break;
            case R.id.activity_setting_rl_phonenumber:
                Intent intent_phone = new Intent(this, SettingChangePhoneActivity.class);
                // The loaded user info must already exist, because getUserInfoBean() is
                // dereferenced directly here and in the Weibo and WeChat cases.
                intent_phone.putExtra("phone", mPresenter.getUserInfoBean().getPhone());
                startActivity(intent_phone);
                break;
            case R.id.activity_setting_rl_email:
                Intent intent_email = new Intent(this, SettingChangeInfoActivity.class);
                intent_email.putExtra("title", "邮件");
                // Email editing reuses SettingChangeInfoActivity but without a request code, so no
                // refresh follows it.
                startActivity(intent_email);
                break;
            case R.id.activity_setting_tv_loginout:
                // This row only clears the cache through the presenter; the logout row is
                // activity_setting_tv_lo below.
                mPresenter.clearCache(this);
                break;
            case R.id.activity_setting_tv_lo:
                showDialogForNew1(
                        "登出",
                        "您确定退出登录状态么？"
                );
                break;
            case R.id.activity_setting_rl_weibo: {
                // A bound account is asked to confirm unbinding (type 2); an unbound one starts
                // Weibo authorization, whose result returns through onActivityResult to
                // authorizeCallBack.
                if (mPresenter.getUserInfoBean().isWbBind()) {
                    showUnbindDialog("解除当前绑定微博账号", 2);
                } else {
                    mPresenter.bindWeiBo(this);
                }
            }
            break;
            case R.id.activity_setting_rl_weixin: {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "WEIXIN_APP_ID", true);
                // This install check runs first, so without WeChat installed neither binding nor
                // unbinding is offered.
                if (!wxapi.isWXAppInstalled()) {
                    showToast("当前设备尚未安装微信，请安装后重试");
                    return;
                }
                if (mPresenter.getUserInfoBean().isWxBind()) {
                    showUnbindDialog("解除当前绑定微信账号", 1);
                    return;
                }
                // Sends an authorization request with the snsapi_userinfo scope and a fixed state.
                // This screen takes a code back only through wxBindEvent, which passes a
                // WeiXinEvent's code to bindWeiXin.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "soltevik_wx_bind_state";
                wxapi.sendReq(req);
            }
            break;
            case R.id.activity_setting_rl_cancel_account:
                    ARouterManager.Mine.INSTANCE.startLogout();
                break;
        }
    }

    //显示解绑对话框
    private void showUnbindDialog(String text, final int type) {
        // Type 1 unbinds WeChat and type 2 unbinds Weibo; any other value makes the confirm button
        // do nothing, and cancel only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setMessage(text);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (type == 1) {
                    mPresenter.unbandWeiXin();
                }
                if (type == 2) {
                    mPresenter.unbandWeiBo();
                }
            }
        });
        builder.show();
    }

    /**
     * On confirm, logs out through the view model, clears every WebView cookie, then routes
     * through ARouter to the main screen with index=0 and subindex=0.
     */
    private void showDialogForNew1(String title, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setMessage(content);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.logout();
                // Creating the CookieSyncManager first meets the need of older platform versions
                // to have one before CookieManager is used.
                CookieSyncManager.createInstance(SettingActivity.this);
                CookieManager.getInstance().removeAllCookie();
                Uri url = Uri.parse("soltevik://host.example/module/main?" + "index=0&subindex=0");
                ARouter.getInstance().build(url).navigation();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the null check, so the Weibo authorization callback sees every result,
        // including those with no data.
        mPresenter.authorizeCallBack(requestCode, resultCode, data);
        // With no data even a 1010 result is ignored, so a sub-screen must return an intent for
        // the refresh to happen.
        if (null == data) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NICKNAME:
                case REQUEST_CODE_REALNAME:
                case REQUEST_CODE_SEX:
                case REQUEST_CODE_BIRTHDAY:
                    // Goes through the handler instead of calling the presenter directly, so the
                    // refetch runs after the current message is handled.
                    mHandler.sendEmptyMessage(MSG_WHAT);
                    break;
                case REQUEST_CODE_HEADER: { // 图片路径 同时发送给服务器
                    // The header screen must return a readable image path. The image is decoded
                    // and shown at once and the same file is then uploaded; if decoding fails, the
                    // image view is cleared.
                    String headerPath = data.getStringExtra("path");
                    Bitmap bitmap = BitmapFactory.decodeFile(headerPath);
                    activity_setting_rl_header_headerimg.setImageBitmap(bitmap);
                    File file = new File(headerPath);
                    mPresenter.postHeaderImg(file);
                    break;
                }
            }

        } else if (resultCode == 1010) {
            // Reached only when the result is not RESULT_OK and data is present; a 1010 result
            // code also reloads the profile.
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    public void startToLoginActivity() {
        ARouterManager.Login.startWelcome();
    }

    @Override
    public void showResponseMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setNickName(String nickName) {
        activity_setting_rl_nickname_headerimg.setText(nickName);
    }

    @Override
    public void setRealName(String realName) {
        activity_setting_rl_realname_headerimg.setText(realName);
    }

    @Override
    public void setGender(String gender) {
        activity_setting_rl_sex_headerimg.setText(gender);
    }

    @Override
    public void setBirthday(String birthday) {
        activity_setting_rl_birthtime_headerimg.setText(birthday);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        activity_setting_rl_phonenumber_headerimg.setText(phoneNumber);
    }

    @Override
    public void setHeaderImage(String headerimage) {
        // Loads the avatar URL asynchronously. Only failure is handled: it sets the default
        // portrait as the view's background and leaves any image already shown in place.
        ImageLoader.getInstance().displayImage(headerimage, activity_setting_rl_header_headerimg,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        activity_setting_rl_header_headerimg.setBackground(ContextCompat.getDrawable(SettingActivity.this, R.drawable.default_portrait));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
    }

    @Override
    public void onSuccess() {
        // A success reported by the presenter is followed by a full profile reload, not a targeted
        // update.
        mPresenter.getUserInfo();
    }

    @Override
    public void setWeiXinNickName(String nickName) {
        activity_setting_tv_weixin_name.setText(nickName);
    }

    @Override
    public void setWeiBoNickName(String nickName) {
        activity_setting_tv_weibo_name.setText(nickName);
    }
}
