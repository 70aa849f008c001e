/*
 * Routes a URL clicked inside a WebView to a native screen, a tab switch, or back into the same
 * WebView. webview tests the URL against a fixed sequence of patterns, and the first match wins.
 * Artwork and gallery artist links go to getCode, which posts the URL to the server and opens a
 * detail or artist screen based on the app link it returns. Account and buy links, in scheme or
 * web form, broadcast which banner tab to show and then finish the activity. Any other URL is
 * reloaded with appview=1 added.
 */
package com.soltevik.android.util;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.soltevik.android.artists.ArtistNewActivity;
import com.soltevik.android.artists.ArtistsActivity;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.homepage.bean.CodeResponse;
import com.soltevik.android.homepage.callback.CodeCallback;
import com.soltevik.android.okhttp.OkHttpUtils;

import okhttp3.Call;

public class WebViewJump {
    public static void webview(final Activity activity,String url, WebView webView){
        LogUtil.log("将要访问的url是====="+url);
        // Order matters: any URL containing artworks is resolved by the server first, even if a
        // later pattern would also match it.
        if(url.indexOf("artworks")>=0){
            getCode(activity,url);
        }else if(url.contains("mailto:")||url.equalsIgnoreCase("tel:")){
            // Matching links are neither loaded nor routed, so the WebView stays on its current
            // page.
            return;
        }else if(url.contains("soltevik://my")){
            // The broadcast names the tab under the extra name, and finish() closes this activity
            // so the screen behind it can show that tab.
            Intent bannerIntent = new Intent("com.soltevik.android.bannerto.gouyishu");
            bannerIntent.putExtra("name", "intent_banner_second");
            activity.sendBroadcast(bannerIntent);
            activity.finish();
        }else if(url.contains("soltevik://buyart")){
            Intent bannerIntent = new Intent("com.soltevik.android.bannerto.gouyishu");
            bannerIntent.putExtra("name", "intent_banner_first");
            activity.sendBroadcast(bannerIntent);
            activity.finish();
        }else if(url.indexOf("www.gallery.example/artist")>=0){
            getCode(activity, url);
        }else if(url.indexOf("soltevik://artist")>=0){
            String[] spite = url.split("=");
            Intent intent_artist = new Intent(activity, ArtistNewActivity.class);
            intent_artist.putExtra("artist_id",  Integer.valueOf(spite[1]));
            activity.startActivity(intent_artist);
        }else if(url.contains("https://www.gallery.example/user/information")){// 我
            Intent bannerIntent = new Intent("com.soltevik.android.bannerto.gouyishu");
            bannerIntent.putExtra("name", "intent_banner_second");
            activity.sendBroadcast(bannerIntent);
            activity.finish();
        }else if(url.contains("https://www.gallery.example/buy")) { // 买艺术品
            Intent bannerIntent = new Intent("com.soltevik.android.bannerto.gouyishu");
            bannerIntent.putExtra("name", "intent_banner_first");
            activity.sendBroadcast(bannerIntent);
            activity.finish();
        }else{
            // The flag is appended as a query parameter, after any query the link already has.
            webView.loadUrl( url+(url.contains("?") ? "&" : "?")+"appview=1");
        }
    }
    /**
     * The call is asynchronous, so any activity is started from the callback after webview has
     * already returned. The clicked URL is posted as the qwertyuiop parameter to the postTryToApp
     * endpoint.
     */
    public static void getCode(final Activity activity, String url){
        OkHttpUtils
                .PostJson()
                .url(Constants_http.postTryToApp())
                .addParams("qwertyuiop",url)
                .build()
                .execute(new CodeCallback() {
                    @Override
                    public void onResponse(CodeResponse response) {
                        super.onResponse(response);
                        // Nothing happens when the response is null, not succeeded, or matches
                        // none of the three patterns.
                        if(response!=null&&response.Succeed){
                            String body =response.Body;
                            if(body.indexOf("soltevik://art_detail")>=0){
                                String result = body.substring(body.indexOf("id=")+3,body.length());
                                Intent intent = new Intent(activity, DetailActivity.class);
                                intent.putExtra("id",Integer.valueOf(result));
                                activity.startActivity(intent);
                            }else if(body.indexOf("soltevik://artist")>=0){
                                String[] spite = body.split("=");
                                Intent intent_artist = new Intent(activity, ArtistNewActivity.class);
                                intent_artist.putExtra("artist_id",  Integer.valueOf(spite[1]));
                                activity.startActivity(intent_artist);
                            }else if(body.indexOf("www.gallery.example/artist")>=0){
                                // The last path segment is used as a string code: .../artist/abc
                                // gives abc. A trailing slash gives the same result, because split
                                // drops trailing empty strings.
                                String[] spite = body.split("/");
                                String code =spite[spite.length-1];
                                Intent intent_artist = new Intent(activity, ArtistsActivity.class);
                                intent_artist.putExtra("code",code);
                                activity.startActivity(intent_artist);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                        // Errors are left to CodeCallback, and no screen is opened.
                        super.onError(call, e);
                    }
                });
    }
}
