package com.soltevik.android;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start command (README): starts the API stand-in, creates the manifest's Application, launches the
 * launcher activity and follows the screens that the app opens, printing each one's texts and writing a PNG of
 * each under target/tour. A first start answers the privacy dialog and swipes through the guide as a person would;
 * a second start follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {
    private int shot;

    @Test
    public void tour() throws Exception {
        System.out.println("API stand-in: " + AppDriver.startServer());
        for (int start = 1; start <= 2; start++) {
            System.out.println("== start " + start);
            Activity activity = AppDriver.launchLauncher();
            for (int step = 0; activity != null && step < 6; step++) {
                AppDriver.settle(1500);
                show(activity.getClass().getName(), activity.getWindow().getDecorView());
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    show(activity.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
                    View agree = dialog.findViewById(R.id.btn_agree);
                    if (agree != null) {
                        System.out.println("   (tapping " + ((android.widget.TextView) agree).getText() + ")");
                        AppDriver.tappable(agree).performClick();
                    }
                }
                View guide = activity.findViewById(R.id.vp_guide);
                if (guide != null) {
                    System.out.println("   (swiping through the guide)");
                    AppDriver.swipeThrough((ViewPager) guide);
                }
                AppDriver.settle(3500);
                activity = AppDriver.next();
            }
        }
    }

    private void show(String name, View view) throws Exception {
        File png = new File("target/tour/" + (++shot) + "-" + name.replaceAll("[^A-Za-z0-9.]", "_") + ".png");
        AppDriver.png(view, png);
        System.out.println("-- " + name + "  [" + png + "]");
        for (String text : AppDriver.texts(view)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
