/*
 * Runs the app's main screen: five pages in a ViewPager selected by a bottom tab bar, plus a timed
 * launch ad overlay, an update check, push-message routing, broadcast-driven page switches, WeChat
 * text sharing and APK download and install. Setup runs through setContentLayout,
 * dealLogicBeforeInitView (ad overlay, launch extras, WeChat API, three receivers), initView
 * (views, click listeners, the page list) and dealLogicAfterInitView (adapter, a 5-second timer
 * that starts the version check, push ID upload). initView wires listeners on the ad views that
 * dealLogicBeforeInitView looks up, so the two must run in that order. Receivers and callbacks
 * share mutable fields: messge carries a push payload from the received action to the click
 * action, and appVersionUrl carries the download URL from the update dialog to the permission
 * result. Page index 0 to 4 is the common key for tabs, icons, broadcasts and the login gate on
 * page 4.
 */
package com.soltevik.android.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.artists.ArtistsActivity;
import com.soltevik.android.artists.WebViewBaseActivity;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.adapter.HomePopListAdapter;
import com.soltevik.android.home.bean.CheckVersionResponse;
import com.soltevik.android.home.bean.NewVersionResponse;
import com.soltevik.android.home.callback.CheckVersionCallback;
import com.soltevik.android.home.callback.NewVersionCallback;
import com.soltevik.android.home.fragment.CangYiShuFragment;
import com.soltevik.android.home.fragment.GouYiShuFragment;
import com.soltevik.android.home.fragment.HuDongFragment;
import com.soltevik.android.home.fragment.ShouYeFragment;
import com.soltevik.android.home.fragment.WoDeFragment;
import com.soltevik.android.core.download.DownloadService;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.my.myorder.MyOrderDetailsActivity;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.search.bean.HotWordsBean;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.MyViewPager;
import com.soltevik.android.view.TextViewForPingFang;

import io.reactivex.functions.Consumer;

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

