/*
 * Hosts the app's five-tab home screen: a view pager with swiping turned off, whose pages are the
 * fragments in tabFragments. Tab clicks, local broadcasts, EventBus MainPageEvents and routing
 * extras from new intents switch the page, and setItemTitle repaints the tab bar after each
 * switch. Push messages arrive through two MessageReceiver instances that share the messge field,
 * so a message stored from one broadcast is opened when a later click broadcast arrives. After the
 * views are set up it posts the push registration id and checks for a newer version, whose popup
 * can lead to permission checks, a download and an install.
 */
package com.soltevik.android.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.soltevik.android.R;
import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.main.PopupAdvertisementModel;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.event.LoginCallbackEvent;
import com.soltevik.android.event.MainPageEvent;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.adapter.HomePopListAdapter;
import com.soltevik.android.home.bean.NewVersionBean;
import com.soltevik.android.home.bean.NewVersionResponse;
import com.soltevik.android.home.callback.NewVersionCallback;
import com.soltevik.android.home.fragment.WoDeFragment;
import com.soltevik.android.core.download.DownloadService;
import com.soltevik.android.homepage.ArtistsFragment;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.rx.RxScheduler;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.libs.user.UserObserver;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.search.bean.HotWordsBean;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.fragment.NewFindFragment;
import com.soltevik.android.ui.fragment.ShopCartFragment;
import com.soltevik.android.ui.fragment.category.ClassFragment;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.NetworkUtils;
import com.soltevik.android.view.MyViewPager;
import com.soltevik.android.view.TextViewForPingFang;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the shop cart listener, so the cart fragment can drive the red count badge through
 * showRedDot, and as a UserObserver attached to LoginContext, so login state changes reach update
 * and toggle the message dot.
 */
public class MainActivity extends BaseActivity implements ShopCartFragment.ShopCartListener, UserObserver {

    public static final String EXTRA_IS_FIRST_LOGIN = "extra_is_first_login";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    /**
     * Handled by MessageReceiver like the click action, but neither register method below adds it
     * to a filter.
     */
    public static final String MESSAGE_CLICK_FRONT_ACTION = "com.jpush.MESSAGE_RECEIVED_ACTION_FRONT";
    public static final String MESSAGE_CLICK_RECEIVED_ACTION = "com.jpush.MESSAGE_RECEIVED_ACTION_CLICK";
    /**
     * Action whose broadcast carries the push payload under KEY_MESSAGE; MessageReceiver stores
     * that payload for a later click.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.jpush.MESSAGE_RECEIVED_ACTION";

    /**
     * Bound by ButterKnife in setContentLayout, so it is null until that call; the other views are
     * looked up by hand in initView.
     */
    @BindView(R.id.activity_main_vp) MyViewPager activity_home_viewpager;
    private RelativeLayout activity_home_rl_tab_shouye;
    private RelativeLayout activity_home_rl_tab_gouyishu;
    private RelativeLayout activity_home_rl_tab_cangyishu;
    private RelativeLayout activity_home_rl_tab_hudong;
    private RelativeLayout activity_home_rl_tab_wode;
    private TextViewForPingFang activity_home_tv_tab_shouye;
    private TextViewForPingFang activity_home_tv_tab_gouyishu;
    private TextViewForPingFang activity_home_tv_tab_cangyishu;
    private TextViewForPingFang activity_home_tv_tab_hudong;
    private TextViewForPingFang activity_home_tv_tab_wode;
    private ImageView activity_home_iv_tab_wode;
    private ImageView activity_home_iv_tab_shouye;
    private ImageView activity_home_iv_tab_gouyishu;
    private ImageView activity_home_iv_tab_hudong;
    private ImageView activity_home_iv_tab_cangyishu;
    private ImageView activity_home_bottom_xuni;
    /**
     * Count badge for the shop cart tab, text and background set by showRedDot.
     */
    private TextView activity_home_iv_tab_shop_cart_dot;
    /**
     * Message dot, made visible or invisible by update when LoginContext notifies observers.
     */
    private ImageView activity_home_iv_tab_msg_dot;
    private RelativeLayout activity_main_rl_root;
    private IWXAPI api;
    /**
     * List position is the pager page index: 0 find, 1 category, 2 artists, 3 shop cart, 4 "mine";
     * setItemTitle and every setCurrentItem call rely on this order.
     */
    private List<Fragment> tabFragments;//主界面下方tab对应的碎片集合
    private MessageReceiver mMessageReceiver;
    /**
     * A second receiver instance of the same class, registered for the click action, so it can be
     * unregistered separately in onDestroy.
     */
    private MessageReceiver mMessageReceiver1;
    /**
     * Push registration id read in dealLogicAfterInitView and sent to the server by postJpushId.
     */
    public String registrationID;
    /**
     * Advertisement popup built by the bitmap overload of showPopWindow; its close and image click
     * listeners dismiss it through this field.
     */
    public PopupWindow mPopupWindow;

