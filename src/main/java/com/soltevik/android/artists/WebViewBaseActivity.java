/*
 * Loads a URL from the launching intent into a WebView with a page-driven title and an optional
 * share button. The "url", "title" and "type" extras are read first; type decides whether the
 * share button appears and whether appview=1 is appended with "&" or "?". Page loads show a
 * progress dialog that closes on page finish or after five seconds. The share popup calls back
 * into the on*click methods, with QQ results returning through onActivityResult to
 * qqShareListener.
 */
package com.soltevik.android.artists;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.application.WiboShareActivity;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.homepage.bean.CodeResponse;
import com.soltevik.android.homepage.callback.CodeCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.PopShareUtils;
import com.soltevik.android.util.WebViewJump;
import com.soltevik.android.view.TextViewForPingFang;

import okhttp3.Call;

public class WebViewBaseActivity extends BaseActivity implements PopShareUtils.onWBClickListener {

    public ImageView header_iv_back;

    public ImageView header_iv_right;

    public WebView activity_artists_webview;

    public TextViewForPingFang header_tv_title; //标题

    /**
     * Page URL from the "url" extra, used as given to load the page, with the appview query added,
     * and to share it, without.
     */
    private String code;

    private WebSettings webSettings;

    /**
     * Header title from the "title" extra, later replaced by each title the page reports; it is
     * null if the extra is missing and no page title has come yet.
     */
    private String title_web;

    Tencent tencent;

    private String appConfigArtistsUrl;