import okhttp3.Call;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Hosts the five pages; index order follows the fragments list built in initView.
     */
    private MyViewPager activity_home_viewpager;
    private RelativeLayout activity_home_rl_tab_shouye, activity_home_rl_tab_gouyishu, activity_home_rl_tab_cangyishu, activity_home_rl_tab_hudong, activity_home_rl_tab_wode;
    private ImageView activity_home_iv_tab_shouye, activity_home_iv_tab_gouyishu, activity_home_iv_tab_cangyishu, activity_home_iv_tab_hudong, activity_home_iv_tab_wode;
    /**
     * The ad image, its container and the countdown label are looked up in
     * dealLogicBeforeInitView, not in initView.
     */
    private ImageView activity_home_iv_ad_show;
    private RelativeLayout activity_home_rl_ad_show;
    private TextView activity_home_tv_ad_time;
    /**
     * Assigned only in the ad image's load-complete callback, the same callback that makes the
     * overlay visible, so the skip label's click handler can count on it once the overlay is
     * showing.
     */
    private MyCount myCount;

    private TextViewForPingFang activity_home_tv_tab_shouye, activity_home_tv_tab_gouyishu, activity_home_tv_tab_cangyishu, activity_home_tv_tab_hudong, activity_home_tv_tab_wode;
    /**
     * Fixed list of the five page instances; its add order defines the tab indexes used by
     * setItemTitle, the broadcasts and the login gate.
     */
    private List<Fragment> fragments;
    private FragmentStatePagerAdapter adapter;
    /**
     * Created and registered in dealLogicBeforeInitView; shareToWx depends on that having
     * happened.
     */
    private IWXAPI api;
    /**
     * Last download URL from either version check; doNext reads it after a permission grant
     * because the dialog's own URL parameter is not reachable there.
     */
    public String appVersionUrl;
    private String code;
    /**
     * Analytics tracker taken from the application; also used for button events in onClickEvent,
     * onKeyDown and the exit dialog.
     */
    Tracker tracker;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_home);
        //google-analysis
        tracker = softApplication.getDefaultTracker();
        // One screen-view hit is sent each time the layout is set, which happens once per activity
        // creation.
        tracker.setScreenName("home页面");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void dealLogicBeforeInitView() {
        activity_home_rl_ad_show = (RelativeLayout) findViewById(R.id.activity_home_rl_ad_show);

        activity_home_iv_ad_show = (ImageView) findViewById(R.id.activity_home_iv_ad_show);
        activity_home_tv_ad_time = (TextView) findViewById(R.id.activity_home_tv_ad_time);


        // Ad window bounds are stored as ISO 8601 text and converted to epoch milliseconds below.
        String adEndTime = SharedPrefHelper.getInstance().getADEndTime();
        String adStartTime = SharedPrefHelper.getInstance().getADStartTime();
        boolean isrepeated = SharedPrefHelper.getInstance().getAdIsRepeated();

        long currentTimeMillis = System.currentTimeMillis();
        long end = DateUtil.getTimeFromISO8601TimeType(adEndTime);
        long start = DateUtil.getTimeFromISO8601TimeType(adStartTime);

        // Both bounds are exclusive: with start 1000 and end 5000, a time of 1000 or 5000 shows
        // nothing, while 3000 passes.
        if (currentTimeMillis > start && currentTimeMillis < end) {

            // The ad shows if it has never been shown or if repeating is allowed; the shown flag
            // is only set after the image loads, so a failed load keeps it eligible on the next
            // launch.
            if (!SharedPrefHelper.getInstance().getAdIsShowAlready() || isrepeated) {
                if (!StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getADImageUrl())) {

                    // Loading is asynchronous and only the completion callback makes the overlay
                    // visible; failure and cancellation leave it as the layout set it.
                    ImageLoader.getInstance().displayImage(SharedPrefHelper.getInstance().getADImageUrl(), activity_home_iv_ad_show, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                            activity_home_rl_ad_show.setVisibility(View.VISIBLE);
                            SharedPrefHelper.getInstance().setAdIsShowAlready(true);
                            // 3000 ms total with a tick every 1000 ms; the overlay hides itself in
                            // MyCount.onFinish unless the skip label cancels it first.
                            myCount = new MyCount(3000, 1000);
                            myCount.start();
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                }
            }
        }


        // Extras are absent when the activity starts without them, in which case code stays null.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            code = bundle.getString("code");
        }

        // The same ID string is passed to both the factory and registerApp, and the two must
        // match.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //第二步：注册BroadcastReceiver

        registerBoradcastReceiver();
        // Both push receivers are instances of MessageReceiver but listen to different actions, so
        // they are registered separately.
        registerMessageReceiver();
        registerClickMessageReceiver();
    }

    /**
     * Drives the ad overlay: updates the seconds label on each tick and hides the overlay when
     * time runs out.
     */
    public class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Whole seconds by truncating division, so 2999 ms left shows 2 and 999 ms left shows
            // 0.
            activity_home_tv_ad_time.setText((l / 1000) + "s跳过");
        }

        @Override
        public void onFinish() {
            activity_home_rl_ad_show.setVisibility(View.GONE);
        }
    }


    /**
     * Delays the update check: nothing happens on ticks, and onFinish starts the request once the
     * timer has run out.
     */
    public class MyCount_check_verson extends CountDownTimer {
        public MyCount_check_verson(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // The installed version code is passed as the id that the request URL is built from.
            getNewVersion(softApplication.getAppVersionCode());
        }
    }

    /**
     * Fetches the latest Android version number and, when it is greater than the installed version
     * code, stores the download URL and asks with a yes/no dialog; null or unsuccessful responses
     * do nothing.
     */
    public void checkVersionByApp() {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_APPCONFIG_ANDROIDVERSION)
                .build()
                .execute(new CheckVersionCallback() {
                    @Override
                    public void onResponse(CheckVersionResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                int appVersionCode = softApplication.getAppVersionCode();
                                // Strict comparison: installed 12 against server 13 prompts, while
                                // 13 against 13 does nothing.
                                if (appVersionCode < response.getBody().getVersion()) {
                                    appVersionUrl = response.getBody().getDownloadUrl();
                                    showDialogForNewVersion("升级\u55bd~", "有新版本，是否更新？", response.getBody().getDownloadUrl());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }


                });

    }

    /**
     * Requests version info for the given id, compares the numeric versionNum with the installed
     * code and, when it is newer, shows the update popup with the release notes.
     */
    public void getNewVersion(int id) {
        OkHttpUtils.get()
                .url(Constants_http.getNewVersion(id))
                .build()
                .execute(new NewVersionCallback() {
                    @Override
                    public void onResponse(NewVersionResponse response) {
                        super.onResponse(response);
                        LogUtil.log(response.getBody().toString());
                        if (response.Succeed) {
                            int appVersionCode = softApplication.getAppVersionCode();
                            // versionNum is text and is parsed to an int here; for example "15"
                            // against installed 14 shows the popup.
                            if (appVersionCode < Integer.valueOf(response.getBody().getVersionNum())) {
                                appVersionUrl = response.getBody().getDownloadUrl();

                                // The popup title uses the display version, and the content array
                                // becomes the list rows.
                                showPopWindow(response.getBody().getVersionCode() + "", response.getBody().getDownloadUrl(), response.getBody().getContent());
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
     * Changing the item fires onPageSelected through the listener added in dealLogicAfterInitView,
     * and that call refreshes the tab icons.
     */
    public void setCurrentFragment(int item) {
        activity_home_viewpager.setCurrentItem(item);
    }

    /**
     * One receiver handles both a keyword jump to page 1 and banner jumps chosen by a "name"
     * extra.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.soltevik.android.bannerto.gouyishu");
        myIntentFilter.addAction("com.soltevik.android.gouyishu");
        registerInAppReceiver(this, mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Switches to page 1, then re-broadcasts the keyword under a different action so
                // that page can receive it.
                case "com.soltevik.android.gouyishu":
                    LogUtil.log("home\u9875\u6536\u5230\u4e86\u5e7f\u64ad\u3001\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
                    activity_home_viewpager.setCurrentItem(1);
                    Intent intent1 = new Intent("com.soltevik.android.home.to.gouyishu");
                    // The keyword arrives as a Serializable extra and is forwarded unchanged.
                    HotWordsBean h = (HotWordsBean) intent.getSerializableExtra("keyword");
                    intent1.putExtra("keyword", h);
                    sendBroadcast(intent1);
                    break;
                case "com.soltevik.android.bannerto.gouyishu":
                    // "name" chooses the target, ignoring case: first goes to page 1, second to
                    // page 4 (or the login screen when logged out), cang to page 2; any other
                    // value changes nothing.
                    if (intent.getExtras().getString("name").equalsIgnoreCase("intent_banner_first")) {
                        activity_home_viewpager.setCurrentItem(1);
                    } else if (intent.getExtras().getString("name").equalsIgnoreCase("intent_banner_second")) {
                        if (softApplication.getIsAppLogin()) {
                            // No scroll animation; setItemTitle is also called here so the icons
                            // follow the jump.
                            activity_home_viewpager.setCurrentItem(4, false);
                            setItemTitle(4);

                        } else {
                            Intent loginIntent = new Intent(HomeActivity.this, LoginActivity.class);
                            startActivity(loginIntent);
                        }
                    } else if (intent.getExtras().getString("name").equalsIgnoreCase("intent_banner_cang")) {
                        activity_home_viewpager.setCurrentItem(2);
                    }
                    break;
            }
        }
    };

    /**
     * Index last passed to setItemTitle; it can differ from the pager's item while onPageSelected
     * is redirecting.
     */
    public int currentPosition = 0;


    @Override
    protected void onResume() {
        // Static flag set before delegating to the superclass, so it reflects resume and pause for
        // any code that reads HomeActivity.isForeground.
        isForeground = true;
        super.onResume();
    }


    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * ******************************极光推送 start*********************************
     **/
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    public static boolean isForeground = false;
    /**
     * The receivers here match on these exact action strings.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.jpush.MESSAGE_RECEIVED_ACTION";
    public static final String MESSAGE_CLICK_RECEIVED_ACTION = "com.jpush.MESSAGE_RECEIVED_ACTION_CLICK";
    public static final String MESSAGE_CLICK_FRONT_ACTION = "com.jpush.MESSAGE_RECEIVED_ACTION_FRONT";
    private MessageReceiver mMessageReceiver;
    private MessageReceiver mMessageReceiver1;
    public String registrationID;
    /**
     * Holds the payload of the most recent received-message broadcast; click broadcasts act on
     * this stored value and ignore any payload they carry, and a null value makes getDataType
     * return at once.
     */
    String messge;

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The priority only affects ordering when a broadcast is sent as an ordered broadcast.
        filter.setPriority(1000);
        filter.addAction(HomeActivity.MESSAGE_RECEIVED_ACTION);
        registerInAppReceiver(this, mMessageReceiver, filter);
    }

    public void registerClickMessageReceiver() {
        mMessageReceiver1 = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(HomeActivity.MESSAGE_CLICK_RECEIVED_ACTION);
        registerInAppReceiver(this, mMessageReceiver1, filter);
    }

    /**
     * Stores the text of received pushes and opens the screen they point to when a click or front
     * action arrives.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (HomeActivity.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                messge = intent.getStringExtra(KEY_MESSAGE);
                LogUtil.log("555555555555555555===" + messge);

            } else if (MESSAGE_CLICK_RECEIVED_ACTION.equals(intent.getAction())) {
                LogUtil.log("homeactivity里收到点击通知的广播了===" + messge);
                getDataType(messge);
            } else if (MESSAGE_CLICK_FRONT_ACTION.equals(intent.getAction())) {
                getDataType(messge);
            }

        }

    }

    /**
     * The message is JSON whose "Body" field is itself a JSON string holding "Href"; the href is
     * routed by substring, and for ids it is split on '='. For example an href ending in "?id=42"
     * splits into two parts, and part 1 parses to 42.
     */
    public void getDataType(String message) {
        if (message == null) {
            return;
        }
        LogUtil.log("===================" + message.toString());
        String body = JSONObject.parseObject(message).getString("Body");
        String href = JSONObject.parseObject(body).getString("Href");
        LogUtil.log("href数据是=================" + href.toString());
        // Checks run in this order, so any href containing "http" opens the web view even if it
        // also contains one of the app-scheme strings.
        if (href.contains("http")) {
            Intent intent_web = new Intent(HomeActivity.this, WebViewBaseActivity.class);
            intent_web.putExtra("url", href);
            intent_web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started from the application context, which is why each intent carries
            // FLAG_ACTIVITY_NEW_TASK.
            getApplicationContext().startActivity(intent_web);
        } else if (href.contains("soltevik://artist")) {
            String[] id = href.split("=");
            LogUtil.log("数据是=================" + id.toString());
            Intent intent_artist = new Intent(HomeActivity.this, ArtistsActivity.class);
            // The artist code is the last '='-separated part, so "x=y=z" gives "z", while the
            // artwork and order branches take part 1.
            intent_artist.putExtra("code", id[id.length - 1]);
            intent_artist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent_artist);
        } else if (href.contains("soltevik://artwork")) {
            String[] id = href.split("=");
            Intent intent_artwork = new Intent(HomeActivity.this, DetailActivity.class);
            intent_artwork.putExtra("id", Integer.valueOf(id[1]));
            intent_artwork.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent_artwork);
        } else if (href.contains("soltevik://order")) {
            String[] id = href.split("=");
            Intent intent_order = new Intent(HomeActivity.this, MyOrderDetailsActivity.class);
            intent_order.putExtra("id", Integer.valueOf(id[1]));
            intent_order.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent_order);
        }
    }

    /**
     * Looks up tab views, routes all clicks to onClickEvent and builds the page list; the adapter
     * is attached later in dealLogicAfterInitView.
     */
    @Override
    public void initView() {
        activity_home_viewpager = (MyViewPager) findViewById(R.id.activity_home_viewpager);
        activity_home_rl_tab_shouye = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_shouye);
        activity_home_rl_tab_gouyishu = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_gouyishu);
        activity_home_rl_tab_cangyishu = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_cangyishu);
        activity_home_rl_tab_hudong = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_hudong);
        activity_home_rl_tab_wode = (RelativeLayout) findViewById(R.id.activity_home_rl_tab_wode);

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

        activity_home_rl_tab_shouye.setOnClickListener(this);
        activity_home_rl_tab_gouyishu.setOnClickListener(this);
        activity_home_rl_tab_cangyishu.setOnClickListener(this);
        activity_home_rl_tab_hudong.setOnClickListener(this);
        activity_home_rl_tab_wode.setOnClickListener(this);
        // These two views were found in dealLogicBeforeInitView, which must have run before this
        // line.
        activity_home_iv_ad_show.setOnClickListener(this);
        activity_home_tv_ad_time.setOnClickListener(this);

        // Order of the adds below fixes the indexes: 0 ShouYe, 1 GouYiShu, 2 CangYiShu, 3 HuDong,
        // 4 WoDe.
        fragments = new ArrayList<>();
        ShouYeFragment shouyeFragment = new ShouYeFragment();
        GouYiShuFragment gouYiShuFragment = new GouYiShuFragment();
        CangYiShuFragment cangYiShuFragment = new CangYiShuFragment();
        HuDongFragment huDongFragment = new HuDongFragment();
        WoDeFragment woDeFragment = new WoDeFragment();

        fragments.add(shouyeFragment);
        fragments.add(gouYiShuFragment);
        fragments.add(cangYiShuFragment);
        fragments.add(huDongFragment);
        fragments.add(woDeFragment);

    }

    @Override
    public void dealLogicAfterInitView() {
        adapter = new FragmentAdapter(getSupportFragmentManager());
        // With five pages, a limit of 5 keeps every other page attached, so switching tabs does
        // not rebuild fragment views.
        activity_home_viewpager.setOffscreenPageLimit(5);
        activity_home_viewpager.setAdapter(adapter);
        activity_home_viewpager.setCurrentItem(0);
        activity_home_viewpager.setPagingEnabled(false);
        // The page-change listener is added after the first setCurrentItem, so the icons for page
        // 0 are set explicitly here.
        setItemTitle(0);
        activity_home_viewpager.addOnPageChangeListener(this);

        // Runs getNewVersion 5000 ms after setup; the 1000 ms interval only drives the empty
        // onTick.
        MyCount_check_verson myCountverson = new MyCount_check_verson(5000, 1000);
        myCountverson.start();

        //第一步：获取registrationID
        registrationID = JPushInterface.getRegistrationID(this);
        //第二步：上报registrationID
        postJpushId(registrationID);
    }

    /**
     * 上报RegistrationID
     *
     * @param id
     */
    public void postJpushId(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("JiGuangCode", id);
        OkHttpUtils.PostJson()
                .url(Constants_http.postJpushId())
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken())
                .addParams("JiGuangCode", id)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        // Only success is logged; null or failed responses are dropped without
                        // retry.
                        if (response != null) {
                            if (response.Succeed) {
                                LogUtil.log("极光推送注册到后台服务器成功了=====");
                            }
                        }
                    }
                });
    }


    /**
     * ******************************极光推送 end**********************************
     **/

    @Override
    public void onClickEvent(View view) {
        // Single click dispatcher for the ad views and the five tabs, keyed by view id.
        switch (view.getId()) {

            case R.id.activity_home_iv_ad_show:
                tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("点击广告").build());
                // Opens the stored ad link in ADActivity; the overlay stays as it is.
                Intent intent_ad = new Intent(HomeActivity.this, ADActivity.class);
                intent_ad.putExtra("url", SharedPrefHelper.getInstance().getADUrl());
                startActivity(intent_ad);
                break;
            case R.id.activity_home_tv_ad_time:

                // Cancelling stops further ticks and the pending onFinish, so the overlay is
                // hidden here instead.
                myCount.cancel();
                activity_home_rl_ad_show.setVisibility(View.GONE);
                break;
            case R.id.activity_home_rl_tab_shouye:
                tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("点击首页").build());
                // Each tab click switches without animation, sets the analytics screen name and
                // updates the icons.
                activity_home_viewpager.setCurrentItem(0, false);
                GoogleManager.setScreenName("首页_Android");
                setItemTitle(0);
                break;
            case R.id.activity_home_rl_tab_gouyishu:
                tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("click_artlist").build());
                activity_home_viewpager.setCurrentItem(1, false);
                GoogleManager.setScreenName("购艺术页_Android");
                setItemTitle(1);
                break;
            case R.id.activity_home_rl_tab_cangyishu:
                activity_home_viewpager.setCurrentItem(2, false);
                GoogleManager.setScreenName("藏艺术首页_Android");
                setItemTitle(2);
                break;
            case R.id.activity_home_rl_tab_hudong:
                activity_home_viewpager.setCurrentItem(3, false);
                GoogleManager.setScreenName("互动页_Android");
                setItemTitle(3);
                break;
            case R.id.activity_home_rl_tab_wode:
                tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("点击我的").build());
                // Page 4 needs a login; without one the login screen opens and the current page
                // stays unchanged.
                if (softApplication.getIsAppLogin()) {
                    activity_home_viewpager.setCurrentItem(4, false);
                    GoogleManager.setScreenName("个人中心页_Android");
                    setItemTitle(4);

                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Wraps the text in a WeChat text message and sends it to the chat-session scene through the
     * API registered in dealLogicBeforeInitView.
     */
    public void shareToWx(String content) {
        /* shareToWx 分享消息 */

        /* 初始化一个WXTextObject对象 */
        WXTextObject textObj = new WXTextObject();
        textObj.text = content;

        /* 用WXTextObject对象初始化一个WXMediaMessage对象 */
        WXMediaMessage msg = new WXMediaMessage();
        msg.description = content;
        msg.mediaObject = textObj;

        /* 发送给微信终端 */
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag comes back in the SDK's response, letting a response handler match
        // it to this request.
        req.transaction = "share_text";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    /**
     * Records the position and gives exactly one tab its chosen icon; every value other than 0 to
     * 3 falls into the last branch, so 7 styles tab 4 as chosen.
     */
    public void setItemTitle(int position) {
        currentPosition = position;
        if (position == 0) {
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.soltevik_tab_home_choosen);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.soltevik_tab_buyart);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.soltevik_tab_interaction);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.soltevik_tab_me);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.soltevik_tab_collection);
        } else if (position == 1) {
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.soltevik_tab_home);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.soltevik_tab_buyart_choosen);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.soltevik_tab_interaction);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.soltevik_tab_me);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.soltevik_tab_collection);
        } else if (position == 2) {
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.soltevik_tab_home);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.soltevik_tab_buyart);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.soltevik_tab_interaction);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.soltevik_tab_me);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.soltevik_tab_collection_choosen);
        } else if (position == 3) {
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.soltevik_tab_home);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.soltevik_tab_buyart);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.soltevik_tab_interaction_choosen);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.soltevik_tab_me);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.soltevik_tab_collection);
        } else {
            activity_home_iv_tab_shouye.setBackgroundResource(R.drawable.soltevik_tab_home);
            activity_home_iv_tab_gouyishu.setBackgroundResource(R.drawable.soltevik_tab_buyart);
            activity_home_iv_tab_hudong.setBackgroundResource(R.drawable.soltevik_tab_interaction);
            activity_home_iv_tab_wode.setBackgroundResource(R.drawable.soltevik_tab_me_choosen);
            activity_home_iv_tab_cangyishu.setBackgroundResource(R.drawable.soltevik_tab_collection);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // A page-4 selection while logged out is redirected to page 3 and opens the login screen;
        // the setCurrentItem(3) call fires this method again with 3.
        if (position == 4) {
            if (softApplication.getIsAppLogin()) {
                setItemTitle(position);
            } else {
                setItemTitle(3);
                activity_home_viewpager.setCurrentItem(3);
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        }
        setItemTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 重写keyDown方法
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event opens the exit dialog and is consumed; repeat events
        // from holding the key go to default handling.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("点击返回键").build());
            showDialogForNew("", "您确定要退出吗？");
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * Serves the prebuilt instances from fragments rather than creating new ones, so each page
     * keeps one fragment object for the activity's life.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Confirming quits the whole app through the application object; cancelling only records an
     * analytics event, and the dialog closes either way.
     */
    private void showDialogForNew(String titie, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setMessage(msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("点击取消退出").build());
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("点击确定退出").build());
                softApplication.quit();
            }
        });
        builder.show();
    }

    /**
     * On confirm, downloads right away if storage write permission is held; otherwise it asks for
     * it, and doNext resumes the download with appVersionUrl once it is granted.
     */
    private void showDialogForNewVersion(String titie, String msg, final String downloadurl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setMessage(msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTRANAL_REQUEST_CODE);
                } else {
                    MyAsycnTask myAsycnTask = new MyAsycnTask();
                    myAsycnTask.execute(downloadurl);
                }

            }
        });
        builder.show();
    }

    /**
     * Shows a full-screen focusable popup with the version title and notes; the update button asks
     * for storage permission through RxPermissions and, once granted, hands the URL to
     * DownloadService.
     */
    public void showPopWindow(String version, final String url, final String[] list) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home_popwindow_updata, null, false);
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        TextView activity_updata_tv_title = (TextView) view.findViewById(R.id.activity_updata_tv_title);
        TextView activity_updata_tv_updata = (TextView) view.findViewById(R.id.activity_updata_tv_updata);
        ListView activity_updata_rl_listview = (ListView) view.findViewById(R.id.activity_updata_rl_listview);
        ImageView activity_updata_iv_close = (ImageView) view.findViewById(R.id.activity_updata_iv_close);
        HomePopListAdapter adapter = new HomePopListAdapter(this, list);
        activity_updata_rl_listview.setAdapter(adapter);
        activity_updata_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        activity_updata_tv_title.setText("最新版本:" + version);
        activity_updata_tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(HomeActivity.this);
                // requestEach emits one Permission for the single permission asked; both denial
                // cases, with or without rationale, show the same toast and close the popup.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            Toast.makeText(HomeActivity.this, "正在下载中", Toast.LENGTH_SHORT).show();
                            DownloadService.Companion.start(HomeActivity.this, url);
                            popupWindow.dismiss();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast("拒绝读取权限,不能更新");
                            popupWindow.dismiss();
                        } else {
                            showToast("拒绝读取权限,不能更新");
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        });
        popupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's own views and the normal window
        // handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(null);
        // The pager only supplies the window token; the popup is centred with no offset.
        popupWindow.showAtLocation(activity_home_viewpager, Gravity.CENTER, 0, 0);

    }

    /**
     * Downloads the URL into a fixed file in the public Downloads folder and returns that File
     * whatever the outcome, so the caller must check it; it runs on the AsyncTask worker thread.
     */
    public File downLoadNewApp(String url) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "soltevik.apk");
        // 确保下载目录存在
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        URL connUrl;
        try {
            connUrl = new URL(url);
            try {
                HttpURLConnection conn = (HttpURLConnection) connUrl.openConnection();
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(file);

                //接收数据缓冲区
                byte[] buf = new byte[64];

                //输入流读数据量
                int numRead;

                double count = 0;

                //链接连接
                conn.connect();
                int ret = conn.getResponseCode();

                // Codes below 400 stream the body to the file; for example 200 writes it and 404
                // only shows the toast.
                if (ret < 400) {

                    while (count <= 100 && is != null) {
                        numRead = is.read(buf);
                        if (numRead <= 0) {
                            break;
                        } else {
                            fos.write(buf, 0, numRead);
                        }
                    }
                } else {
                    // 下载在后台线程执行，提示需切回主线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(HomeActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                conn.disconnect();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // IOException and a malformed URL are only printed; the File is still returned, possibly
        // empty or partly written.
        return file;
    }

    public class MyAsycnTask extends AsyncTask<String, Integer, File> {

        @Override
        protected File doInBackground(String... s) {
            // Only the first URL argument is used.
            return downLoadNewApp(s[0]);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(File file) {
            // Installs only when the downloaded archive has this app's package name and the same
            // signing certificates.
            if (file == null || !isSignedAsThisApp(file)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(HomeActivity.this, "com.soltevik.android.fileProvider", file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The installer needs this grant to read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }
    }

    /**
     * Compares the archive's certificates with the installed app's as sets, so their order does
     * not matter; a missing or empty signature list or a different package name gives false.
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result; doNext keeps only the storage request.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == EXTRANAL_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtil.log("访问文件同意了======");
                MyAsycnTask myAsycnTask = new MyAsycnTask();
                myAsycnTask.execute(appVersionUrl);
            } else {
                LogUtil.log("访问文件拒绝了======");
                showToast("请前往设置->权限，打开存储权限之后重试");
            }
        }
    }


    /**
     * Links the request in showDialogForNewVersion to the check in doNext; both must use this same
     * constant.
     */
    public static final int EXTRANAL_REQUEST_CODE = 102;

}
