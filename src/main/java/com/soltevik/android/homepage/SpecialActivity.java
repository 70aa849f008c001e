/*
 * Shows a topic page in a WebView and lets the user share it. The page address comes from the
 * launching Intent's "special_url" extra and gets "?appview=1" appended before loading. The title
 * the page reports fills the header and is kept for sharing. Every link the page follows goes to
 * WebViewJump instead of loading in place. The share icon builds a PopShareUtils popup that calls
 * back into onWBclick, onQQclick or onLocalclick, and QQ results come back through
 * onActivityResult to qqShareListener.
 */
package com.soltevik.android.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.soltevik.android.homepage.bean.CodeResponse;
import com.soltevik.android.homepage.callback.CodeCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.PopShareUtils;
import com.soltevik.android.util.WebViewJump;
import com.soltevik.android.view.TextViewForPingFang;

import okhttp3.Call;

/**
 * 说明：专题页面
 */

public class SpecialActivity extends BaseActivity implements PopShareUtils.onWBClickListener {
    /**
     * WebView that hosts the page; the Back key pops its history before it leaves the activity.
     */
    public WebView activity_special_webview;
    private String special_url;
    /**
     * Title last reported by the page; it stays null until onReceivedTitle fires, so sharing
     * before then passes a null title.
     */
    private String special_title;
    /**
     * Created in dealLogicAfterInitView; onQQclick relies on it being set by then.
     */
    Tencent tencent;
    public TextViewForPingFang header_tv_title;
    public ImageView header_iv_back;
    public ImageView header_iv_right;
    private WebSettings webSettings;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_special);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The launching Intent must carry extras, since getExtras() returns null otherwise and
        // getString would then throw.
        Bundle bundle = getIntent().getExtras();
        special_url = bundle.getString("special_url");
    }

    @Override
    public void initView() {
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_iv_right = (ImageView) findViewById(R.id.header_iv_right);
        activity_special_webview = (WebView) findViewById(R.id.activity_special_webview);
        header_iv_back.setVisibility(View.VISIBLE);
        // Both header icons send their clicks here; onClickEvent tells them apart by view id.
        header_iv_back.setOnClickListener(this);
        header_iv_right.setVisibility(View.VISIBLE);
        header_iv_right.setOnClickListener(this);
        header_iv_right.setBackgroundResource(R.drawable.soltevik_share);

    }

    @Override
    public void dealLogicAfterInitView() {
        // Uses views bound in initView, so it must run after it.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        activity_special_webview.loadUrl(special_url + "?appview=1");
        activity_special_webview.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Stored so the share action can reuse the page title.
                special_title = title;
                header_tv_title.setText(title);
            }
        });

        webSettings = activity_special_webview.getSettings();
        // 把图片设置到和屏幕宽度相同
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        activity_special_webview.requestFocusFromTouch();

        activity_special_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log("要访问的url是=====" + url);
                // Returning true stops the WebView from loading the URL itself; WebViewJump
                // decides what happens with it.
                WebViewJump.webview(SpecialActivity.this, url, activity_special_webview);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Paired with onPageFinished, so each page load shows the progress dialog and
                // hides it when loading ends.
                showProgressDialog2();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.header_iv_right:
                // Shares the plain special_url, without the "?appview=1" suffix, together with the
                // latest page title.
                getSharedUrl(special_url, special_title);
                break;

            default:
                break;
        }
    }

    private void getSharedUrl(String url, String title) {
        // Decodes the share thumbnail again on each click; PopShareUtils receives it along with
        // the url, the fixed text "画坊" and the page title.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.weixinshareimg);
        Window mWindow = getWindow();
        WindowManager mWindowManager = getWindowManager();
        PopShareUtils popShareUtils = new PopShareUtils(this,
                findViewById(R.id.root), mWindowManager, mWindow, bmp, url,
                "画坊", title);
        // Registers this activity so the popup's choices arrive in onWBclick, onQQclick or
        // onLocalclick.
        popShareUtils.setOnWBClickListener(this);
    }

    public void getCode(String url) {
        OkHttpUtils.PostJson().url("https://devapi.artshop.example/1.0/api/UrlTranslator/Try2App")
                .addParams("qwertyuiop", url).build().execute(new CodeCallback() {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);

            }

            @Override
            public void onResponse(CodeResponse codeResponse) {
                super.onResponse(codeResponse);
                if (codeResponse != null && codeResponse.Succeed) {
                    String Body = codeResponse.Body;
                    if (Body.indexOf("soltevik://art_detail") >= 0) {
                        // Everything after "id=" up to the end is taken, so any text after the
                        // number reaches Integer.valueOf and makes it throw NumberFormatException.
                        String id = Body.substring(Body.indexOf("id=") + 3, Body.length());
                        Intent intent = new Intent(SpecialActivity.this, DetailActivity.class);
                        intent.putExtra("id", Integer.valueOf(id));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean resulta = true;
        // Back with WebView history steps back one page and consumes the key; any other key, or
        // Back on the first page, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && activity_special_webview.canGoBack()) {
            activity_special_webview.goBack();
            resulta = true;
        } else {
            resulta = super.onKeyDown(keyCode, event);
        }
        return resulta;
    }

    @Override
    public void onWBclick(Bitmap bitmap, String url, String title, String descrption) {
        // Passes the popup's bitmap, title, url and description to WiboShareActivity under fixed
        // extra keys.
        Intent intent = new Intent(this, WiboShareActivity.class);
        intent.putExtra("bitmap", bitmap);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("description", descrption);
        startActivity(intent);
    }

    @Override
    public void onQQclick(Bitmap bitmap, String url, String title, String descrption) {
        final Bundle params = new Bundle();
        // 分享类型，此处是默认类型
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", descrption);
        params.putString("targetUrl", url);
        params.putString("appName", "画坊");
        params.putInt("cflag", 12345);
        // The bitmap argument is not sent to QQ; the outcome arrives through onActivityResult at
        // qqShareListener.
        tencent.shareToQQ(this, params, qqShareListener);
    }

    @Override
    public void onLocalclick(Bitmap bitmap, String url, String title, String descrption) {
        // Records a social hit whose target joins the url, the app name and the title before the
        // chooser opens.
        Tracker mTracker = SoftApplication.softApplication.getDefaultTracker();
        // Build and send a social hit.
        mTracker.send(new HitBuilders.SocialBuilder().setNetwork("系统分享").setAction("share").setTarget("详情页" + url + "画坊," + title).build());
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + url);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }

    /**
     * Outcome callback for QQ sharing; it only logs a cancel, a completion, or the error's detail,
     * message and code.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            LogUtil.log("QQ分享取消了。。。。。。。。。。。。。。。");
        }

        @Override
        public void onComplete(Object response) {
            LogUtil.log("QQ分享完成了。。。。。。。。。。。。。。。");
        }

        @Override
        public void onError(UiError e) {
            LogUtil.log("QQ分享出错了。。。。。。。。。。。。。。。" + e.errorDetail + "----------" + e.errorMessage + "===" + e.errorCode);
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Tencent SDK, which reports the QQ share outcome to
        // qqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    private void doShareToQQ(final Bundle params) {
        // Runs the share on the SDK's main-thread handler and skips it if tencent has not been
        // created.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != tencent) {
                    tencent.shareToQQ(SpecialActivity.this, params, qqShareListener);
                }
            }
        });

    }
}
