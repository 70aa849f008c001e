/*
 * Shows a web page passed in as the url extra inside a WebView, with a back button and a share
 * button in the header. On launch it reads the url, finds the views, creates the QQ SDK instance,
 * and then loads the page with appview=1 added. Installed clients show a progress dialog on each
 * page start, hide it on finish or after five seconds, and copy each page title into the header.
 * The share button opens a popup whose choice returns through onWBclick, onQQclick or
 * onLocalclick. getCode asks a server to translate a link and opens the detail screen when the
 * answer points to an artwork.
 */
package com.soltevik.android.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class ADActivity extends BaseActivity implements PopShareUtils.onWBClickListener{

	public WebView activity_ad_webview; //网页视图
	private WebSettings webSettings; //网页属性
	private ImageView header_iv_back; //返回按钮
	private String url; //网页地址
	private TextViewForPingFang header_tv_title; //标题
	private ImageView header_iv_right; //分享按钮
	private String mtitle; //标题
	
	Tencent tencent;
	
	/**
	 * 倒数计时器
	 */
	private CountDownTimer timer = new CountDownTimer(5000, 1000) {  
		@Override  
		public void onTick(long millisUntilFinished) {
		}  
		  
		@Override  
		public void onFinish() {  
			//超过五秒不再显示了
			dismissProgressDialog();
		}  
	};

	@Override
	protected void onDestroy() {
		// Cancelled here so onFinish cannot touch the dialog after the activity is gone.
		timer.cancel();
		super.onDestroy();
	}
	
	/**
	 * QQ分享监听接口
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
			LogUtil.log("QQ分享出错了。。。。。。。。。。。。。。。"+e.errorDetail+"----------"+e.errorMessage+"==="+e.errorCode);
		}
	};
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_ad);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// The launching Intent must carry extras with a url string, because the later steps use it
		// directly.
		url = getIntent().getExtras().getString("url");
		LogUtil.log("url==============="+url);
	}

	@Override
	public void initView() {
		activity_ad_webview = (WebView) findViewById(R.id.activity_ad_webview);
		header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
		header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		header_iv_right = (ImageView) findViewById(R.id.header_iv_right);
		header_iv_back.setOnClickListener(this);
		header_iv_back.setVisibility(View.VISIBLE);
		header_iv_right.setVisibility(View.VISIBLE); //！！！！！！！！！！分享按钮
		header_iv_right.setOnClickListener(this); //！！！！！！！！！！分享按钮
		header_iv_right.setBackgroundResource(R.drawable.soltevik_share); //！！！！！！！！！！分享按钮
	}

	@Override
	public void dealLogicAfterInitView() {
		// Must run before any QQ share, since onQQclick uses this instance. It is created after
		// initView and before the page loads.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		initDataForUrl();
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
			case R.id.header_iv_back:
				finish();
				break;
			case R.id.header_iv_right: //！！！！！！！！！！分享按钮
				// Shares the originally passed url together with the latest page title. mtitle
				// stays null until the first title arrives.
				getSharedUrl(url,mtitle);
				break;
			default:
				break;
		}
	}
	
	/**
	 * 进行网页分享
	 * @param url
	 * @param title
	 */
	private void getSharedUrl(String url,String title) {
		//获取本地分享图片
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weixinshareimg);
		Window window = ADActivity.this.getWindow();  
        WindowManager windowManager = getWindowManager(); 
		PopShareUtils popShareUtils = new PopShareUtils(this,findViewById(R.id.root),windowManager,window,bitmap,url,"画苑",title);
		// Registering this activity as the listener routes the popup's choice into one of the
		// three on*click methods below.
		popShareUtils.setOnWBClickListener(this);
	}
	
	/**
	 * 从网页加載数据
	 */
	public void initDataForUrl() {
		LogUtil.log("url==============="+url +"?appview=1");
		// Adds appview=1 with ? when the url has no query yet and with & when it does. For
		// example, page?x=1 becomes page?x=1&appview=1, and page becomes page?appview=1.
		activity_ad_webview.loadUrl(url.trim() + (url.indexOf('?') >= 0 ? "&" : "?") + "appview=1");
		webSettings = activity_ad_webview.getSettings();
		webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webSettings.setJavaScriptEnabled(true); // 支持js
		webSettings.setBuiltInZoomControls(true); //支持缩放
		webSettings.setSupportZoom(true);
		activity_ad_webview.requestFocusFromTouch(); //支持获取手势焦点

		activity_ad_webview.setWebViewClient(new WebViewClient(){
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from following the link itself. Every
				// navigation is handed to WebViewJump, which is given the WebView to work with.
				WebViewJump.webview(ADActivity.this, url, activity_ad_webview);
				return true;
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Each page start shows the dialog and starts the countdown, so the dialog closes
				// on page finish or after five seconds, whichever comes first.
				showProgressDialog2();
				timer.start();
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dismissProgressDialog();
			}
		});
		activity_ad_webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) { //获取网页的标题
				super.onReceivedTitle(view, title);
				// The title is stored for sharing as well as shown in the header, so the share
				// title follows the page currently displayed.
				mtitle = title;  //！！！！！！！！！获取网页的标题！！！！！！！！！
				header_tv_title.setText(mtitle);
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first. Only when there is no earlier page does the key
		// fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && activity_ad_webview.canGoBack()) {
			activity_ad_webview.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 直接跳转
	 * @param url
	 */
	public void getCode(String url){
		OkHttpUtils.PostJson()
			.url("https://devopenapi.artsite.example/1.0/api/UrlTranslator/Try2App")
			.addParams("qwertyuiop", url)
			.build()
			.execute(new CodeCallback() {
						@Override
						public void onResponse(CodeResponse response) {
							super.onResponse(response);
							if(response!=null){
								if(response.Succeed){
									String body = response.Body;
									if(body.indexOf("soltevik://art_detail")>=0){
										String id = body.substring(body.indexOf("id=")+3,body.length());
										Intent intent = new Intent(ADActivity.this,DetailActivity.class);
										intent.putExtra("id", Integer.valueOf(id));
										startActivity(intent);
									}
								}
							}
						}
						@Override
						public void onError(Call call, Exception e) {
							super.onError(call, e);
						}
					}
		);
	}

	@Override
	public void onWBclick(Bitmap bitmap,String url, String title, String descrption) {
		// Hands the share data to WiboShareActivity through extras, and the bitmap travels as a
		// Parcelable extra.
		Intent intent = new Intent(this, WiboShareActivity.class);
		intent.putExtra("bitmap", bitmap);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("description", descrption);
		startActivity(intent);
	}

	@Override
	public void onQQclick(Bitmap bitmap,String url, String title, String descrption) {
		final Bundle params = new Bundle();
	    // The keys follow the QQ SDK share bundle, with the two integer values fixed here. Title,
	    // summary and link come from the popup's arguments.
	    params.putInt("req_type", 1);
	    params.putString("title", title);
	    params.putString("summary", descrption);
	    params.putString("targetUrl", url);
	    params.putString("appName", "画苑");
	    params.putInt("cflag", 12345);
	    tencent.shareToQQ(this, params, qqShareListener); //分享到QQ
	}

	@Override
	public void onLocalclick(Bitmap bitmap,String url, String title, String descrption) {
		//GoogleAnalytics
		Tracker tracker = SoftApplication.softApplication.getDefaultTracker(); // Get tracker.
    	// Records a social hit on the app's Google Analytics tracker before sharing, with the
    	// target built from the url and title.
    	tracker.send(new HitBuilders.SocialBuilder().setNetwork("系统分享").setAction("share").setTarget("详情页"+url+"画苑,"+title).build());
    	
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// Title and url are joined with no separator, so a title Spring and url page/1 give
		// Springpage/1.
		shareIntent.putExtra(Intent.EXTRA_TEXT, title+url);
		shareIntent.setType("text/plain");
		// The chooser lets the user pick any app that accepts plain text.
		startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards activity results to the QQ SDK so qqShareListener learns how a QQ share ended.
		Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
	}
	/**
	 * Posts the share onto the main handler and skips it when tencent has not been created yet.
	 */
	private void doShareToQQ(final Bundle paramss) {
		// QQ分享要在主线程做
		ThreadManager.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (null != tencent) {
					tencent.shareToQQ(ADActivity.this, paramss, qqShareListener);
				}
			}
		});
	}
}
