package com.soltevik.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.login.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login module: password and SMS-code login, registration, a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        Activity login = AppDriver.launch(new Intent(AppDriver.app(), LoginActivity.class));
        type(login, R.id.login_input_account, "13800000001");
        type(login, R.id.login_input_pwd, "wrong12");
        login.findViewById(R.id.btn_login_check_agree).performClick();
        AppDriver.settle(200);
        login.findViewById(R.id.login_btn).performClick();
        AppDriver.settle(1500);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        type(login, R.id.login_input_pwd, "test123");
        login.findViewById(R.id.login_btn).performClick();
        AppDriver.settle(1500);
        assertTrue(login.isFinishing());
        assertFalse(SoftApplication.coreComponent().provideAuthToken().getAccessToken().isEmpty());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
