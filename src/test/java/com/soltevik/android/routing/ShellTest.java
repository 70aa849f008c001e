/*
 * Tests the shell around the main screen: the in-app update, the privacy dialog's link and the
 * splash ad. Before each test the server starts, the stored privacy consent is removed and the
 * active network reports internet access. After each test the server's release is set back to
 * version 1. The update test follows one path: the dialog starts DownloadService, the service
 * starts the installer intent, and the downloaded file is opened and read. The splash ad test
 * first agrees to the privacy dialog, which the launcher shows until it has been agreed.
 */
package com.soltevik.android.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.core.data.prefs.PreferenceUtil;
import com.soltevik.android.core.download.DownloadService;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.ui.activity.WebView2Activity;
import com.soltevik.android.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipInputStream;

/** The app update from the main screen's dialog, and the splash screen's ad. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * The APK MIME type, used both for the installer's filter and for the expected install intent.
     */
    private static final String APK = "application/vnd.android.package-archive";

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
        PreferenceUtil.Companion.remove("agree_privacy");   // a fresh install (the preference file outlives a test)
        ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's ConnectivityManager needs a capabilities object with INTERNET set on the
        // active network before the app sees itself as online.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);   // the splash waits for its ad only when online
    }

    @After
    public void noNewerVersion() {
        // Sets the server's newest release back to version 1, so a later test's main screen is not
        // offered an update.
        AppDriver.server().releaseVersion(1, "1.0.0", "首个版本");
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        // Version number 2, with a name and one Content line, which the update dialog must show.
        AppDriver.server().releaseVersion(2, "1.1.0", "藏品可按题材筛选");
        // Storage permissions are granted beforehand, so the update goes ahead without a
        // permission request.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's package manager knows no installer; registering an activity with a VIEW
        // filter for the APK type gives the install intent somewhere to resolve.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter installs = new IntentFilter(Intent.ACTION_VIEW, APK);
        shadowOf(AppDriver.app().getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(AppDriver.app().getPackageManager()).addIntentFilterForActivity(installer, installs);

        AppDriver.launch(new Intent(AppDriver.app(), MainActivity.class));
        // Polls in 100 ms steps, up to 5 seconds, for the update dialog to appear.
        for (int waited = 0; ShadowDialog.getLatestDialog() == null && waited < 5000; waited += 100) {
            AppDriver.settle(100);   // the version check is one of the main screen's first requests
        }
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(update.getWindow().getDecorView()).containsAll(List.of("版本: 1.1.0", "藏品可按题材筛选")));
        AppDriver.tappable(update.findViewById(R.id.btn_update_version_now)).performClick();
        AppDriver.settle(500);

        // The tap only records a service start, so the test runs DownloadService itself with that
        // intent.
        Intent download = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // create and then handleIntent run the IntentService's work on the test thread.
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        AppDriver.settle(1500);
        // After the download, the service starts a VIEW intent of the APK type for the saved file.
        Intent install = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(APK, install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("/Download/soltevik.apk"));
        File apk = new File(AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "soltevik.apk");
        try (InputStream in = new FileInputStream(apk)) {
            // version.txt is the entry that AppApi.sendRelease writes, so the saved file holds the
            // bytes from the server's release endpoint.
            assertEquals("version.txt", new ZipInputStream(in).getNextEntry().getName());   // the release the stand-in serves
        }
    }

    @Test
    public void theLinkInThePrivacyDialogOpensThePrivacyPage() throws Exception {
        // With consent removed, the launcher shows the privacy dialog.
        AppDriver.launchLauncher();
        AppDriver.settle(500);
        // The first ClickableSpan in the dialog text is its link, and it is invoked directly,
        // without a touch on the text.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_content);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Activity privacy = AppDriver.next();
        assertEquals(WebView2Activity.class, privacy.getClass());
        String page = shadowOf((WebView) privacy.findViewById(R.id.web_view2)).getLastLoadedUrl();
        // The privacy page opens in WebView2Activity's web view.
        assertTrue(page, page.contains("/privacy2020"));
    }

    @Test
    public void theSplashShowsTheAdWithACountdownAndATapOpensItsPage() throws Exception {
        AppDriver.launchLauncher();
        AppDriver.settle(500);
        // Agreeing is stored, so the second launch below shows no dialog.
        AppDriver.tappable(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree)).performClick();   // the privacy dialog, once
        // Takes the screen started after agreeing off the queue, so the ad's start is the next one
        // read.
        AppDriver.next();

        Activity splash = AppDriver.launchLauncher();
        // 1300 ms in, the countdown label shows 1 or 2 seconds left; the pattern accepts either to
        // allow for timing.
        AppDriver.settle(1300);
        String shown = String.join("|", AppDriver.texts(splash.getWindow().getDecorView()));
        assertTrue(shown, shown.matches(".*[12]s跳过.*"));
        AppDriver.tappable(splash.findViewById(R.id.iv_splash_ad_img)).performClick();
        AppDriver.settle(400);
        Intent artwork = shadowOf(AppDriver.app()).getNextStartedActivity();   // it covers the splash, whose countdown then waits
        assertEquals(DetailActivity.class.getName(), artwork.getComponent().getClassName());
        // The ad's page is the artwork with id 1.
        assertEquals(1, artwork.getIntExtra("id", 0));
    }
}
