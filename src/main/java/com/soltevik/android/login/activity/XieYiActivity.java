/*
 * Shows a web page, by default the user agreement, in a WebView with a header back arrow and a
 * title bar. initView binds the views, and dealLogicAfterInitView then loads the page and
 * configures the WebView. dealLogicAfterInitView uses the WebView field that initView assigns, so
 * initView must run before it. While a page loads, a progress dialog is shown, and the header
 * title follows each loaded page's own title. The back key walks back through the WebView's
 * history before it leaves the activity.
 */
package com.soltevik.android.login.activity;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.view.TextViewForPingFang;

public class XieYiActivity extends BaseActivity {
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;// 标题
    /**
     * Assigned only in initView, and null until then; dealLogicAfterInitView and onKeyDown both
     * dereference it.
     */
    public WebView activity_artists_webview;

    private WebSettings webSettings;
    /**
     * Starting address, loaded in dealLogicAfterInitView; it already carries appview=1, the same
     * parameter that followed links get.
     */
    public String url = "https://pages.example/agreement?appview=1";


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_xieyi);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_artists_webview = (WebView) findViewById(R.id.activity_artists_webview);

        // Placeholder title, shown until onReceivedTitle replaces it with the loaded page's title.
        header_tv_title.setText("用户协议");

        header_iv_back.setVisibility(View.VISIBLE);

        // The activity itself is the listener; onClickEvent below matches this view's id.
        header_iv_back.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        activity_artists_webview.loadUrl(url);
        webSettings = activity_artists_webview.getSettings();
        // Wide viewport together with overview mode lays the page out to fit the screen width; the
        // two zoom settings below then let the user pinch to zoom.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        // Lets the WebView take focus from a touch, so that fields inside the page can receive
        // input.
        activity_artists_webview.requestFocusFromTouch();
        activity_artists_webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Here url is the link being followed, not the field. A link is loaded in this
                // view, with the query parameter "appview=1" appended, only if it contains none of "artworks",
                // "mailto:" or "tel:". Other links go nowhere, because the method always returns
                // true.
                if (url.indexOf("artworks") < 0 && !url.contains("mailto:") && !url.contains("tel:")) {
                    view.loadUrl(url + (url.contains("?") ? "&" : "?") + "appview=1");
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for the first page and for every followed link; onPageFinished dismisses
                // the dialog.
                showProgressDialog2();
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
                // Replaces the header text with the title of each page as it arrives.
                header_tv_title.setText(title);
            }
        });
    }

    @Override
    public void onClickEvent(View v) {
        // The header arrow closes the activity at once, unlike the back key, which first steps
        // back through the page history.
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes back a page while the WebView has history. Only when no earlier page
        // exists does the key fall through to the inherited handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && activity_artists_webview.canGoBack()) {
            activity_artists_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
