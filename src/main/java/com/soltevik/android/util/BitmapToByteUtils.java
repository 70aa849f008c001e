package com.soltevik.android.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapToByteUtils {

    /**
     * JPEG bytes of the bitmap, small enough for a share thumbnail.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
