/*
 * Shows an artists web page in a Tencent SDK WebView with pull-to-refresh. initView inflates the
 * layout and configures the WebView. initData observes the view model's URL, loading each value
 * and marking the fragment initialized. The first time the fragment becomes visible, it asks the
 * view model for the URL. Links tapped in the page are not opened in place: translate sends them
 * to a translator service, and routerUri opens the returned app route, falling back to a
 * WebViewActivity.
 */
package com.soltevik.android.homepage;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.soltevik.android.R;
import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.libs.rx.RxScheduler;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.activity.WebViewActivity;
import com.soltevik.android.ui.vm.ArtistViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ArtistsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built with new when the fragment is constructed, so each fragment instance has its own view
     * model.
     */
    private ArtistViewModel viewModel = new ArtistViewModel();
    public WebView fragment_shouye_artists_webview;
    public TextView tv_header_title;
    public RelativeLayout fragment_artists_top;
    public ImageView iv_header_back;
    private WebSettings webSettings;
    /**
     * Becomes true once a URL has been loaded. Until then, each time the fragment becomes visible
     * it asks the view model for the URL again.
     */
    private boolean isInit = false;
    @Override
    public View initView(LayoutInflater inflater) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shouye_artists, null);
        fragment_shouye_artists_webview = view.findViewById(R.id.fragment_shouye_artists_webview);
        tv_header_title = view.findViewById(R.id.tv_header_title);
        iv_header_back = view.findViewById(R.id.iv_header_back);
        fragment_artists_top = view.findViewById(R.id.fragment_artists_top);
        tv_header_title.setText("艺术家");
        id_swipe_ly = view.findViewById(R.id.id_swipe_ly);
        id_swipe_ly.setOnRefreshListener(this);
        initDataForUrl();
        return view;
    }

    private SwipeRefreshLayout id_swipe_ly;
    @Override
    public void initImmersionBar() {
        // Lays the header out below the status bar and asks for dark status bar text.
        ImmersionBar.with(this).titleBar(R.id.fragment_artists_header).statusBarDarkFont(true,1f).init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only while no URL has loaded. isInit turns true only in the live-data observer, so
        // if the fragment becomes visible again before the load arrives, the URL is requested
        // again.
        if (isVisibleToUser && !isInit){
            viewModel.getUrl();
            // Page tracking starts here only if the fragment is already resumed, while onPause
            // ends it unconditionally.
            if (isResumed()) {
                TrackerProxy.getInstance().onPageStart(getContext(), getString(R.string.page_artist));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackerProxy.getInstance().onPageEnd(getContext(), getString(R.string.page_artist));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The observer is tied to this fragment's lifecycle, so a URL that arrives while the
        // fragment is stopped is delivered once it starts again.
        viewModel.getArtistsIndexUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Every new URL value reloads the WebView, not only the first one.
                fragment_shouye_artists_webview.loadUrl(url);
                isInit = true;
            }
        });
    }

    @Override
    protected void onclickEvent(View view) {
    }

    private void initDataForUrl(){
        webSettings = fragment_shouye_artists_webview.getSettings();
        //设置加载进来的页面自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //支持使用localStorage
        webSettings.setDomStorageEnabled(true);
        // JavaScript and zoom are enabled for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        fragment_shouye_artists_webview.requestFocusFromTouch();
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                translate(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showProgressDialog2();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dismissProgressDialog();
                // Also stops the pull-to-refresh spinner that onRefresh's reload started.
                id_swipe_ly.setRefreshing(false);
            }

            //证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                sslErrorHandler.cancel();
            }
        };
        fragment_shouye_artists_webview.setWebViewClient(webViewClient);
        // The chrome client only forwards the title to the base class, so the header keeps the
        // fixed text set in initView.
        fragment_shouye_artists_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
        // Swipe refresh is allowed only at the very top of the page, so scrolling up inside the
        // content is not taken as a refresh pull. For example, scrollY 0 enables it and scrollY
        // 120 disables it.
        fragment_shouye_artists_webview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY==0) {
                    id_swipe_ly.setEnabled(true);
                }else {
                    id_swipe_ly.setEnabled(false);
                }
            }
        });

    }
    @Override
    public void onRefresh() {
        fragment_shouye_artists_webview.reload();
    }

    private void translate(String url) {
        // Asks the translator service to map the tapped web URL to an app route, scheduled through
        // RxScheduler. If the request fails, onError does nothing, so the tap has no visible
        // effect.
        RetrofitHelper.getInstance().getTanslatorService().tryToApp(url)
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(new SingleObserver<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseEntity<String> stringBaseEntity) {
                        // Only a successful response is routed. When Succeed is false, Body is
                        // ignored and nothing opens.
                        if (stringBaseEntity.Succeed){
                            Uri uri = Uri.parse(stringBaseEntity.Body);
                            routerUri(uri,url);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void routerUri(Uri uri,String url) {
        // A route whose host is login opens the welcome flow instead of going through ARouter.
        if ("login".equals(uri.getHost())) {
            ARouterManager.Login.startWelcome();
        } else {
            ARouter.getInstance().build(uri).navigation(getContext(), new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    // When ARouter finds no matching route, the original web URL, not the
                    // translated one, is opened in a WebViewActivity instead.
                    WebViewActivity.Companion.startActivity(getActivity(), url, true);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
    }

}
