/*
 * Static helpers that send Google Analytics screen views and click events through the
 * application's default tracker.
 */
package com.soltevik.android.application;

import com.google.android.gms.analytics.HitBuilders;

public class GoogleManager {

    /**
     * Sets the screen name on the shared tracker, so this screen view and later hits carry it.
     */
    public static void setScreenName(String screeName){
        SoftApplication.softApplication.getDefaultTracker().setScreenName(screeName);
        SoftApplication.softApplication.getDefaultTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Every event gets the same fixed category, with the argument as the action.
     */
    public static void SendClick(String Click){
            SoftApplication.softApplication.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("点击事件").setAction(Click).build());
    }
}