    /**
     * Never null after dealLogicBeforeInitView: a missing extra becomes "ignore", which matches
     * neither "art_house" nor "artistmanager".
     */
    private String type;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_artists);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // getExtras returns null for an intent without extras, so the launcher must supply them.
        Bundle bundle=getIntent().getExtras();
        code = bundle.getString("url");
        title_web = bundle.getString("title");
        if(bundle.getString("type")!=null){
            type = bundle.getString("type");
        }else{
            type="ignore";
        }
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_iv_right = (ImageView) findViewById(R.id.header_iv_right);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_artists_webview = (WebView) findViewById(R.id.activity_artists_webview);

        // initView reads type, so dealLogicBeforeInitView has to run before it; a null title shows
        // as an empty header.
        header_tv_title.setText(title_web==null?"":title_web);
        // Case-insensitive: for "art_house" the share button is hidden and gets no click listener,
        // so onClickEvent never sees it; any other type shows and wires it.
        if(type.equalsIgnoreCase("art_house")){
            header_iv_right.setVisibility(View.GONE);
        }else {
            header_iv_right.setVisibility(View.VISIBLE);
            header_iv_right.setBackgroundResource(R.drawable.soltevik_share);
            header_iv_right.setOnClickListener(this);
        }
        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        appConfigArtistsUrl = SharedPrefHelper.getInstance().getAppConfigArtistsUrl();
        webSettings = activity_artists_webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Beyond the artist page's settings, this page gets DOM storage, database storage, file
        // access and the app cache, while LOAD_NO_CACHE makes loads go to the network instead of
        // using cached responses.
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //缓存设置
        webSettings.setAppCacheEnabled(true); //缓存开启
        webSettings.setDatabaseEnabled(true);
        activity_artists_webview.requestFocusFromTouch();

        activity_artists_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link taps go to WebViewJump; returning true keeps the WebView from loading them
                // itself.
                WebViewJump.webview(WebViewBaseActivity.this,url,activity_artists_webview);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog closes on whichever comes first: onPageFinished or the countdown's
                // onFinish five seconds after this start.
                showProgressDialog2();
                timer.start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }

        });

        activity_artists_webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Stored so a later share uses the page's current title instead of the one from
                // the intent.
                title_web = title;
                header_tv_title.setText(title);
                com.soltevik.android.util.LogUtil.log("qqqqqqqqqqqqqqqqqqqqqqqqqq==="+title_web);
            }
        });
        // For "artistmanager" the parameter is appended with "&", fitting a URL that already has a
        // query: "p/list?id=3" becomes "p/list?id=3&appview=1"; any other type gets "?appview=1",
        // giving "p/page?appview=1".
        if(type.equalsIgnoreCase("artistmanager")) {
            activity_artists_webview.loadUrl(code + "&appview=1");
            com.soltevik.android.util.LogUtil.log("ffffffffffff" + code + "&appview=1");
        }else{
            activity_artists_webview.loadUrl(code + "?appview=1");
        }
    }


    /**
     * Stores cookie for url in the shared CookieManager and returns whether any cookie string is
     * now readable for url, which may include cookies set earlier. Below API 21 a
     * CookieSyncManager instance is created first, as that older cookie store requires.
     */
    public boolean syncCookie(String url,String cookie) {
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        String newCookie = cookieManager.getCookie(url);
        return !TextUtils.isEmpty(newCookie);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.header_iv_right:
                // Shares the raw intent URL, without the appview query, with the latest title.
                getSharedUrl(code,title_web);
                break;
        }
    }


    /**
     * 弹出分享窗口
     * @param url
     * @param title
     */
    private void getSharedUrl(String url,String title) {
        // Decoded on each click and given to the popup as the share image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.weixinshareimg);
        Window window = getWindow();
        WindowManager wm = getWindowManager();
        // Anchored on the root view; with this activity set as listener, the popup's choices land
        // in onWBclick, onQQclick and onLocalclick.
        PopShareUtils popShareUtils = new PopShareUtils(this,findViewById(R.id.root),wm,window,bmp,url,"示例画廊",title);
        popShareUtils.setOnWBClickListener(this);
    }

    /**
     * Five-second countdown whose ticks do nothing; onFinish closes the progress dialog even if
     * the page has not finished.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish cannot fire after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView history first and only leaves the activity when no
        // earlier page exists.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && activity_artists_webview.canGoBack()) {
            activity_artists_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void getCode(String url) {
        OkHttpUtils.PostJson().url("https://devopenapi.example/1.0/api/UrlTranslator/Try2App")
                .addParams("qwertyuiop", url)
                .build().execute(new CodeCallback() {  //得到bean对象
            @Override
            public void onResponse(CodeResponse response) {
                super.onResponse(response);
                if(response!=null){
                    if(response.Succeed) {
                        String code = response.Body;
                        if(code.indexOf("soltevik://art_detail")>=0){
                            String id = code.substring(code.indexOf("id=")+3,code.length());
                            Intent intent = new Intent(WebViewBaseActivity.this,DetailActivity.class);
                            intent.putExtra("id",Integer.valueOf(id));
                            startActivity(intent);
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
     * 微博分享
     * @param title
     * @param descrption
     * @param bitmap
     * @param url
     */
    @Override
    public void onWBclick(Bitmap bitmap, String url, String title, String descrption) {
        // Forwards the share to WiboShareActivity, with the bitmap as a Parcelable extra next to
        // title, url and description.
        Intent intent = new Intent(this,WiboShareActivity.class);
        intent.putExtra("bitmap",bitmap);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("description",descrption);
        startActivity(intent);
    }


    /**
     * QQ分享
     * @param title
     * @param descrption
     * @param bitmap
     * @param url
     */
    @Override
    public void onQQclick(Bitmap bitmap, String url, String title, String descrption) {
        // Fills the QQ SDK share bundle with title, the description as summary, targetUrl and app
        // name, plus req_type and cflag passed through unchanged; the bitmap is not used here.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", descrption);
        params.putString("targetUrl", url);
        params.putString("appName", "示例画廊");
        params.putInt("cflag", 12345);
        tencent.shareToQQ(WebViewBaseActivity.this, params, qqShareListener);
    }

    /**
     * 系统分享
     * @param title
     * @param descrption
     * @param bitmap
     * @param url
     */
    @Override
    public void onLocalclick(Bitmap bitmap, String url, String title, String descrption) {
        // Logs the share to Google Analytics as a social hit, then opens the system chooser.
        Tracker mTracker = SoftApplication.softApplication.getDefaultTracker();

        mTracker.send(new HitBuilders.SocialBuilder()
                .setNetwork("系统分享") //媒体，即系统分享列表树
                .setAction("share") //分享动作，填写"share"即可
                .setTarget("详情页" + url + "示例画廊," + title)//分享内容的URI
                .build()
        );
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Title and URL are concatenated without a separator, so "News" and "p/a" send "Newsp/a".
        shareIntent.putExtra(Intent.EXTRA_TEXT, title +url);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes every result to the QQ SDK so share outcomes reach qqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }



    //QQ分享
    IUiListener qqShareListener = new IUiListener() {
        // The callbacks only log; cancel, success and error leave the activity unchanged.
        @Override
        public void onCancel() {
            com.soltevik.android.util.LogUtil.log("QQ分享取消了。。。。。。。。。。。。。。。");
        }
        @Override
        public void onComplete(Object response) {
            com.soltevik.android.util.LogUtil.log("QQ分享完成了。。。。。。。。。。。。。。。");
        }
        @Override
        public void onError(UiError e) {
            com.soltevik.android.util.LogUtil.log("QQ分享出错了。。。。。。。。。。。。。。。" + e.errorDetail + "----------" + e.errorMessage + "===" + e.errorCode + "");
        }
    };

    /**
     * Runs the share on the SDK's main-thread handler, so callers on other threads can use it, and
     * does nothing when tencent is null.
     */
    private void doShareToQQ(final Bundle params) {
        // QQ分享要在主线程做
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != tencent) {
                    tencent.shareToQQ(WebViewBaseActivity.this, params, qqShareListener);
                }
            }
        });
    }
}
