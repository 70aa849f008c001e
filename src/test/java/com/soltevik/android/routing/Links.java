package com.soltevik.android.routing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.soltevik.android.AppDriver;

/** What a person does to reach the screens that the routing tests need. */
final class Links {

    private Links() {
    }

    /** A tap, and time for what it starts (anko's onClick runs as a coroutine on the main thread). */
    static void tap(Activity a, int id) throws Exception {
        AppDriver.tappable(a.findViewById(id)).performClick();
        AppDriver.settle(300);
    }

    /** The screen that the app opened (routes pass ARouter's interceptors on a worker thread first). */
    static Activity opened() throws Exception {
        AppDriver.settle(500);
        for (int waited = 0; shadowOf(AppDriver.app()).peekNextStartedActivity() == null && waited < 3000; waited += 100) {
            AppDriver.settle(100);   // a busy machine: the first route also starts ARouter's interceptors
        }
        return AppDriver.next();
    }
}
