/*
 * Tests the app's link handling end to end under Robolectric, against a local HTTP server that
 * AppDriver starts before each test and whose base URL every expected address is built from. Each
 * test feeds in one kind of link: a server URL passed to the libs ARouterManager, a VIEW intent
 * resolved through the manifest, a push-open broadcast, a URL offered to the web view's client, or
 * a share button. It then waits with Links.opened or AppDriver.settle and checks which activity
 * started and with which extras. assertArtwork and tapNotification are the shared helpers, and the
 * sign-in test needs the splash to have run first.
 */
package com.soltevik.android.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.core.ui.dialog.ShareDialogFragment;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.ui.activity.WebViewActivity;
import com.soltevik.android.ui.activity.main.MainActivity;
import com.soltevik.android.ui.fragment.category.ClassFragment;
import com.soltevik.android.view.X5ObserWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.jpush.android.api.JPushInterface;

/** Server URLs, deep links, push notifications and links in web pages, each to its screen. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * A new base URL for each test; expected URLs are built by appending paths straight to it,
     * with no separator added.
     */
    private String base;

    @Before
    public void start() throws Exception {
        base = AppDriver.startServer();
    }

    @Test
    public void aServerUrlOpensTheArtworkPageAndAPageWithNoScreenOpensInTheWebView() throws Exception {
        // A bare platform Activity is only the context the router starts from, so the result
        // depends on routing alone and not on any app screen.
        Activity host = Robolectric.setupActivity(Activity.class);
        // The artwork id is the last path segment; assertArtwork then expects DetailActivity with
        // id 1 as an int extra.
        com.soltevik.android.libs.arouter.ARouterManager.ARouterManagers.routerUrl(host, base + "web/artworks/1");
        assertArtwork(Links.opened(), 1);

        // A path with no app screen falls back to WebViewActivity, and the URL extra shows the
        // router appended the appview=1 query.
        com.soltevik.android.libs.arouter.ARouterManager.ARouterManagers.routerUrl(host, base + "web/about");
        Activity web = Links.opened();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(base + "web/about?appview=1", web.getIntent().getStringExtra("URL"));
    }

    @Test
    public void aDeepLinkOpensTheArtworkPage() throws Exception {
        // A deep link on the app's custom scheme; the id travels as a query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("soltevik://host.example/module/artworks?id=2"));
        // resolveActivity finds the entry activity whose intent filter matches this scheme and
        // host.
        ResolveInfo filter = AppDriver.app().getPackageManager().resolveActivity(link, 0);   // the manifest's intent filter
        // The intent is made explicit with that class so that launch starts the same activity the
        // system would choose.
        Activity entry = AppDriver.launch(link.setClassName(AppDriver.app(), filter.activityInfo.name));
        assertArtwork(Links.opened(), 2);
        assertTrue("the invisible entry screen closes", entry.isFinishing());
    }

    @Test
    public void aDeepLinkToTheMainScreenOpensTheTabItNames() throws Exception {
        // The index parameter names the tab; the assertion below expects index 1 to be the
        // category tab.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("soltevik://host.example/module/main?index=1"));
        ResolveInfo filter = AppDriver.app().getPackageManager().resolveActivity(link, 0);
        AppDriver.launch(link.setClassName(AppDriver.app(), filter.activityInfo.name));
        FragmentActivity main = (FragmentActivity) Links.opened();
        // The extra wait lets the tab's fragment transactions run before the fragment list is
        // read.
        AppDriver.settle(300);
        assertEquals(MainActivity.class, main.getClass());
        // Other tab fragments can stay added but hidden, so visibility, not presence, shows the
        // selected tab.
        assertTrue("the category tab shows", main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClassFragment && !f.isHidden()));
    }

    @Test
    public void aTappedNotificationOpensTheArtworkOrTheWebPageItNames() throws Exception {
        // A push href on the app's scheme with the artwork id as a query; the next one is a web
        // address on the server.
        tapNotification("soltevik://artwork?id=3");
        assertArtwork(Links.opened(), 3);
        tapNotification(base + "web/vip/benefit");
        Activity web = Links.opened();
        assertEquals(WebViewActivity.class, web.getClass());
        // startsWith, because the router may add query parameters such as appview to the web
        // address.
        assertTrue(web.getIntent().getStringExtra("URL"), web.getIntent().getStringExtra("URL").startsWith(base + "web/vip/benefit"));
    }

    @Test
    public void aLinkTappedInAWebPageOpensTheAppScreenItTranslatesTo() throws Exception {
        ARouterManager.Web.INSTANCE.startWeb(base + "web/about", true);
        Activity web = Links.opened();
        // Time for the web screen to load its first URL before it is read.
        AppDriver.settle(500);
        X5ObserWebView view = web.findViewById(R.id.web_view);
        // getView is cast to the platform WebView so Robolectric's ShadowWebView can report the
        // URL it last loaded.
        assertEquals(base + "web/about?appview=1", shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl());

        // Calls the client as the web view would when the page navigates; a URL that has an app
        // screen opens that screen.
        view.getWebViewClient().shouldOverrideUrlLoading(view, base + "web/artworks/4");
        assertArtwork(Links.opened(), 4);
    }

    @Test
    public void aSignedInUserOpensAWebPageThroughTheSiteLogin() throws Exception {
        AppDriver.launchLauncher();   // the splash keeps the server's settings (the site's login address)
        AppDriver.settle(800);
        // getNextStartedActivity removes each queued start, so this empties the queue; otherwise
        // the guide's start would be the first one Links.opened sees.
        while (shadowOf(AppDriver.app()).getNextStartedActivity() != null) {
            // the guide that follows the splash is not part of this job
        }
        AppDriver.signIn("13800000001");
        ARouterManager.Web.INSTANCE.startWeb(base + "web/about", true);
        Activity web = Links.opened();
        AppDriver.settle(500);
        X5ObserWebView view = web.findViewById(R.id.web_view);
        String page = shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl();
        // Once signed in, the page loads through the site's login address carrying the session
        // token.
        assertTrue(page, page.startsWith(base + "SessionWriteable/AppLogin?token="));
        // The target page, with appview=1, travels URL-encoded as returnurl, which lets the site
        // sign the user in and then go on to it.
        assertTrue(page, page.endsWith("&returnurl=" + Uri.encode(base + "web/about?appview=1")));
    }

    @Test
    public void aWebPageSharesWhatItsScriptNames() throws Exception {
        ARouterManager.Web.INSTANCE.startWeb(base + "web/about", true);
        Activity web = Links.opened();
        AppDriver.settle(500);
        // The header's right icon asks the page for its share info by script.
        Links.tap(web, R.id.header_iv_right);
        X5ObserWebView view = web.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf((android.webkit.WebView) view.getView());
        // The script runs with a callback, and the next line plays the page's reply.
        assertEquals("javascript:GetShareInfo()", page.getLastEvaluatedJavascript());
        // evaluateJavascript hands back a JSON-encoded value, so the page's JSON object arrives
        // inside a JSON string and has to be decoded twice to reach Title and Summary.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"{\\\"Title\\\":\\\"关于我们\\\",\\\"Summary\\\":\\\"画廊\\\"}\"");
        AppDriver.settle(300);
        // The share options are a popup window, not a dialog, so it is found through the
        // application's shadow; share_pop_rl_more is the option for other apps.
        AppDriver.tappable(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_pop_rl_more)).performClick();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        // The shared text is the title followed directly by the page URL, with no separator, and
        // Summary is left out.
        assertEquals("关于我们" + base + "web/about?appview=1",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anArtworkSharedToOtherAppsCarriesItsWebPage() throws Exception {
        // A plain FragmentActivity hosts the dialog, so only the share dialog is under test, not
        // the artwork screen.
        FragmentActivity artwork = Robolectric.setupActivity(FragmentActivity.class);
        String page = base + "web/artworks/1";   // the artwork page shares its web address (DetailFragment2.onShareURL)
        // Only the page URL and the title are given; the other arguments are left empty.
        ShareDialogFragment.newInstance(page, "山间晨雾", "", new byte[0], "", ShareDialogFragment.SHARE_OBJECT)
                .showDialog(artwork.getSupportFragmentManager());
        AppDriver.settle(300);
        Dialog share = ShadowDialog.getLatestDialog();
        AppDriver.tappable(share.findViewById(R.id.btn_share_other)).performClick();
        AppDriver.settle(800);
        // The chooser wraps the real send intent in EXTRA_INTENT; its text must be the page URL
        // alone.
        Intent chooser = shadowOf(artwork).getNextStartedActivity();
        assertEquals(page, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The broadcast that the push SDK sends when a notification is tapped; its extra names the page. */
    private static void tapNotification(String href) throws Exception {
        // The Href object is a JSON string nested as the Body field of the extra, so the app
        // parses JSON twice to reach the link.
        String body = "{\"Href\":\"" + href + "\"}";
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(AppDriver.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, new org.json.JSONObject().put("Body", body).toString());
        // Delivered to the app's receivers, which handle it as they would a real tapped
        // notification.
        AppDriver.app().sendBroadcast(opened);
    }

    private static void assertArtwork(Activity page, int id) {
        assertEquals(DetailActivity.class, page.getClass());
        // getIntExtra defaults to 0, so a missing id fails the check for every id these tests use
        // (1 to 4).
        assertEquals(id, page.getIntent().getIntExtra("id", 0));
    }
}
