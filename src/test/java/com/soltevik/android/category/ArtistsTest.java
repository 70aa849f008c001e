package com.soltevik.android.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.application.WiboShareActivity;
import com.soltevik.android.core.data.prefs.PreferenceUtil;
import com.soltevik.android.artists.ArtistNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tab 2: the artists web page, whose artist links open the artist's page in the app; sharing an artist on Weibo. */
@RunWith(RobolectricTestRunner.class)
public class ArtistsTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        PreferenceUtil.Companion.clear();   // the app's preference delegates keep the first test's file
    }

    @After
    public void forgetConsent() {
        PreferenceUtil.Companion.clear();
    }

    @Test
    public void anArtistLinkOnTheArtistsPageOpensTheArtistWithTheirWorks() throws Exception {
        Activity main = Steps.mainFromLauncher();
        Steps.tab(main, 2);
        WebView page = webView(main.findViewById(R.id.fragment_shouye_artists_webview));
        String site = System.getProperty("soltevik.api") + "web/artists/";
        assertEquals(site + "?appview=1", shadowOf(page).getLastLoadedUrl());
        while (shadowOf(AppDriver.app()).getNextStartedActivity() != null) {
            // the start's own screens
        }

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, site + "1");   // a tap on an artist's link
        AppDriver.settle(1000);
        Activity artist = AppDriver.next();
        AppDriver.settle(1500);
        assertEquals(ArtistNewActivity.class, artist.getClass());
        String shown = String.join("|", AppDriver.texts(artist.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("林远|当代风景油画家，长居江南。") && shown.contains("山间晨雾") && shown.contains("湖畔"));

        AppDriver.tappable(artist.findViewById(R.id.header_iv_right)).performClick();   // share, then Weibo
        AppDriver.settle(1000);
        AppDriver.tappable(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_pop_rl_weibo)).performClick();
        Intent weibo = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(WiboShareActivity.class.getName(), weibo.getComponent().getClassName());
        assertEquals("林远", weibo.getStringExtra("title"));
        assertEquals(site + "1", weibo.getStringExtra("url"));
        AppDriver.launch(weibo);   // the SDK, set up by its visitor sign-in, goes on: with no Weibo app, its web share page
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("com.sina.weibo.sdk.share.ShareTransActivity", next.getComponent().getClassName());
        assertEquals("com.sina.weibo.sdk.web.WebActivity", next.getStringExtra("start_web_activity"));
    }

    /** The platform web view that the X5 view draws with. */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
