// Stands in for xUtils 2's com.lidroid.xutils.bitmap.BitmapDisplayConfig: how BitmapUtils shows an image.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
    private boolean showOriginal;

    /** True shows the image at its own size instead of scaling it down to the view. */
    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    public boolean isShowOriginal() {
        return showOriginal;
    }
}
