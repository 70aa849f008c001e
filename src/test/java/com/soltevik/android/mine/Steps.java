package com.soltevik.android.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.ui.activity.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a person does on the mine and login screens, as the tests need it. */
final class Steps {

    private Steps() {
    }

    /** The login screen, opened through its route (/login/index) as the app opens it. */
    static Activity openLogin() throws Exception {
        ARouterManager.Login.startLogin();
        return opened();
    }

    /** Signs in with an SMS code on the login screen; a new number gets an account on the way. */
    static void signIn(String phone) throws Exception {
        Activity login = openLogin();
        tap(login, R.id.tv_login_code);
        type(login, R.id.login_input_account, phone);
        tap(login, R.id.login_btn_send_code);
        type(login, R.id.login_input_pwd, code(phone));
        tap(login, R.id.btn_login_check_agree);
        tap(login, R.id.login_btn);
        AppDriver.settle(1500);
    }

    private static ActivityController<MainActivity> main;

    /** Opens the main screen and taps its tab 4 (我的), as a person does. */
    static Activity tapMineTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) main.get().findViewById(R.id.nav_bottom_main)).selectTab(4);
        AppDriver.settle(1500);
        return main.get();
    }

    /** Signs in and opens the main screen's mine tab. */
    static Activity mineTab(String phone) throws Exception {
        signIn(phone);
        return tapMineTab();
    }

    /** Closes the main screen after a test, so its tabs stop following the process-wide login events. */
    static void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
    }

    /** Taps the cell of the mine tab's grid that shows title; returns the screen it opened. */
    static Activity cell(Activity main, String title) throws Exception {
        RecyclerView grid = main.findViewById(R.id.fragment_wode_rc);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppDriver.texts(grid.getChildAt(i)).contains(title)) {
                AppDriver.tappable(grid.getChildAt(i)).performClick();
                return opened();
            }
        }
        throw new AssertionError("no laid-out cell of the grid shows " + title + ": " + AppDriver.texts(grid));
    }

    /** The screen that the app opened (routes pass ARouter's interceptors on a worker thread first). */
    static Activity opened() throws Exception {
        AppDriver.settle(500);
        return AppDriver.next();
    }

    /** Hands the result that child finished with to parent, as the system does on return. */
    static void back(Activity parent, Activity child) throws Exception {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.settle(1000);
    }

    /** The SMS code that the stand-in sent to that phone. */
    static String code(String phone) throws Exception {
        AppDriver.settle(800);
        return AppDriver.server().store().sentCode(phone);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap, and time for what it starts (anko's onClick runs as a coroutine on the main thread). */
    static void tap(Activity a, int id) throws Exception {
        AppDriver.tappable(a.findViewById(id)).performClick();
        AppDriver.settle(300);
    }

    /** A tap on a view of the dialog shown last. */
    static void tapDialog(int id) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.tappable(dialog.findViewById(id)).performClick();
        AppDriver.settle(300);
    }

    static String shown(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }
}
