/*
 * Shows a camera preview under a viewfinder overlay and scans each preview frame with ZXing until
 * one decodes. It then hands the text to WebViewJump.getCode and finishes. The camera opens only
 * when both the surface exists and the permission is granted, whichever comes last: surfaceCreated
 * covers a permission already granted, and onRequestPermissionsResult covers a surface that was
 * ready first. The camera is released when the surface or the activity is destroyed.
 */
package com.soltevik.android.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.soltevik.android.util.WebViewJump;
import com.soltevik.android.zxing.view.ViewfinderView;

/**
 * 扫一扫：reads a QR code with the camera, then asks the server which screen its link stands for
 * and opens it.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 1;

    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Set on the first decoded frame, so any later frame that still arrives is ignored.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView);
        root.addView(new ViewfinderView(this));
        setContentView(root);
        surfaceView.getHolder().addCallback(this);
        // Without the permission the camera stays closed until the result callback opens it or
        // leaves the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as from an interrupted request, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If the surface is not ready yet, surfaceCreated opens the camera later.
            if (surfaceView.getHolder().getSurface().isValid()) {
                openCamera(surfaceView.getHolder());
            }
        } else {
            Toast.makeText(this, "没有相机权限，无法扫码", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Prevents opening twice when both surfaceCreated and the permission result reach this
        // point.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Turns the preview a quarter turn for portrait display. The frames passed to
            // onPreviewFrame are not rotated by this.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The frame callback is detached, then the preview stopped and the camera released.
            // Setting camera to null lets openCamera open it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Each preview frame is read until one holds a code.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (done) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is scanned, with no crop to the viewfinder and no mirroring (the last
        // argument is false).
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            done = true;
            // done is set before the hand-off, so frames that arrive meanwhile return at once.
            WebViewJump.getCode(this, result.getText());
            finish();
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            // Resets the reader after every attempt, decoded or not, so nothing from one frame
            // carries into the next.
            reader.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the camera if the surface callback has not already done so.
        closeCamera();
        super.onDestroy();
    }
}