    /**
     * Turns app-wide broadcasts into tab switches; the actions it sees are the four added in
     * registerBoradcastReceiver.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.soltevik.android.bannerto.gouyishu":
                    // The "name" extra picks the target: intent_banner_first goes to the category
                    // page, intent_banner_second to "mine" and intent_banner_cang to the shop
                    // cart, each checked ignoring case.
                    if(intent.getExtras().getString("name").equalsIgnoreCase("intent_banner_first")){
                        activity_home_viewpager.setCurrentItem(1);
                        setItemTitle(1);
                    }else if(intent.getExtras().getString("name").equalsIgnoreCase("intent_banner_second")){
                        //去我的
                        if(LoginContext.getInstance().isLogin()){
                            activity_home_viewpager.setCurrentItem(4, false);
                            setItemTitle(4);
                        }else{
                            ARouterManager.Login.startWelcome();
                        }
                    }else if(intent.getExtras().getString("name").equalsIgnoreCase("intent_banner_cang")){
                        //去藏
                        if (LoginContext.getInstance().canShowShopCart(MainActivity.this)) {
                            activity_home_viewpager.setCurrentItem(3);
                            setItemTitle(3);
                        }
                    }
                    break;
                case "intent_action_shop_cart_upcate":
                    // A logged-out user has no cart, so the badge is hidden; when logged in this
                    // case does nothing here.
                    if(!LoginContext.getInstance().isLogin()) {
                        showRedDot(View.GONE,0);
                    }
                    // 购物车数量
                    break;
                // Switches to the artists page, then forwards the HotWordsBean keyword in a new
                // broadcast so that page can act on it.
                case "com.soltevik.android.gouyishu":
                    activity_home_viewpager.setCurrentItem(2);
                    Intent it = new Intent("com.soltevik.android.home.to.gouyishu");
                    it.putExtra("keyword",(HotWordsBean)intent.getSerializableExtra("keyword"));
                    sendBroadcast(it);
                    break;
                case "com.soltevik.android.home":
                    activity_home_viewpager.setCurrentItem(0);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Kept apart from tabFragments so currentPage and the home tab click can call setCurrentPage
     * and scrollToTop on it.
     */
    private NewFindFragment mNewFindFragment; //找艺术框架
    private ShopCartFragment mShopCartFragment;//购物车

    /**
     * EventBus handler on the main thread: after exitToMainActivity it highlights the tab,
     * switches the pager and, when subCurrentPage is zero or more, also switches the find
     * fragment's inner page; a negative value leaves that inner page alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentPage(MainPageEvent event){
        SoftApplication.softApplication.exitToMainActivity();
        int currentPage = event.getCurrentPage();
        setItemTitle(currentPage);
        int subCurrentPage = event.getSubCurrentPage();
        activity_home_viewpager.setCurrentItem(currentPage);
        if (subCurrentPage >= 0) {
            mNewFindFragment.setCurrentPage(subCurrentPage);
        }
    }

    /**
     * Sticky, so the last LoginCallbackEvent posted before registration in initView is still
     * delivered; a failed login hides the cart badge.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginCallbackEvent event){
        if (!event.getSuccess()){
            showRedDot(View.GONE, 0);
        }
    }

    /**
     * Last tab index passed to setItemTitle; it may differ from the pager's item when a login or
     * cart check blocked the switch.
     */
    public int currentPosition = 0;
    /**
     * True for two seconds after the first back press; onKeyDown quits the app when a second press
     * arrives while it is set.
     */
    private boolean isExit = false;

