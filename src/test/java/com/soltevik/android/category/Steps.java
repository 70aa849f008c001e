package com.soltevik.android.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.live.LiveTest;
import com.soltevik.android.ui.activity.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** What a person does on the category, artist, collection and VIP screens. */
final class Steps {

    private Steps() {
    }

    /** The main screen, opened as the splash opens it. */
    static Activity main() throws Exception {
        Activity main = AppDriver.launch(new Intent(AppDriver.app(), MainActivity.class));
        AppDriver.settle(800);
        return main;
    }

    /** The main screen after a first start (privacy consent, guide) and a second start, with the app config stored. */
    static Activity mainFromLauncher() throws Exception {
        AppDriver.launchLauncher();
        AppDriver.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        AppDriver.next();
        AppDriver.launchLauncher();
        AppDriver.settle(5000);   // the ad counts down first
        return AppDriver.next();
    }

    /** A tap on a tab of the bottom bar. */
    static void tab(Activity main, int index) throws Exception {
        ((ViewGroup) main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container))
                .getChildAt(index).performClick();
        AppDriver.settle(1500);
    }

    /** Types into a search box and presses the keyboard's search key. */
    static void search(View box, String text) throws Exception {
        ((EditText) box).setText(text);
        ((EditText) box).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle(1000);
    }

    /** A tap, and time for what it starts (the login screen's clicks run as coroutines on the main thread). */
    private static void click(View view) throws Exception {
        view.performClick();
        AppDriver.settle(300);
    }

    static Activity tap(View view) throws Exception {
        return LiveTest.tap(view);
    }
}
