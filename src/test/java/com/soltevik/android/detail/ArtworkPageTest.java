package com.soltevik.android.detail;

import static com.soltevik.android.detail.DetailSteps.openArtwork;
import static com.soltevik.android.detail.DetailSteps.shown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soltevik.android.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The artwork page: its data, editions, frames, cart, buy now, wish list, share. */
@RunWith(RobolectricTestRunner.class)
public class ArtworkPageTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void openAnArtworkAndSeeItsData() throws Exception {
        Activity page = openArtwork(1);
        assertTrue(shown(page), shown(page).contains("山间晨雾"));
        assertTrue(shown(page), shown(page).contains("￥12000"));
    }
}
