/*
 * Drives the account screens end to end under Robolectric, against the test server that AppDriver
 * starts before each test. Each test signs in with a phone number of its own, taps views by id
 * through the Steps helpers, takes the activity that was just started from AppDriver.next() or
 * Steps.opened(), and waits with AppDriver.settle for server replies before it asserts. Results
 * are read from toasts, from whether a screen is finishing, from LoginContext's sign-in state and
 * from the server's store. settings() turns on a Robolectric system property, and end() clears it
 * and closes the main screen so the next test starts without either.
 */
package com.soltevik.android.mine;

import static com.soltevik.android.mine.Steps.back;
import static com.soltevik.android.mine.Steps.code;
import static com.soltevik.android.mine.Steps.opened;
import static com.soltevik.android.mine.Steps.shown;
import static com.soltevik.android.mine.Steps.mineTab;
import static com.soltevik.android.mine.Steps.tap;
import static com.soltevik.android.mine.Steps.tapDialog;
import static com.soltevik.android.mine.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.libs.user.LoginContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The account settings, opened from the mine tab's gear (the avatar from its picture): nickname, a default or an uploaded avatar, the phone, signing out, cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The server must be up before any step signs in or fetches data, so it is started ahead of
     * every test.
     */
    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void end() {
        // This undoes the property that settings() sets, so a later test that never passes through
        // settings() runs without the receiver check.
        System.clearProperty("robolectric.validateReceiverExportFlags");
        Steps.closeMain();
    }

    /**
     * Signs in and opens the mine tab, then opens settings from the gear. The receiver-export
     * check is switched on only after the main screen is up, so it applies to what the settings
     * screen registers from then on.
     */
    private static Activity settings(String phone) throws Exception {
        Activity main = mineTab(phone);
        System.setProperty("robolectric.validateReceiverExportFlags", "true");   // Android 14's rule for an app that targets it
        tap(main, R.id.fragment_wode_iv_setting);
        Activity settings = AppDriver.next();
        // Gives the settings screen a second to load the user before a test reads or taps it.
        AppDriver.settle(1000);
        return settings;
    }

    @Test
    public void changeTheNickname() throws Exception {
        Activity settings = settings("13900000031");
        tap(settings, R.id.activity_setting_rl_nickname);
        Activity edit = AppDriver.next();
        // Saving with the field still empty must only raise the toast, which is why the name is
        // typed afterwards and the same screen is saved again.
        tap(edit, R.id.header_tv_right);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.activity_setting_change_info_et, "小画家");
        tap(edit, R.id.header_tv_right);
        AppDriver.settle(1000);
        assertTrue(edit.isFinishing());
        // Returning to settings lets it show the saved name; shown(settings) doubles as the
        // failure message.
        back(settings, edit);
        assertTrue(shown(settings), shown(settings).contains("小画家"));
    }

    @Test
    public void pickADefaultAvatar() throws Exception {
        // This flow starts from the avatar picture on the mine tab, not from the gear.
        Activity main = mineTab("13900000032");
        tap(main, R.id.fragment_wode_top_iv_avatar);
        Activity header = AppDriver.next();
        tap(header, R.id.activity_setting_header_rl_default);
        Activity avatars = AppDriver.next();
        AppDriver.settle(1000);
        assertTrue(shown(avatars), shown(avatars).contains("莫奈"));
        tap(avatars, R.id.button_down);   // the button its committed view binding wires
        AppDriver.settle(1000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(avatars.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the pictures' pixels are drawn
    public void aPhotoCroppedAndUploadedIsTheAvatarAfterARestart() throws Exception {
        Activity main = mineTab("13900000039");
        // The permissions are granted on the application before the avatar is tapped, so the
        // screens that need them can go ahead.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.fragment_wode_top_iv_avatar);
        // Robolectric only records an activity started for a result, so the header screen is
        // launched by hand from the recorded intent.
        Activity header = AppDriver.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        tap(header, R.id.activity_setting_header_rl_local);   // 相册
        // The gallery request is captured here so that it can be answered with the photo below.
        Intent gallery = shadowOf(header).getNextStartedActivityForResult().intent;
        File photo = new File(header.getFilesDir(), "photo.jpg");   // the picture that the gallery hands back
        // The photo is a 400×300 solid red JPEG at quality 90. Cropping it to a square still
        // leaves red at its centre, which the last assertion checks.
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery's answer carries the photo's file URI as its data, with RESULT_OK.
        shadowOf(header).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop screen that the header screen starts next is also launched from its recorded
        // intent, and its OK button is tapped.
        Activity crop = AppDriver.launch(shadowOf(header).getNextStartedActivityForResult().intent);
        tap(crop, R.id.activity_setting_header_clipe_ok);
        back(header, crop);   // the square is uploaded
        assertTrue(header.isFinishing());

        // The main screen is closed and the mine tab opened twice, because the first visit shows
        // the user fetched on the visit before it.
        Steps.closeMain();
        Steps.tapMineTab();   // the tab fetches the user, and shows the one it fetched on its visit before
        Steps.closeMain();
        ImageView avatar = Steps.tapMineTab().findViewById(R.id.fragment_wode_top_iv_avatar);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // The thresholds allow for JPEG and scaling drift: pure red (255, 0, 0) passes, as does
        // (230, 20, 10), but a grey of (128, 128, 128) fails. The failure message is the pixel in
        // hex.
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
    }

    @Test
    public void anUploadTheServerRefusesTakesTheProgressAway() throws Exception {
        Activity main = mineTab("13900000040");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.fragment_wode_top_iv_avatar);
        Activity header = AppDriver.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        tap(header, R.id.activity_setting_header_rl_local);   // 相册
        // An empty file is uploaded so the server refuses it, as the existing comment says.
        File empty = new File(header.getFilesDir(), "empty.jpg");   // the server answers 请选择头像图片
        assertTrue(empty.createNewFile());
        shadowOf(header).receiveResult(shadowOf(header).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        Intent crop = shadowOf(header).getNextStartedActivityForResult().intent;
        // The crop screen is skipped: its result is delivered directly, carrying a "path" extra,
        // as the crop screen would send it.
        shadowOf(header).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", empty.getPath()));   // as the crop screen answers
        AppDriver.settle(1000);
        // After the refusal the progress dialog must be dismissed, and the header screen stays
        // open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(header.isFinishing());
    }

    @Test
    public void anUploadWhoseSignInCannotBeRenewedTakesTheProgressAway() throws Exception {
        // The access token is expired on the server and the stored refresh token is overwritten,
        // so the upload's renewal attempt fails.
        Steps.signIn("13900000047");
        AppDriver.server().expireAccessTokens();
        SharedPrefHelper.getInstance().setRefreshToken("expired");   // the server refuses a new access token
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The header screen is launched directly with type "wode", the same extra the mine tab
        // sends.
        Activity header = AppDriver.launch(new Intent(AppDriver.app(), com.soltevik.android.my.setting.SettingHeaderActivity.class).putExtra("type", "wode"));
        tap(header, R.id.activity_setting_header_rl_local);   // 相册
        File photo = new File(header.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Three bytes are enough, since this test is about the sign-in failure and not about
            // the picture.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(header).receiveResult(shadowOf(header).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(header).getNextStartedActivityForResult().intent;
        shadowOf(header).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));   // as the crop screen answers
        AppDriver.settle(1000);
        // The expiry toast must show, and the progress dialog must be gone.
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeThePhone() throws Exception {
        Activity settings = settings("13900000033");
        tap(settings, R.id.activity_setting_rl_phonenumber);
        Activity change = AppDriver.next();
        // 13800000001 is the account that LoginTest signs in with, so the server must refuse it as
        // already registered.
        type(change, R.id.activity_setting_change_phone_et_newphone, "13800000001");
        tap(change, R.id.activity_setting_change_phone_getcode);
        AppDriver.settle(800);
        assertEquals("该手机号已经被注册", ShadowToast.getTextOfLatestToast());
        // The second number is unused, so the code request succeeds and the code-entry screen
        // opens. code(...) supplies the SMS code for that number.
        type(change, R.id.activity_setting_change_phone_et_newphone, "13900000034");
        tap(change, R.id.activity_setting_change_phone_getcode);
        AppDriver.settle(800);
        Activity done = AppDriver.next();
        type(done, R.id.activity_change_phone_done_et, code("13900000034"));
        tap(done, R.id.activity_change_phone_done_btn_done);
        AppDriver.settle(800);
        assertEquals("修改手机号码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(done.isFinishing());
    }

    @Test
    public void changeThePasswordAfterAnSmsCheck() throws Exception {
        // A password change goes through an SMS check first. The phone field starts empty, as the
        // toast at the first tap shows.
        Activity settings = settings("13900000037");
        tap(settings, R.id.activity_setting_rl_loginpsw);
        Activity ask = AppDriver.next();
        tap(ask, R.id.activity_get_verify_code_btn_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());   // an empty number asks for one
        type(ask, R.id.activity_get_verify_code_et_phone, "13900000037");
        tap(ask, R.id.activity_get_verify_code_btn_getcode);
        AppDriver.settle(800);
        Activity check = AppDriver.next();
        type(check, R.id.activity_reset_psw_et, code("13900000037"));
        tap(check, R.id.activity_reset_psw_btn_done);
        // The check hands over to the login module's reset screen, passing the phone number and
        // the exact code the server sent as intent extras.
        Activity reset = opened();   // the login module's new-password screen, as after a forgotten password
        assertEquals("13900000037", reset.getIntent().getStringExtra("extra_phone_number"));
        assertEquals(AppDriver.server().store().sentCode("13900000037"), reset.getIntent().getStringExtra("extra_sms_code"));
    }

    @Test
    public void bindingWeChatOrWeiboAsksTheirApps() throws Exception {
        Activity settings = settings("13900000038");
        tap(settings, R.id.activity_setting_rl_weixin);
        // WeChat is not installed under Robolectric, so a toast is all that results.
        assertEquals("当前设备尚未安装微信，请安装后重试", ShadowToast.getTextOfLatestToast());
        tap(settings, R.id.activity_setting_rl_weibo);   // no Weibo app: the SDK signs in on its web page
        assertEquals("com.sina.weibo.sdk.web.WebActivity", shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOut() throws Exception {
        Activity settings = settings("13900000035");
        // The user is confirmed to be signed in first, so the final check shows that signing out
        // changed the state.
        assertTrue(LoginContext.getInstance().isLogin());
        // Confirming is the positive button of the AlertDialog that this tap opens.
        tap(settings, R.id.activity_setting_tv_lo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(500);
        assertFalse(LoginContext.getInstance().isLogin());
    }

    @Test
    public void cancelTheAccount() throws Exception {
        Activity settings = settings("13900000036");
        tap(settings, R.id.activity_setting_rl_cancel_account);
        Activity logout = opened();
        tap(logout, R.id.btn_logout);
        // The dialog's confirm button is tapped only after the countdown has run.
        AppDriver.settle(6500);   // the confirm button counts down five seconds
        // tapDialog works on the latest dialog: it taps the button that ended its countdown, then
        // asks for an SMS code, which is typed into the dialog's field before the final
        // confirmation.
        tapDialog(R.id.btn_count_down);
        tapDialog(R.id.btn_logout_sms_code);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_logout_sms_code)).setText(code("13900000036"));
        tapDialog(R.id.btn_logout);
        AppDriver.settle(1000);
        assertFalse(LoginContext.getInstance().isLogin());
        // The account is gone from the server's store, not only signed out on the device.
        assertNull(AppDriver.server().store().user("13900000036"));
    }
}
