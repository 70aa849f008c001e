/*
 * Robolectric tests of PermissionManager.request with the camera and microphone permissions.
 * Already granted, it succeeds without asking; when asked and answered with one denial, it fails.
 * Each test builds a bare FragmentActivity, and the counters record which callback ran and how
 * often.
 */
package com.soltevik.android.core.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** PermissionManager asks Android (through the RxPermissions stand-in) and calls back on its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class PermissionManagerTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private FragmentActivity activity;
    /**
     * Counted by the callbacks in request(); they start at zero in each test because JUnit makes a
     * new instance per test.
     */
    private int successes;
    private int failures;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void request() {
        // Each callback returns null because its type must return a value; the callbacks only
        // count.
        PermissionManager.getInstance().request(activity, PERMISSIONS, () -> { successes++; return null; }, () -> { failures++; return null; });
    }

    @Test
    public void grantedPermissionsSucceedWithoutAsking() {
        Shadows.shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        request();
        assertEquals(1, successes);
        assertEquals(0, failures);
    }

    @Test
    public void asksAndSucceedsOnlyWhenAllAreGranted() {
        request();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        // The answer is delivered to the fragment tagged RxPermissions that the request added, as
        // Android would after its dialog.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        fragment.onRequestPermissionsResult(42, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // One denial is enough: only the failure callback runs.
        assertEquals(0, successes);
        assertEquals(1, failures);
    }
}
