// Stands in for xUtils 2's com.lidroid.xutils.BitmapUtils: loads an image URL into an ImageView and clears the
// image caches. Loading and caching are done by Glide, which the app already uses.
package com.lidroid.xutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class BitmapUtils {
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public void display(ImageView container, String uri) {
        display(container, uri, null);
    }

    public void display(ImageView container, String uri, BitmapDisplayConfig config) {
        RequestBuilder<?> request = Glide.with(container).load(uri);
        if (config != null && config.isShowOriginal()) {
            request = request.override(Target.SIZE_ORIGINAL);
        }
        request.into(container);
    }

    public void clearCache() {
        clearMemoryCache();
        clearDiskCache();
    }

    /** Glide clears its memory cache only on the main thread. */
    public void clearMemoryCache() {
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(context).clearMemory());
    }

    /** Glide clears its disk cache only off the main thread. */
    public void clearDiskCache() {
        new Thread(() -> Glide.get(context).clearDiskCache(), "clear-image-cache").start();
    }
}
