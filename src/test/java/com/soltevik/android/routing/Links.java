package com.soltevik.android.routing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.core.router.ARouterManager;

import java.util.Objects;

/** What a person does to reach the screens that the routing tests need. */
final class Links {

    private Links() {
    }

    /** Signs in with an SMS code on the login screen (/login/index), as the app opens it. */
    static void signIn(String phone) throws Exception {
        ARouterManager.Login.INSTANCE.startLogin();
        Activity login = opened();
        tap(login, R.id.tv_login_code);
        ((TextView) login.findViewById(R.id.login_input_account)).setText(phone);
        String earlier = AppDriver.server().store().sentCode(phone);
        tap(login, R.id.login_btn_send_code);
        for (int waited = 0; Objects.equals(earlier, AppDriver.server().store().sentCode(phone)) && waited < 3000; waited += 100) {
            AppDriver.settle(100);   // the SMS arrives
        }
        ((TextView) login.findViewById(R.id.login_input_pwd)).setText(AppDriver.server().store().sentCode(phone));
        tap(login, R.id.btn_login_check_agree);   // the agreement box, ticked unless it was already
        if (shadowOf(login.findViewById(R.id.btn_login_check_agree).getBackground()).getCreatedFromResId() != R.drawable.icon_check_active) {
            tap(login, R.id.btn_login_check_agree);
        }
        tap(login, R.id.login_btn);
        for (int waited = 0; !login.isFinishing() && waited < 6000; waited += 100) {
            AppDriver.settle(100);   // the login screen closes once signed in
        }
        AppDriver.settle(300);
        AppDriver.next();   // the screen the login returns to
    }

    /** A tap, and time for what it starts (anko's onClick runs as a coroutine on the main thread). */
    static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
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
