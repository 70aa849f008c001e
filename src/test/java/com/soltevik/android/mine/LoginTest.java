/*
 * Covers the signed-out flows: the welcome screen's third-party buttons and the login module's
 * password login, registration and forgotten-password reset. Each test starts the server, opens
 * its screens through the Steps helpers, finds the screen that was started with opened(), and
 * checks toasts, whether a screen is finishing, and LoginContext. 13800000001 with password
 * test123 is an account the server accepts, and end() closes the main screen after every test.
 */
package com.soltevik.android.mine;

import static com.soltevik.android.mine.Steps.code;
import static com.soltevik.android.mine.Steps.openLogin;
import static com.soltevik.android.mine.Steps.opened;
import static com.soltevik.android.mine.Steps.tap;
import static com.soltevik.android.mine.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.login.ui.activity.RegisterActivity;
import com.soltevik.android.login.ui.activity.ResetPasswordActivity;
import com.soltevik.android.ui.activity.WelComeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The welcome screen (third-party sign-in) and the login module, opened as the app opens it (/login/index): password and SMS login, registration, a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void end() {
        Steps.closeMain();
    }

    @Test
    public void theMineTabSendsASignedOutUserToTheWelcomeScreenWhereWeChatAndWeiboAskTheirApps() throws Exception {
        // With nobody signed in, tapping the mine tab starts the welcome screen instead of showing
        // the tab.
        Steps.tapMineTab();
        Activity welcome = opened();
        assertTrue(welcome instanceof WelComeActivity);
        tap(welcome, R.id.btn_welcome_phone_wx);
        assertEquals("未安装微信...", ShadowToast.getTextOfLatestToast());
        tap(welcome, R.id.btn_welcome_phone_wb);   // no Weibo app: the SDK signs in on its web page
        assertEquals("com.sina.weibo.sdk.web.WebActivity", shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        Activity login = openLogin();
        type(login, R.id.login_input_account, "13800000001");
        type(login, R.id.login_input_pwd, "wrong12");
        // The agreement box is ticked before logging in; the same tick carries over to the second
        // attempt.
        tap(login, R.id.btn_login_check_agree);
        tap(login, R.id.login_btn);
        AppDriver.settle(1500);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the login screen open, so the retry happens on the same screen.
        assertFalse(login.isFinishing());

        type(login, R.id.login_input_pwd, "test123");
        tap(login, R.id.login_btn);
        AppDriver.settle(1500);
        assertTrue(login.isFinishing());
        assertTrue(LoginContext.getInstance().isLogin());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        // The shared sign-in helper is used here, and its result is checked through LoginContext.
        Steps.signIn("13800000001");
        assertTrue(LoginContext.getInstance().isLogin());
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        Activity login = openLogin();
        // Registration is opened from the login screen's options menu item.
        shadowOf(login).clickMenuItem(R.id.action_register);
        Activity register = opened();
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.register_input_account, "13900000021");
        // The code is requested before it is typed, so that code(...) has a sent code to return.
        tap(register, R.id.register_btn_send_code);
        type(register, R.id.register_input_pwd, "pass123");
        type(register, R.id.register_input_sms_code, code("13900000021"));
        tap(register, R.id.btn_register_check_agree);
        tap(register, R.id.register_btn);
        AppDriver.settle(2000);
        // The toast is the sign-in that follows a successful registration.
        assertEquals("登录成功..", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        Steps.signIn("13900000022");   // an account with no password yet
        Activity login = openLogin();
        tap(login, R.id.login_btn_forget_password);
        Activity forget = opened();
        type(forget, R.id.et_forget_phone_number, "13900000022");
        // An SMS code is requested for the number, and the code that was sent is entered before
        // the next step.
        tap(forget, R.id.btn_forget_password_send_sms);
        type(forget, R.id.et_forget_password_sms_code, code("13900000022"));
        tap(forget, R.id.btn_forget_password_next);
        AppDriver.settle(1000);
        Activity reset = opened();
        assertTrue(reset instanceof ResetPasswordActivity);
        type(reset, R.id.et_reset_pwd, "newpass1");
        // The confirmation differs from the password, so the reset screen only toasts; the
        // matching value below is what lets it finish.
        type(reset, R.id.et_reset_check_pwd, "newpass2");
        tap(reset, R.id.btn_reset_done);
        assertEquals("两次输入的密码不一致，请确认后重试...", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_check_pwd, "newpass1");
        tap(reset, R.id.btn_reset_done);
        AppDriver.settle(1500);
        assertTrue(reset.isFinishing());   // it signs in with the new password
    }
}
