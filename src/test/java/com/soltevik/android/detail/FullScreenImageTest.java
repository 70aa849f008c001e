/*
 * Opens artwork 1, clicks the first page of the top picture pager, and expects a full-screen
 * screen showing the title and a loaded drawable. The new screen comes from DetailSteps.opened,
 * and the 3000 ms settle lets the picture load before the drawable is checked.
 */
package com.soltevik.android.detail;

import static com.soltevik.android.detail.DetailSteps.openArtwork;
import static com.soltevik.android.detail.DetailSteps.opened;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The artwork's picture full screen, from the page's picture pager. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void tapThePictureToSeeItFullScreen() throws Exception {
        Activity page = openArtwork(1);
        ViewPager pager = page.findViewById(R.id.activity_detail_viewpager_top);
        // The pager's first child is the picture shown when the page opens.
        pager.getChildAt(0).performClick();
        Activity image = opened();
        AppDriver.settle(3000);
        assertTrue(DetailSteps.shown(image), DetailSteps.shown(image).contains("山间晨雾"));
        assertNotNull(((ImageView) image.findViewById(R.id.iv_big_img)).getDrawable());   // downloaded, compressed, shown
    }
}
