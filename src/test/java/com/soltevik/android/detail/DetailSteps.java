package com.soltevik.android.detail;

import android.app.Activity;
import android.widget.TextView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.libs.user.LoginContext;

/** What a person does on the artwork page and the screens it opens, as the tests of issue 8 need it. */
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

    /** Signs in with an SMS code on the login screen, as mine's tests do. */
    static void signIn(String phone) throws Exception {
        ARouterManager.Login.startLogin();
        Activity login = opened();
        tap(login, R.id.tv_login_code);
        type(login, R.id.login_input_account, phone);
        tap(login, R.id.login_btn_send_code);
        for (int i = 0; i < 50 && AppDriver.server().store().sentCode(phone) == null; i++) AppDriver.settle(100);
        type(login, R.id.login_input_pwd, AppDriver.server().store().sentCode(phone));
        tap(login, R.id.btn_login_check_agree);
        tap(login, R.id.login_btn);
        for (int i = 0; i < 50 && !LoginContext.getInstance().isLogin(); i++) AppDriver.settle(100);
        if (!LoginContext.getInstance().isLogin()) throw new AssertionError("not signed in: " + shown(login));
        AppDriver.settle(500);
        AppDriver.next();   // whatever the login led to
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
        a.findViewById(id).performClick();
        AppDriver.settle(500);
    }

    static String shown(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }
}
