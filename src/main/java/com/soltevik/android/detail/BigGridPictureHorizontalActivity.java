/*
 * Shows an enlarged artwork by loading a configured viewer page in a WebView, with the "url" extra
 * as the page's query string and the "name" extra as the header title. dealLogicBeforeInitView
 * reads both extras, which initView (title) and dealLogicAfterInitView (page address) then use, so
 * it has to run before them. The back arrow closes the screen.
 */
package com.soltevik.android.detail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;

public class BigGridPictureHorizontalActivity extends BaseActivity {
	public WebView activity_big_grid_picture_webview;
	public ImageView header_iv_back;
	public TextViewForPingFang tv_title;
	private String url;
	private String name;
	private WebSettings webSettings;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_big_gridpicture);
	}

	@Override
	public void dealLogicBeforeInitView() {
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras; "url" may be any text, because it is only
		// appended to the viewer address.
		url = bundle.getString("url");
		name = bundle.getString("name");
		LogUtil.log("图片的名字是啥===" + url);
	}

	@Override
	public void initView() {
		activity_big_grid_picture_webview = (WebView) findViewById(R.id.activity_big_grid_picture_webview);
		header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
		tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		header_iv_back.setVisibility(View.VISIBLE);
		header_iv_back.setOnClickListener(this);
		// With no "name" extra, a fixed default title is shown instead.
		if (name != null) {
			tv_title.setText(name);
		} else {
			tv_title.setText("作品放大展示");
		}
	}

	@Override
	public void dealLogicAfterInitView() {
		// The extra becomes the whole query string with no encoding: a viewer address V and a url
		// "a.jpg" give "V?a.jpg".
		activity_big_grid_picture_webview.loadUrl(softApplication.getAppConfigPic().getArtworkBigImgViewUrl() + "?" + url);//传入网址
		webSettings = activity_big_grid_picture_webview.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);//启用JS
		webSettings.setBuiltInZoomControls(true);
		//设置内置的缩放控件。若为false，则该WebView不可缩放
		webSettings.setSupportZoom(true);
		activity_big_grid_picture_webview.requestFocusFromTouch();//支持获取手势焦点
		//拦截页面内的跳转，不加载其他网址
		activity_big_grid_picture_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}
		});
	}

	@Override
	public void onClickEvent(View view) {
		// Only the back arrow is handled; other clicks do nothing.
		switch (view.getId()) {
			case R.id.header_iv_back:
				finish();
				break;
		}
	}
}
