package com.soltevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.soltevik.android.ui.GuideActivity;
import com.soltevik.android.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 2: the start, from the launcher through the privacy dialog and the guide, and a later start to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void firstStartAsksForConsentThenGuidesAndALaterStartReachesTheMainScreen() throws Exception {
        AppDriver.launchLauncher();
        AppDriver.settle(500);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog shows on a first start", privacy);
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_agree).performClick();
        Activity guide = AppDriver.next();
        assertEquals(GuideActivity.class, guide.getClass());

        AppDriver.launchLauncher();
        AppDriver.settle(3000);
        Activity main = AppDriver.next();
        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(main.findViewById(R.id.nav_bottom_main));
    }
}
