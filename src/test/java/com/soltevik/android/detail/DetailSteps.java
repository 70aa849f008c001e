package com.soltevik.android.detail;

import android.app.Activity;
import android.widget.TextView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.core.router.ARouterManager;

/** What a person does on the artwork page and the screens it opens, as the tests need it. */
final class DetailSteps {

    private DetailSteps() {
    }

    /** The artwork page, opened through its route (/module/artworks) as the collection tab opens it. */
    static Activity openArtwork(int id) throws Exception {
        ARouterManager.Artwork.INSTANCE.startOldArtworkDetail(id);
        Activity page = opened();
        AppDriver.settle(1500);
        return page;
    }

    /** The screen that the app opened (routes pass ARouter's interceptors on a worker thread first). */
    static Activity opened() throws Exception {
        AppDriver.settle(500);
        return AppDriver.next();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) throws Exception {
        AppDriver.tappable(a.findViewById(id)).performClick();
        AppDriver.settle(500);
    }

    static String shown(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }
}
