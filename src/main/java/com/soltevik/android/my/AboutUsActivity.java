/*
 * Shows one fixed web page in a WebView below a header with a title and a back arrow. initView
 * binds the views and sets the back arrow's listener, and onClickEvent finishes the screen when
 * that arrow is tapped. dealLogicAfterInitView starts the page load, then sets the view's display
 * and zoom settings and installs a client that swallows link navigation, so the view stays on the
 * loaded page.
 */
package com.soltevik.android.my;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.view.TextViewForPingFang;

public class AboutUsActivity extends BaseActivity {

	public WebView activity_about_us_webview;

	public TextViewForPingFang header_tv_title;
	public ImageView headr_iv_back;
	/**
	 * The single page this screen ever loads; links inside it are not followed.
	 */
	private String url = "https://www.app-host.example:20001/about_us?appview=1";
	private WebSettings webSettings;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_aboutus);
	}

	@Override
	public void dealLogicBeforeInitView() {
	}

	@Override
	public void initView() {
		activity_about_us_webview = (WebView) findViewById(R.id.activity_about_us_webview);
		header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		headr_iv_back = (ImageView) findViewById(R.id.header_iv_back);
		header_tv_title.setText("关于我们");
		headr_iv_back.setVisibility(View.VISIBLE);
		headr_iv_back.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		activity_about_us_webview.loadUrl(url);
		webSettings = activity_about_us_webview.getSettings();
		// Wide viewport together with overview mode scales the page so its full width fits the
		// screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		// Built-in zoom controls work only together with setSupportZoom(true) on the next line.
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		// Asks for focus so the page can take touch and keyboard input.
		activity_about_us_webview.requestFocusFromTouch();

		activity_about_us_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) { // 拦截网页里的链接，不做跳转
				// Returning true tells the WebView the app has handled the link, so no navigation
				// happens and no outside browser is started.
				return true;
			}
		});

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header_iv_back:
			finish();
			break;
		}
	}
}
