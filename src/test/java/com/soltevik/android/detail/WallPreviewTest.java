/*
 * Tests "see it on my wall" starting from artwork 1. A camera intent is started, the test writes
 * the photo a camera app would write, and then it delivers RESULT_OK and checks the compose
 * screen. A second artwork is added through the picker's result, and a new user's empty wish list
 * empties the picker grid. Robolectric does not launch started activities, so each one is taken
 * from a shadow and launched through AppDriver, and results go back through receiveResult.
 */
package com.soltevik.android.detail;

import static com.soltevik.android.detail.DetailSteps.openArtwork;
import static com.soltevik.android.detail.DetailSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.wall.newwall.NewComposeActivity;
import com.soltevik.android.wall.newwall.NewMoreArtworkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** "See it on my wall": a photo of the wall with the artwork, and a second artwork placed beside it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the photo goes through the real picture decoder
public class WallPreviewTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void photographTheWallAndPlaceASecondArtwork() throws Exception {
        Activity page = openArtwork(1);
        // Both permissions are granted before the tap, so the page starts the camera at once.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page, R.id.activity_detail_rl_thirdpic);
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The page made its target file in its external pictures folder before starting the
        // camera, so photos[0] is that file; an empty folder would throw here.
        File[] photos = page.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        try (FileOutputStream out = new FileOutputStream(photos[0])) {   // what the camera app writes
            // A blank 400x300 bitmap, compressed to JPEG at quality 90, gives the decoder a real
            // picture.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null, so the page has to find the photo through its own file.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        Activity wall = AppDriver.launch(shadowOf(page).getNextStartedActivity());
        assertTrue(String.valueOf(wall), wall instanceof NewComposeActivity);
        AppDriver.settle(1500);
        // The compose screen shows artwork 1's title and the decoded photo.
        assertEquals("山间晨雾", ((TextView) wall.findViewById(R.id.wall_header_tv_title)).getText().toString());
        assertNotNull("the photo, decoded", ((ImageView) wall.findViewById(R.id.activity_compose_iv_img)).getDrawable());

        tap(wall, R.id.activity_compose_more_rl);
        Intent more = shadowOf(wall).getNextStartedActivityForResult().intent;
        Activity picker = AppDriver.launch(more);
        assertTrue(String.valueOf(picker), picker instanceof NewMoreArtworkActivity);
        AppDriver.settle(1500);
        RecyclerView grid = layout(picker.findViewById(R.id.activity_new_compose_grid_recycler));
        // The tag icon of row 1 marks that artwork as chosen, and closing returns the choice as
        // the picker's result.
        grid.getChildAt(1).findViewById(R.id.activity_choose_galaray_iv_tag).performClick();
        tap(picker, R.id.activity_new_compose_close);
        // The picker's result code and intent are handed to the wall as the answer to the more
        // request, after which its list holds the two artworks.
        shadowOf(wall).receiveResult(more, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.settle(1500);
        assertEquals(2, ((RecyclerView) wall.findViewById(R.id.activity_compose_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyWishListEmptiesThePickersGrid() throws Exception {
        AppDriver.signIn("13900000386");   // a new user: nothing liked yet
        Activity page = openArtwork(1);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page, R.id.activity_detail_rl_thirdpic);
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        File[] photos = page.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        try (FileOutputStream out = new FileOutputStream(photos[0])) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        Activity wall = AppDriver.launch(shadowOf(page).getNextStartedActivity());
        AppDriver.settle(1500);
        tap(wall, R.id.activity_compose_more_rl);
        Activity picker = AppDriver.launch(shadowOf(wall).getNextStartedActivityForResult().intent);
        AppDriver.settle(1500);
        RecyclerView grid = picker.findViewById(R.id.activity_new_compose_grid_recycler);
        // The grid is non-empty here, so the 0 at the end shows the switch cleared the earlier
        // items.
        assertTrue("original art listed first", grid.getAdapter().getItemCount() > 0);

        // Opens the source chooser and picks the wish list; the label changes, and with nothing
        // liked, the adapter empties and the empty view shows.
        tap(picker, R.id.activity_new_compose_tv_choose_show);
        tap(picker, R.id.activity_new_compose_close_and_choose_ll_collect);
        AppDriver.settle(1500);
        assertEquals("心愿单", ((TextView) picker.findViewById(R.id.activity_new_compose_tv_choose_show)).getText().toString());
        assertEquals("the wish list is empty", 0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.activity_empty_view).getVisibility());
    }

    private static RecyclerView layout(View list) {
        // Fixed size, so the grid's rows are created before getChildAt(1).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (RecyclerView) list;
    }
}
