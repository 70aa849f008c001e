package com.soltevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevik.android.ui.GuideActivity;
import com.soltevik.android.ui.activity.WebViewActivity;
import com.soltevik.android.ui.activity.WelComeActivity;
import com.soltevik.android.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start through the real splash, online: privacy dialog, guide and welcome; a second start shows the ad, then the
 * main screen with the config's popup ad over it and the float ad on the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private String base;

    @Before
    public void server() throws Exception {
        base = AppDriver.startServer();
    }

    @Test
    public void firstStartAsksForConsentThenGuidesAndASecondStartShowsTheAdThenTheMainScreenWithItsAds() throws Exception {
        AppDriver.launchLauncher();
        AppDriver.settle(3000);
        // peek leaves the queue as it is, so next() below still finds the guide.
        assertNull("nothing opens before the privacy dialog is answered", shadowOf(AppDriver.app()).peekNextStartedActivity());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        AppDriver.tappable(privacy.findViewById(R.id.btn_agree)).performClick();
        Activity guide = AppDriver.next();
        assertEquals(GuideActivity.class, guide.getClass());
        // The swipe goes one page past the last one, and that extra swipe is what starts the
        // welcome screen.
        AppDriver.swipeThrough(guide.findViewById(R.id.vp_guide));
        assertEquals(WelComeActivity.class, AppDriver.next().getClass());

        TextView skip = AppDriver.launchLauncher().findViewById(R.id.tv_splash_over_ad);
        AppDriver.settle(1800);
        assertEquals(View.VISIBLE, skip.getVisibility());   // the ad, counting down
        // 1800 ms into the splash's countdown the label reads 1s or 2s, so the pattern accepts
        // either.
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("[12]s跳过"));
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
        AppDriver.settle(3000);
        List<String> started = new ArrayList<>();
        Intent opened = null;
        // Draining the whole queue proves that the main screen was the only one started, and
        // opened keeps the last intent.
        for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
            opened = i;
        }
        assertEquals(List.of(MainActivity.class.getName()), started);

        Activity main = AppDriver.launch(opened);   // the config served to the splash turns on the popup and the float ad
        AppDriver.settle(2500);
        Dialog ad = ShadowDialog.getLatestDialog();
        // ShadowDialog still has the first start's consent dialog, so this compares against it to
        // be sure a new dialog is the one showing.
        assertTrue("the main screen shows the advertisement dialog", ad != privacy && ad.isShowing());
        ImageView floatAd = main.findViewById(R.id.iv_index_float_ad);
        assertTrue("the feed shows the float ad", floatAd.isShown());
        assertNotNull("the float ad's picture", floatAd.getDrawable());
        AppDriver.tappable(ad.findViewById(R.id.iv_ad_image)).performClick();
        AppDriver.settle(300);
        assertFalse(ad.isShowing());
        Intent web = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL"), web.getStringExtra("URL").startsWith(base + "web/vip/benefit"));

        AppDriver.tappable(main.findViewById(R.id.iv_index_float_close)).performClick();
        AppDriver.settle(300);
        assertFalse("the close icon hides the float ad", main.findViewById(R.id.advertisement_layout).isShown());
    }
}
