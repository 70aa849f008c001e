package com.soltevik.android.view.banner_indicator;

/**
 * Horizontal pixel bounds of one indicator line (index: the page it stands for).
 */
public class Line {

    private final float startX;
    private final float stopX;

    public Line(float startX, float stopX, int index) {
        this.startX = startX;
        this.stopX = stopX;
    }

    public float getStartX() {
        return startX;
    }

    public float getStopX() {
        return stopX;
    }
}
