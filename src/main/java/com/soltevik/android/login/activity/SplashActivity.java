/*
 * Runs the startup screen. It marks whether the user is new or old by time since first launch,
 * then starts several things at once: the app-config request, an access-token request,
 * BugLoggerService and a SplashPresenter. The config response decides whether the local config,
 * main-menu and query-parameter tables are rewritten, and every branch then calls getADRequest.
 * That request stores the ad details in SharedPrefHelper and, inside the ad's time window,
 * preloads its image. Each ad outcome posts INTENT_DELAY_CODE to mHandler, which opens
 * MainActivity when a non-empty refresh token is stored and WelComeActivity otherwise. onDestroy
 * clears the handler so a pending delayed message cannot open a screen after this one is gone.
 */
package com.soltevik.android.login.activity;

import com.soltevik.android.ui.activity.WelComeActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.j256.ormlite.dao.Dao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.api.presenter.SplashPresenter;
import com.soltevik.android.api.view.SplashView;
import com.soltevik.android.application.BugLoggerService;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.db.AppConfig;
import com.soltevik.android.framework.db.ArtworkQueryParamsBean;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.HomeActivity;
import com.soltevik.android.home.bean.ADresponse;
import com.soltevik.android.home.callback.ADCallback;
import com.soltevik.android.login.bean.AppConfigBean;
import com.soltevik.android.login.bean.AppConfigBodyBean;
import com.soltevik.android.login.bean.AppConfigImgsuffixBean;
import com.soltevik.android.login.bean.MainMenuBean;
import com.soltevik.android.login.bean.PaymentsIsEnableBean;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.login.callback.AppConfigCallbak;
import com.soltevik.android.login.callback.RefreshCodeCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.ui.activity.MainActivity;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;

import java.sql.SQLException;
import java.util.List;

import okhttp3.Call;

/**
 * Implements SplashView so the presenter created in dealLogicAfterInitView can report back through
 * onSuccess and onError.
 */
public class SplashActivity extends BaseActivity implements SplashView {
    private LinearLayout activity_splash_ll_fullscreen;
    private ImageView activity_splash_iv_voice, activity_splash_iamge_preloading;
    public static final int PHONE_REQUEST_CODE = 101;
    /**
     * Both DAOs are assigned inside setConfigDataToDb before queryAll and queryAllParams read
     * them, so those helpers may only be called after that assignment.
     */
    private Dao<ArtworkQueryParamsBean, Integer>queryParamsDao;
    private Dao<MainMenuBean, Integer>mainMenuDao;
    /**
     * Only its volume is changed here, and each use checks it for null.
     */
    public MediaPlayer mediaPlayer;
    public SplashPresenter presenter;