    /**
     * ButterKnife.bind must run after setContentView so the view pager can be found in the
     * inflated layout, and attaching to LoginContext is what makes update get called.
     */
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        LoginContext.getInstance().attach(this);
    }

    @Override
    protected void statusBarInit() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * ARouter.inject fills index and subindex from the launching intent's extras before any view
     * code runs; the WeChat API object is created and registered here and detached in onDestroy.
     */
    @Override
    public void dealLogicBeforeInitView() {
        ARouter.getInstance().inject(this);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registers the three receivers that onDestroy unregisters, so these calls and those must
        // stay paired.
        registerBoradcastReceiver();
        registerMessageReceiver();
        registerClickMessageReceiver();
    }

    /**
     * Reached when the activity is reused for a new route; setIntent must come before inject,
     * because the generated injector reads getIntent and would otherwise see the old extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // Reuses the EventBus handler, so a new intent with index 3 and subindex 1 selects the
        // cart tab and sets the find fragment's inner page to 1.
        currentPage(new MainPageEvent(index,subindex));
    }

    /**
     * Filled by the generated MainActivity$$ARouter$$Autowired injector from the "index" and
     * "subindex" extras; with no extras both keep their previous values.
     */
    @Autowired int index;
    @Autowired int subindex;

    /**
     * Download link stored by getNewVersion; onActivityResult and doNext read it later, so it is
     * null until a newer version has been reported.
     */
    public String appVersionUrl;
    public int active_id = -1;

    /**
     * Stores payload broadcasts; the high priority in the filter only matters for ordered
     * broadcasts.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerInAppReceiver(this, mMessageReceiver, filter);
    }

    /**
     * Registers the second receiver for the click action; its onReceive opens whatever payload the
     * first receiver last stored.
     */
    public void registerClickMessageReceiver() {
        mMessageReceiver1 = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_CLICK_RECEIVED_ACTION);
        registerInAppReceiver(this, mMessageReceiver1, filter);
    }

    /**
     * One class serves both registrations, and every instance writes to and reads from the
     * activity's messge field rather than its own state.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                // Only stores the payload; nothing is opened until a click action arrives.
                messge = intent.getStringExtra(KEY_MESSAGE);
            } else if (MESSAGE_CLICK_RECEIVED_ACTION.equals(intent.getAction())) {
                // Uses the last stored payload, so a click with no earlier payload broadcast
                // passes null and getDataType returns at once.
                getDataType(messge);
            } else if (MESSAGE_CLICK_FRONT_ACTION.equals(intent.getAction())) {
                getDataType(messge);
            }
        }

    }

    /**
     * Applies the visibility, then picks the badge text and background by count: 5 shows "5" on
     * the single-digit background, 42 shows "42" on the wider background, and 150 shows "···" on
     * the wider background.
     */
    @Override
    public void showRedDot(int visibility, int number){
        activity_home_iv_tab_shop_cart_dot.setVisibility(visibility);
        String num = "";
        if (number>99) {
            num = "···";
        }else{
            num = number+"";
        }
        if (number>9){
            activity_home_iv_tab_shop_cart_dot.setBackground(ContextCompat.getDrawable(this, R.drawable.shop_cart_red_dot_more));
        }else{
            activity_home_iv_tab_shop_cart_dot.setBackground(ContextCompat.getDrawable(this, R.drawable.shop_cart_red_dot_single));
        }
        activity_home_iv_tab_shop_cart_dot.setText(num);
    }

    @Override
    public void update(Object arg) {
        if ((boolean)arg) {
            activity_home_iv_tab_msg_dot.setVisibility(View.VISIBLE);
        } else {
            activity_home_iv_tab_msg_dot.setVisibility(View.INVISIBLE);
        }
    }

    // 主界面各tab碎片的适配器
    class FragmentAdapter extends FragmentStatePagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }
        @Override
        public int getCount() {
            return tabFragments.size();
        }
    }
    //极光推送内容处理
    String messge;

    /**
     * Parses the push payload in two steps: the outer JSON's "Body" field is itself a JSON string
     * whose "Href" decides the action, and a null at any step ends the method quietly.
     */
    public void getDataType(String message) {
        if (message == null) {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject == null) {
            return;
        }
        String body = jsonObject.getString("Body");
        JSONObject object = JSONObject.parseObject(body);
        if (object == null) {
            return;
        }
        String href = object.getString("Href");
        if (href == null) {
            return;
        }
        // Links containing "http" or an artist link match first and fall through with nothing done
        // here.
        if (href.contains("http") || href.contains("soltevik://artist")) {

        } else if (href.contains("soltevik://artwork")) {
            String[] s = href.split("=");
            Intent intent = new Intent(MainActivity.this, DetailActivity.class);
            intent.putExtra("id", Integer.valueOf(s[1]));
            // The activity is started from the application context, which is not an activity, so
            // FLAG_ACTIVITY_NEW_TASK is required by Android to launch it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        } else if (href.contains("soltevik://order")) {

        }
    }

    /**
     * Static flag, true from onResume until onPause, for code elsewhere that needs to know whether
     * this screen is in front.
     */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * Saved with appVersionUrl when a newer version is found, so a download can restart after the
     * unknown-sources settings screen returns.
     */
    private String mVersionCode;
    private PopupWindow mPopupWindowUpdateVersion;
    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches on it.
     */
    public static final int RESULT_CODE_UNKNOWN_APP_SOURCES = 1200;//未知来源
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE_UNKNOWN_APP_SOURCES) {
            if (mPopupWindowUpdateVersion != null)
                startDownloadNewVersion(mPopupWindowUpdateVersion, mVersionCode, appVersionUrl);
        }
    }

    /**
     * Listens for the banner, keyword search, cart update and home actions handled by
     * mBroadcastReceiver.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.soltevik.android.bannerto.gouyishu");
        myIntentFilter.addAction("com.soltevik.android.gouyishu");
        myIntentFilter.addAction("intent_action_shop_cart_upcate");
        myIntentFilter.addAction("com.soltevik.android.home");
        registerInAppReceiver(this, mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Asks the server for the latest version; the popup is prepared only when the response
     * succeeds and its versionNum parses to a number above the installed code, e.g. installed 12
     * and "15" gives a popup, while "12" or lower does nothing.
     */
    public void getNewVersion(int version) {
        OkHttpUtils.get().url(Constants_http.getNewVersion(version)).build().execute(new NewVersionCallback() {

            @Override
            public void onResponse(NewVersionResponse response) {
                super.onResponse(response);
                if (response.Succeed) {
                    int appVersionCode = softApplication.getAppVersionCode();
                    Integer versionNum = Integer.valueOf(response.getBody().getVersionNum());
                    if (appVersionCode < versionNum) {
                        // Stored before the popup so onActivityResult and doNext can start the
                        // download without the bean.
                        appVersionUrl = response.getBody().getDownloadUrl();
                        mVersionCode = response.getBody().getVersionCode();
                        showPopWindow(response.getBody());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }
        });
    }

    /**
     * From Android 8.0 on, installing needs the user's unknown-sources grant: without it the
     * settings screen opens and false is returned, and the download then restarts from
     * onActivityResult.
     */
    private boolean checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0 检测 安装权限
            if (!isPermissionWith0()) {
                startInstallPermissionSetting();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void startInstallPermissionSetting() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, RESULT_CODE_UNKNOWN_APP_SOURCES);
    }

    /**
     * canRequestPackageInstalls exists only from API 26, which is why checkInstallPermission calls
     * this behind the SDK check.
     */
    private boolean isPermissionWith0() {
        PackageManager packageManager = getPackageManager();
        return packageManager.canRequestPackageInstalls();
    }

    /**
     * Builds the update popup but does not show it: a countdown started at the end calls
     * showAtLocation when it completes, so the layout can be ready.
     */
    public void showPopWindow(NewVersionBean newVersionBean) {


        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_home_popwindow_updata, null, false);
        mPopupWindowUpdateVersion = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView activity_updata_tv_title = (TextView) inflate.findViewById(R.id.activity_updata_tv_title);
        TextView activity_updata_tv_updata = (TextView) inflate.findViewById(R.id.activity_updata_tv_updata);
        TextView activity_updata_tv_version = (TextView) inflate.findViewById(R.id.activity_updata_tv_version);
        ListView activity_updata_rl_listview = (ListView) inflate.findViewById(R.id.activity_updata_rl_listview);
        ImageView activity_updata_iv_close = inflate.findViewById(R.id.activity_updata_iv_close);
        // The version bean's content list fills the list view with the change notes.
        HomePopListAdapter homePopListAdapter = new HomePopListAdapter(this, newVersionBean.getContent());
        activity_updata_rl_listview.setAdapter(homePopListAdapter);
        // Closing the update popup also requests the advertisement, so the advertisement flow
        // follows the update prompt.
        activity_updata_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindowUpdateVersion.dismiss();
                getGiveVoucher();
            }
        });
        // The close button is hidden only for a forced update on Wi-Fi; off Wi-Fi even a forced
        // update can be closed.
        if (NetworkUtils.isWifiConnected(this)) {
            if (newVersionBean.isForceUpdate()) {
                activity_updata_iv_close.setVisibility(View.INVISIBLE);
            } else {
                activity_updata_iv_close.setVisibility(View.VISIBLE);
            }
        } else {
            activity_updata_iv_close.setVisibility(View.VISIBLE);
        }
        activity_updata_tv_version.setText("版本:" + newVersionBean.getVersionCode());
        activity_updata_tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for storage access first, then install permission; only when both pass does
                // the download start, and a denial shows a toast and dismisses the popup.
                RxPermissions mRxPermissions = new RxPermissions(MainActivity.this);
                mRxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            if (checkInstallPermission()) {
                                startDownloadNewVersion(mPopupWindowUpdateVersion, newVersionBean.getVersionCode(), newVersionBean.getDownloadUrl());
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast("拒绝读取权限,不能更新");
                            mPopupWindowUpdateVersion.dismiss();
                        } else {
                            showToast("拒绝读取权限,不能更新");
                            mPopupWindowUpdateVersion.dismiss();
                        }
                    }
                });
            }
        });
        mPopupWindowUpdateVersion.setTouchable(true);
        // Returning false lets touches reach the popup, so outside clicks can still dismiss it.
        mPopupWindowUpdateVersion.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindowUpdateVersion.setBackgroundDrawable(null);
        // interval(0, 1s) emits at 0, 1 and 2 seconds and take(3) completes after the third, so
        // the popup appears about 2 seconds after this call.
        mCountDownDisposable.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(COUNT_DOWN_TIME)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(getCountDownObserve()));
    }

    /**
     * Holds the countdown subscriptions; onDestroy clears it so a pending countdown cannot show a
     * popup on a destroyed activity.
     */
    private CompositeDisposable mCountDownDisposable = new CompositeDisposable();
    /**
     * Number of ticks taken before the update popup is shown.
     */
    private static final int COUNT_DOWN_TIME = 3;

    /**
     * Only completion matters: the ticks and errors are ignored, and onComplete shows the update
     * popup centred over the view pager.
     */
    private DisposableObserver<Long> getCountDownObserve() {
        return new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                mPopupWindowUpdateVersion.showAtLocation(activity_home_viewpager, Gravity.CENTER, 0, 0);
            }
        };
    }

    /**
     * Hands the link to DownloadService, requests the advertisement as closing the popup would,
     * and dismisses the given popup.
     */
    private void startDownloadNewVersion(final PopupWindow inflate, String version_code, String downloadurl) {
        getGiveVoucher();
        Toast.makeText(this, "正在下载中", Toast.LENGTH_SHORT).show();
        DownloadService.Companion.start(this, downloadurl);
        inflate.dismiss();
    }

    /**
     * Looks up the tab views, makes this activity their click listener and builds the fragment
     * list whose order fixes the page indices; EventBus registration comes last, once the views
     * the handlers use exist.
     */
    @Override
    public void initView() {
        // --------------- 界面初始化 ---------------------------------------------------------------
        activity_home_rl_tab_shouye = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_shouye);
        activity_home_rl_tab_gouyishu = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_gouyishu);
        activity_home_rl_tab_cangyishu = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_cangyishu);
        activity_home_rl_tab_hudong = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_hudong);
        activity_home_rl_tab_wode = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_wode);
        activity_main_rl_root = (RelativeLayout) findViewById(R.id.activity_main_rl_root);

        activity_home_tv_tab_shouye = (TextViewForPingFang) findViewById(R.id.activity_home_tv_tab_shouye);
        activity_home_tv_tab_gouyishu = (TextViewForPingFang) findViewById(R.id.activity_home_tv_tab_gouyishu);
        activity_home_tv_tab_cangyishu = (TextViewForPingFang) findViewById(R.id.activity_home_tv_tab_cangyishu);
        activity_home_tv_tab_hudong = (TextViewForPingFang) findViewById(R.id.activity_home_tv_tab_hudong);
        activity_home_tv_tab_wode = (TextViewForPingFang) findViewById(R.id.activity_home_tv_tab_wode);

        activity_home_iv_tab_wode = (ImageView) findViewById(R.id.activity_home_iv_tab_wode);
        activity_home_iv_tab_shouye = (ImageView) findViewById(R.id.activity_home_iv_tab_shouye);
        activity_home_iv_tab_gouyishu = (ImageView) findViewById(R.id.activity_home_iv_tab_gouyishu);
        activity_home_iv_tab_hudong = (ImageView) findViewById(R.id.activity_home_iv_tab_hudong);
        activity_home_iv_tab_cangyishu = (ImageView) findViewById(R.id.activity_home_iv_tab_cangyishu);

        activity_home_bottom_xuni = (ImageView) findViewById(R.id.activity_home_bottom_xuni);
        activity_home_iv_tab_shop_cart_dot = (TextView) findViewById(R.id.activity_home_iv_tab_shop_cart_dot);
        activity_home_iv_tab_msg_dot = (ImageView) findViewById(R.id.activity_home_iv_tab_msg_dot);

        //添加点击监听事件
        activity_home_rl_tab_shouye.setOnClickListener(this);
        activity_home_rl_tab_gouyishu.setOnClickListener(this);
        activity_home_rl_tab_cangyishu.setOnClickListener(this);
        activity_home_rl_tab_hudong.setOnClickListener(this);
        activity_home_rl_tab_wode.setOnClickListener(this);

        //-------------- 设置点击后显示的碎片 -------------------------------------------------------------
        //将主界面的碎片加载到集合里面
        tabFragments = new ArrayList<>();
        mNewFindFragment = new NewFindFragment();
        tabFragments.add(mNewFindFragment);
        tabFragments.add(ClassFragment.newInstance(null, false, null));
        tabFragments.add(new ArtistsFragment());
        mShopCartFragment = new ShopCartFragment();
        // Set before the fragment is added so the cart fragment can update the badge through
        // showRedDot.
        mShopCartFragment.setShopCartListener(this);
        tabFragments.add(mShopCartFragment);
        tabFragments.add(new WoDeFragment());

        // Registering here delivers any sticky LoginCallbackEvent at once, so the badge view must
        // already be found above.
        EventBus.getDefault().register(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        //将各界面的碎片设置适配器
        adapter = new FragmentAdapter(getSupportFragmentManager());

        // With five pages a limit of 5 keeps all of them alive, so switching tabs never rebuilds a
        // fragment.
        activity_home_viewpager.setOffscreenPageLimit(5);
        activity_home_viewpager.setAdapter(adapter);
        activity_home_viewpager.setCurrentItem(0);
        // Paging is turned off so pages change only through tab clicks and code, which keeps
        // setItemTitle in step with the pager.
        activity_home_viewpager.setPagingEnabled(false);
        setItemTitle(0);
        //向后台服务器发送jgpsuhid
        registrationID = JPushInterface.getRegistrationID(this);
        postJpushId(registrationID);
        getNewVersion(softApplication.getAppVersionCode());
    }

    /**
     * Sends the registration id to the server as the "JiGuangCode" JSON parameter; a success is
     * only logged.
     */
    public void postJpushId(String jid) {
        Map<String, String> param = new HashMap<>();
        param.put("JiGuangCode", jid);
        OkHttpUtils
                .PostJson()
                .url(Constants_http.postJpushId())
                .addParams("JiGuangCode", jid)
                .build()
                .execute(new SubBaseCallbak() {

                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        if (response != null) {
                            if (response.Succeed) {
                                LogUtil.log("极光推送注册到后台服务器成功了=====");
                            }
                        }
                    }
                });
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.activity_home_rl_tab_shouye:
                if (activity_home_viewpager.getCurrentItem() == 0) {
                    mNewFindFragment.setCurrentPage(0);
                    mNewFindFragment.scrollToTop();
                }
                activity_home_viewpager.setCurrentItem(0, false);
                setItemTitle(0);
                break;
            case R.id.activity_home_rl_tab_wode:
                if (LoginContext.getInstance().isLogin()) {
                    activity_home_viewpager.setCurrentItem(4, false);
                    setItemTitle(4);
                } else {

                    // Builds an empty map that is not passed on; the welcome screen opens instead
                    // of the "mine" tab.
                    HashMap<String, String> eventPara = new HashMap<String, String>();
                    ARouterManager.Login.startWelcome();
                }
                break;
            case R.id.activity_home_rl_tab_gouyishu: {//分类
                Map<String, String> eventpara = new HashMap<String, String>();
                eventpara.put("点击量", "1");
                eventpara.put("触发用户数", SoftApplication.getIMEIForPhone());
                // Tracking event with the device IMEI as the user key.
                TrackerProxy.getInstance().onEvent(getApplicationContext(), "14", "分类导航", 1, eventpara);
                activity_home_viewpager.setCurrentItem(1, false);
                setItemTitle(1);
                break;
            }
            case R.id.activity_home_rl_tab_hudong: {
                Map<String, String> eventpara = new HashMap<String, String>();
                eventpara.put("点击量", "1");
                eventpara.put("触发用户数", SoftApplication.getIMEIForPhone());
                TrackerProxy.getInstance().onEvent(getApplicationContext(), "17", "艺术家导航", 1, eventpara);
                activity_home_viewpager.setCurrentItem(2, false);
                setItemTitle(2);
                break;
            }
            case R.id.activity_home_rl_tab_cangyishu: {
                Map<String, String> eventpara = new HashMap<String, String>();
                eventpara.put("点击量", "1");
                eventpara.put("触发用户数", SoftApplication.getIMEIForPhone());
                TrackerProxy.getInstance().onEvent(getApplicationContext(), "19", "购物车导航", 1, eventpara);
                if (LoginContext.getInstance().canShowShopCart(this)) {
                    activity_home_viewpager.setCurrentItem(3, false);
                    setItemTitle(3);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Highlights one tab icon and label and resets the other four: 0 find, 1 category, 2 artists
     * and 3 cart each have a branch, and any other value, including 4, highlights "mine", so 7
     * would also light "mine".
     */
    public void setItemTitle(int state) {
        this.currentPosition = state;
        if (state == 0) {
            //找艺术
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.new_shouye_chosed);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.new_fenlei_normal);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.new_artists_normal);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.new_my_normal);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.new_buycard_normal);
            //字体颜色修改
            activity_home_tv_tab_shouye.setTextColor(ContextCompat.getColor(this, R.color.acolor_c2));
            activity_home_tv_tab_gouyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_hudong.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_wode.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_cangyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
        } else if (state == 1) {
            //分类
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.new_shouye_normal);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.new_fenlei_chosed);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.new_artists_normal);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.new_my_normal);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.new_buycard_normal);
            //字体颜色修改
            activity_home_tv_tab_shouye.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_gouyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c2));
            activity_home_tv_tab_hudong.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_wode.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_cangyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
        } else if (state == 3) {
            //购物车
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.new_shouye_normal);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.new_fenlei_normal);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.new_artists_normal);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.new_my_normal);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.new_buycard_chosed);
            //字体颜色修改
            activity_home_tv_tab_shouye.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_gouyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_hudong.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_wode.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_cangyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c2));
        } else if (state == 2) {
            //艺术家
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.new_shouye_normal);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.new_fenlei_normal);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.new_artist_chosed);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.new_my_normal);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.new_buycard_normal);
            //字体颜色修改
            activity_home_tv_tab_shouye.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_gouyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_hudong.setTextColor(ContextCompat.getColor(this, R.color.acolor_c2));
            activity_home_tv_tab_wode.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_cangyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
        } else {
            //我的
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.new_shouye_normal);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.new_fenlei_normal);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.new_artists_normal);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.new_my_chosed);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.new_buycard_normal);
            //字体颜色修改
            activity_home_tv_tab_shouye.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_gouyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_hudong.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
            activity_home_tv_tab_wode.setTextColor(ContextCompat.getColor(this, R.color.acolor_c2));
            activity_home_tv_tab_cangyishu.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5));
        }
    }

    /**
     * Set in dealLogicAfterInitView and null before it.
     */
    public FragmentAdapter adapter;//定义一个FragmentStatePagerAdapter适配器

    /**
     * Back press handling: the first press shows a toast and arms isExit for 2 seconds; a second
     * press inside that window quits, e.g. presses at 0 s and 1.5 s quit, while presses at 0 s and
     * 2.5 s show the toast twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//判断回退键
            if (isExit) {
                // 应用退出
                softApplication.quit();
            } else {
                showToast("再按一次退出");
                isExit = true;
                // 2秒内没有按第2次就放弃退出
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            // The back key is consumed in both branches, so the system never finishes the activity
            // itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Streams the link into "soltevik.apk" in the app's own downloads folder, replacing any
     * earlier file, and returns that File whatever happens, so callers must check it themselves.
     */
    public File downLoadNewApp(Context mContext, String url) {
        File sd = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(sd, "soltevik.apk");
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            URL downUrl = new URL(url);
            HttpURLConnection httpconnection = null;
            try {
                httpconnection = (HttpURLConnection) downUrl.openConnection();
                InputStream in = httpconnection.getInputStream();
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buff = new byte[64];
                httpconnection.connect();
                // A status of 400 or more shows a toast and writes nothing, so the file may be
                // empty or left from before.
                if (httpconnection.getResponseCode() >= 400) {
                    Toast.makeText(this, "连接超时", Toast.LENGTH_SHORT).show();
                } else {
                    // Copies 64 bytes at a time until read returns 0 or -1 at the end of the
                    // stream.
                    while (in != null) {
                        int i = in.read(buff);
                        if (i <= 0)//从输入流中读取数据写入,字符缓冲区来写入文件写入
                            break;
                        fos.write(buff, 0, i);
                    }
                }
                httpconnection.disconnect();
                fos.close();
                in.close();
            } catch (IOException e) {
                // Failures are only printed; the method still returns the file path.
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Passes permission results to doNext, which acts only on EXTRANAL_REQUEST_CODE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Request code doNext checks before starting the background download.
     */
    public static final int EXTRANAL_REQUEST_CODE = 102;

    /**
     * Accepts the archive only if it parses, carries signatures and has this app's package name,
     * and its signer set equals the installed app's; sets ignore order, so the same certificates
     * in another order still match, while any different certificate fails.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads only the first grant result: granted starts MyAsycnTask with the stored link, and
     * anything else shows a toast.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == EXTRANAL_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new MyAsycnTask().execute(appVersionUrl);
            } else {
                showToast("请前往设置->权限，打开存储权限之后重试");
            }
        }
    }


    /**
     * Undoes setup in reverse: the WeChat API is detached, pending countdowns are cleared, all
     * three receivers and the EventBus subscription are removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (api != null) {
            api.detach();
        }
        mCountDownDisposable.clear();
        unregisterReceiver(mBroadcastReceiver);
        unregisterReceiver(mMessageReceiver1);
        unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Shows the advertisement popup; when repeat is false it is shown at most once per day,
     * today's date being saved before showing, so a second call on the same day returns early.
     */
    private void showPopWindow(Bitmap bitmap, final PopupAdvertisementModel body) {
        String todayDate = DateUtil.formatDate("yyyy-MM-dd", System.currentTimeMillis());
        String popAdvertisementDate = SharedPrefHelper.getInstance().getPopAdvertisementDate();
        if (!body.getRepeat()) {
            if (popAdvertisementDate.equals(todayDate)) {
                return;
            } else {
                SharedPrefHelper.getInstance().setPopAdvertisementDate(todayDate);
            }
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.voucher_pop, null, false);
        ImageView pop_voucher_iv_close = contentView.findViewById(R.id.pop_voucher_iv_close);
        ImageView pop_voucher_iv_show = contentView.findViewById(R.id.pop_voucher_iv_show);
        // When the advertisement can't be closed the close icon is removed, and only a tap on the
        // image dismisses the popup.
        if (body.getCanClose()) {
            pop_voucher_iv_close.setVisibility(View.VISIBLE);
            pop_voucher_iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        } else {
            pop_voucher_iv_close.setVisibility(View.GONE);
        }
        pop_voucher_iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Scales the image to the screen width less 60dp, keeping its aspect ratio: with width
        // 1080, dip2px returning 180 and a 600×800 bitmap, the target is 900 wide, scale 1.5,
        // height 1200, giving a 900×1200 bitmap.
        float screenWidth = getScreenWidth() - DensityUtil.dip2px(this, 60);
        float scale = screenWidth / (float) bitmap.getWidth();
        float scaleHeight = scale * (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Both factors equal scale, since scaleHeight / height = scale, so the picture is not
        // stretched.
        matrix.postScale(screenWidth / bitmap.getWidth(), scaleHeight / bitmap.getHeight());
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        pop_voucher_iv_show.setImageBitmap(scaledBitmap);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        // Outside touches do not dismiss this popup, unlike the update popup.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.showAtLocation(activity_main_rl_root, Gravity.CENTER, 0, 0);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    /**
     * Shows the advertisement only while the current time is strictly between its ISO 8601 start
     * and end; the image is loaded as a bitmap and the popup built once it is ready.
     */
    private void showAdvertisement(PopupAdvertisementModel body) {
        long start = DateUtil.getTimeFromISO8601TimeType(body.getStartTime());
        long end = DateUtil.getTimeFromISO8601TimeType(body.getEndTime());
        long now = System.currentTimeMillis();
        if (now > start && now < end) {
            ImageLoader.INSTANCE.display(this, body.getImgUrl(), new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    showPopWindow(resource, body);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * Fetches the advertisement settings through Retrofit on the shared scheduler; a successful
     * body goes to showAdvertisement, and errors end the call with nothing shown.
     */
    public void getGiveVoucher() {
        RetrofitHelper
                .getInstance()
                .getServer()
                .getPopupAdvertisement()
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(new SingleObserver<BaseEntity<PopupAdvertisementModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseEntity<PopupAdvertisementModel> popupAdvertisementModelBaseEntity) {
                        if (popupAdvertisementModelBaseEntity.Succeed) {
                            showAdvertisement(popupAdvertisementModelBaseEntity.Body);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Posts the coupon code to claim a voucher; success shows a toast, and a 401 opens the welcome
     * screen and sets the can-get-request flag in shared preferences.
     */
    public void getGiveVoucherToserver(int couponCode) {
        OkHttpUtils
                .post()
                .url(Constants_http.postGiveVoucher(couponCode))
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        if (response.Succeed) {
                            showToast("领取成功");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        ARouterManager.Login.startWelcome();
                        SharedPrefHelper.getInstance().setCanGetRequest(true);
                    }
                });
    }

    /**
     * Downloads the package off the main thread, checks it in onPostExecute and opens the system
     * installer only if the check passes.
     */
    public class MyAsycnTask extends AsyncTask<String, Integer, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(String... strings) {
            // Takes only the first argument as the download link.
            return downLoadNewApp(MainActivity.this, strings[0]);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // A missing file or one whose package name or signers differ from this app is deleted,
            // a toast is shown, and no install starts.
            if (file == null || !file.exists() || !isSignedLikeThisApp(file)) {
                if (file != null) {
                    file.delete();
                }
                showToast("安装包校验失败");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri fileProvider = FileProvider.getUriForFile(MainActivity.this, "com.soltevik.android.fileProvider", file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileProvider, "application/vnd.android.package-archive");
            } else {
                // Before API 24 a plain file link is accepted.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        }
    }
}