    public static final int INTENT_DELAY_CODE = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, the main thread
     * during activity construction, so navigation runs on the UI thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTENT_DELAY_CODE:
                    // Attaching the listener also makes the layout clickable again after initView
                    // turned that off.
                    activity_splash_ll_fullscreen.setOnClickListener(SplashActivity.this);
                    // 已登录进入主页，否则进入中间页
                    if (SharedPrefHelper.getInstance().getRefreshToken() != null && !SharedPrefHelper.getInstance().getRefreshToken().equalsIgnoreCase("")) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        SplashActivity.this.startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SplashActivity.this, WelComeActivity.class);
                        intent.putExtra("original","splash");
                        SplashActivity.this.startActivity(intent);
                        finish();

                    }
                    break;
            }
        }
    };


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {
        activity_splash_iv_voice = (ImageView) this.findViewById(R.id.activity_splash_iv_voice);
        activity_splash_iamge_preloading = (ImageView) this.findViewById(R.id.activity_splash_iamge_preloading);
        activity_splash_ll_fullscreen = (LinearLayout) this.findViewById(R.id.activity_splash_ll_fullscreen);
        activity_splash_iv_voice.setOnClickListener(this);
        // The layout cannot be tapped until the navigation message arrives and attaches the click
        // listener.
        activity_splash_ll_fullscreen.setClickable(false);

    }

    /**
     * The gap in milliseconds is converted by DateUtil.getTimeFromLong, cut to an int and
     * increased by one, then compared with 30. A result of 29.2 gives 29 + 1 = 30, which clears
     * the token, time and login state and navigates at once. A result of 28.9 gives 29, which
     * refreshes the token instead.
     */
    public void checkRefreshTime(long oldTime, long newTime) {
        long timeDef = newTime - oldTime;
        float timeFromLong = DateUtil.getTimeFromLong(timeDef);
        if ((int) timeFromLong + 1 >= 30) {
            SharedPrefHelper.getInstance().setRefreshTokenTime(0);
            SharedPrefHelper.getInstance().setRefreshToken("");
            SharedPrefHelper.getInstance().setAppLoginState(false);
            mHandler.sendEmptyMessage(INTENT_DELAY_CODE);
        } else {
            getToRefresh(SharedPrefHelper.getInstance().getRefreshToken());
        }
    }


    @Override
    public void dealLogicAfterInitView() {
        // The new-user and old-user marking only runs when getAppVersionCode() is at least 23.
        if (softApplication.getAppVersionCode() >= 23) {
            if (SharedPrefHelper.getInstance().getThreeLoadFirst()) {
                // 是第一次安装的，直接赋值给老用户的值为false，意思是不是老用户,是新用户
                SharedPrefHelper.getInstance().setThreeLoadFirst(false);
                SharedPrefHelper.getInstance().setOldUser(false);
                // The first launch time is stored as a string of milliseconds. The else branch
                // parses it with Double.valueOf, so it must stay numeric.
                SharedPrefHelper.getInstance().setThreeLoadTime(""+System.currentTimeMillis());
                LogUtil.log("是第一次安装的，直接赋值给老用户的值为false，意思是不是老用户,是新用户");

            } else {
                //如果在一天后，新用户变老用户，如果没有超过一天就是新用户
                if(System.currentTimeMillis()-Double.valueOf(SharedPrefHelper.getInstance().getThreeLoadTime())>1000*60*60*24){
                    //多于一天了，就是老用户了
                    SharedPrefHelper.getInstance().setThreeLoadFirst(false);
                    SharedPrefHelper.getInstance().setOldUser(true);
                    LogUtil.log("多于一天了，就是老用户了，");
                }else {
                    SharedPrefHelper.getInstance().setThreeLoadFirst(false);
                    SharedPrefHelper.getInstance().setOldUser(false);
                    LogUtil.log("还是没有到一天，时间为"+(System.currentTimeMillis()-Double.valueOf(SharedPrefHelper.getInstance().getThreeLoadTime())));
                }
            }
        }
        // These two requests run side by side. Only the config chain leads to navigation, while
        // the access-token result is just stored.
        getAppConfig();
        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken());
        // 开启后台服务
        Intent intent = new Intent(this, BugLoggerService.class);
        startService(intent);

        presenter = new SplashPresenter(this);
        presenter.onCreate(this);
        // The stored config version is turned into a string by appending "".
        presenter.getData(SharedPrefHelper.getInstance().getAppConfigVersion()+"");



    }

    /**
     * Stores a new access token only on a successful response with a body. Errors and 401s change
     * nothing.
     */
    public void getAccessToken(String token){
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
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_splash_iv_voice:
                // A stored true means sound is on, so a tap mutes the player and saves false. The
                // else branch does the reverse at half volume.
                if (SharedPrefHelper.getInstance().getVideoVoiceOpen()) {
                    //把默认开启的视频,设置成静音，禁用，
                    if (mediaPlayer != null) mediaPlayer.setVolume(0, 0);
                    activity_splash_iv_voice.setBackgroundResource(R.drawable.soltevik_default_icon_sound_on);
                    SharedPrefHelper.getInstance().setVideoVoiceOpen(false);
                    //下次进来需要读取这个SharedPreferences数据，false的时候，静音，true的时候，不静音
                } else {
                    if (mediaPlayer != null) mediaPlayer.setVolume(0.5f, 0.5f);
                    activity_splash_iv_voice.setBackgroundResource(R.drawable.soltevik_default_icon_sound_off);
                    //下次进来需要读取这个SharedPreferences数据，false的时候，静音，true的时候，不静音
                    SharedPrefHelper.getInstance().setVideoVoiceOpen(true);
                }
                break;
            // Only reachable after the navigation message has attached this listener.
            case R.id.activity_splash_ll_fullscreen:
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * 读取配置文件。图片尺寸等信息
     * 读取最新启动的广告图
     */
    public void getAppConfig() {
        // Sends the stored config version. Every branch ends in getADRequest: a matching server
        // version goes straight to the ad, a different one is saved and the tables are rewritten
        // first, and null, failed or errored responses skip to the ad.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_APP_CONFIG)
                .addParams("version", SharedPrefHelper.getInstance().getAppConfigVersion())
                .build()
                .execute(new AppConfigCallbak() {
                    @Override
                    public void onResponse(AppConfigBean response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                LogUtil.log("appconfig=======" + response.getBody().toString());
                                if (SharedPrefHelper.getInstance().getAppConfigVersion() == response.getBody().getVersion()) {
                                    //当前版本与服务器一致
                                    getADRequest();

                                } else {
                                    //当前版本与服务器不一致，更新版本，并更新app的配置表，主菜单表，查询条件数据表
                                    SharedPrefHelper.getInstance().setAppConfigVersion(response.getBody().getVersion());
                                    setConfigDataToDb(response.getBody());
                                }
                            } else {
                                getADRequest();
                            }
                        } else {
                            getADRequest();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        getADRequest();
                    }
                });

    }

    /**
     * Saves a config row with id 1, replaces every main-menu row and the single query-parameter
     * row with id 1, then continues to the ad request.
     */
    public void setConfigDataToDb(AppConfigBodyBean body) {
        // 存储数据库，app配置信息

        AppConfigImgsuffixBean imgSuffix = body.getImgSuffix();
        PaymentsIsEnableBean paymentsIsEnable = body.getPaymentsIsEnable();
        List<MainMenuBean> mainMenu = body.getIndexMenu();

        // Image-size suffixes, service URLs, the server phone and payment switches are flattened
        // into one AppConfig row.
        AppConfig config = new AppConfig(1, body.getVersion(), imgSuffix.larger_1x, imgSuffix.larger_2x, imgSuffix.larger_3x, imgSuffix.medium_1x, imgSuffix.medium_2x,
                imgSuffix.medium_3x, imgSuffix.small_1x, imgSuffix.small_2x, imgSuffix.small_3x,
                imgSuffix.smaller_1x, imgSuffix.smaller_2x, imgSuffix.smaller_3x, body.ServerPhone, body.ArtistUrlPrefix, body.ArtworkBigImgViewUrl, body.AboutUsUrl,

                paymentsIsEnable.Alipay, paymentsIsEnable.WeChatPay, paymentsIsEnable.ApplePay, paymentsIsEnable.Offline);
        try {
            softApplication.getDBHelper().getAppConfigDao().create(config);
            //主菜单表
            mainMenuDao = softApplication.getDBHelper().getMainMenuDao();
            // The table is emptied by deleting the rows queryAll returns. mainMenuDao must be
            // assigned first, because queryAll reads it.
            mainMenuDao.delete(queryAll());
            for (int i = 0; i < mainMenu.size(); i++) {
                // Fresh beans are built from name, url and sort only, rather than storing the
                // server objects directly.
                MainMenuBean mainMenuBean = new MainMenuBean(mainMenu.get(i).getName(), mainMenu.get(i).getUrl(), mainMenu.get(i).getSort());
                mainMenuDao.createIfNotExists(mainMenuBean);
            }
            //查询条件
            queryParamsDao = softApplication.getDBHelper().getQueryParamsDao();
            // Same delete-then-insert pattern, done after queryParamsDao is assigned.
            queryParamsDao.delete(queryAllParams());
            ArtworkQueryParamsBean artbean = new ArtworkQueryParamsBean(1,body.getArtworkQueryParams().getArea(),body.getArtworkQueryParams().getCategory(),body.getArtworkQueryParams().getStyle(),body.getArtworkQueryParams().getTheme());
            queryParamsDao.createIfNotExists(artbean);
            LogUtil.log("ffffffffffffffffffff===");


        } catch (SQLException e) {
            // An SQLException skips the remaining table writes, but the ad request below still
            // runs.
            e.printStackTrace();
        }
        // 执行广告
        getADRequest();
    }

    /**
     * Returns null if the query throws.
     */
    private List<MainMenuBean> queryAll() {
        List<MainMenuBean> list = null;
        try {
            list = mainMenuDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Returns null if the query throws.
     */
    private List<ArtworkQueryParamsBean> queryAllParams() {
        List<ArtworkQueryParamsBean> list = null;
        try {
            list = queryParamsDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    // 刷新token
    public void getToRefresh(String refreshToken) {
        // Success with a body stores the new token, the current time and a logged-in state. A
        // failed response, error or 401 clears all three. Each of these outcomes then calls
        // getADRequest.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_REFRESH)
                .addParams("refreshToken", refreshToken)
                .build()
                .execute(new RefreshCodeCallback() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            LogUtil.log("刷新token是===" + response.Body);
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setRefreshToken(response.Body.Token);
                                SharedPrefHelper.getInstance().setRefreshTokenTime(System.currentTimeMillis());
                                SharedPrefHelper.getInstance().setAppLoginState(true);
                            }

                        } else {
                            // The server message is shown only for a failed response, not for
                            // network errors or a 401.
                            showToast(response.Msg);
                            SharedPrefHelper.getInstance().setRefreshToken("");
                            SharedPrefHelper.getInstance().setRefreshTokenTime(0);
                            SharedPrefHelper.getInstance().setAppLoginState(false);
                        }
                        getADRequest();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        SharedPrefHelper.getInstance().setRefreshToken("");
                        SharedPrefHelper.getInstance().setRefreshTokenTime(0);
                        SharedPrefHelper.getInstance().setAppLoginState(false);
                        getADRequest();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        SharedPrefHelper.getInstance().setRefreshToken("");
                        SharedPrefHelper.getInstance().setRefreshTokenTime(0);
                        SharedPrefHelper.getInstance().setAppLoginState(false);
                        getADRequest();

                    }
                });
    }

    /**
     * 请求广告信息，由checkAD判断是否在显示时间内；请求失败则延时进入下一页面.
     */
    public void getADRequest() {
        // Every outcome ends by scheduling navigation: directly after 1000 ms on failure, or
        // through checkAD on success.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_APPCONFIG_ADVERTISEMENT)
                .build()
                .execute(new ADCallback() {
                    @Override
                    public void onResponse(ADresponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                LogUtil.log("广告信息=====" + response.getBody().toString());
                                // All ad fields are saved before the time check, so they are
                                // stored even when the ad is outside its window.
                                SharedPrefHelper.getInstance().setADImageUrl(response.getBody().getImgUrl());
                                SharedPrefHelper.getInstance().setADUrl(response.getBody().getUrl());
                                SharedPrefHelper.getInstance().setADEndTime(response.getBody().getEndTime());
                                SharedPrefHelper.getInstance().setADStartTime(response.getBody().getStartTime());
                                SharedPrefHelper.getInstance().setAdIsRepeated(response.getBody().isIsRepeated());
                                checkAD(response.getBody().getEndTime(), response.getBody().getStartTime());
                            } else {
                                mHandler.sendEmptyMessageDelayed(INTENT_DELAY_CODE, 1000);

                            }
                        } else {
                            mHandler.sendEmptyMessageDelayed(INTENT_DELAY_CODE, 1000);

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mHandler.sendEmptyMessageDelayed(INTENT_DELAY_CODE, 1000);
                    }
                });
    }

    /**
     * Both times are parsed from ISO 8601 strings and the bounds are strict, so a current time
     * exactly equal to start or end counts as outside the window.
     */
    public void checkAD(String adEndTime, String adStartTime) {
        long end = DateUtil.getTimeFromISO8601TimeType(adEndTime);
        long start = DateUtil.getTimeFromISO8601TimeType(adStartTime);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > start && currentTimeMillis < end) {
            // The image URL is read back from the value just stored. Whether loading fails,
            // completes or is cancelled, the same 1000 ms navigation is posted, but the started
            // callback posts nothing.
            ImageLoader.getInstance().displayImage(SharedPrefHelper.getInstance().getADImageUrl(), activity_splash_iamge_preloading, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    mHandler.sendEmptyMessageDelayed(INTENT_DELAY_CODE, 1000);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LogUtil.log("缓存完成了，可以去home页显示广告了。。。。。");
                    mHandler.sendEmptyMessageDelayed(INTENT_DELAY_CODE, 1000);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    mHandler.sendEmptyMessageDelayed(INTENT_DELAY_CODE, 1000);
                }
            });
        } else {
            LogUtil.log("不是显示广告的时候。。。。。");
            // Outside the window, navigation is scheduled the same way without loading an image.
            mHandler.sendEmptyMessageDelayed(INTENT_DELAY_CODE, 1000);

        }


    }

    /**
     * Presenter results are only logged and do not affect navigation.
     */
    @Override
    public void onSuccess(String bean) {
        LogUtil.log("配置====================" + bean);
    }

    @Override
    public void onError(String result) {
        LogUtil.log("配置error====================" + result);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, so a delayed INTENT_DELAY_CODE
        // cannot start an activity after this one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
