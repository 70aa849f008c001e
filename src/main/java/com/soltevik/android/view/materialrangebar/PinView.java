/*
 * Holds one thumb of the range bar. Its y, radius and colour are fixed when it is built, while the
 * owner moves its x and reads it back to pick the pin and to draw it.
 */
package com.soltevik.android.view.materialrangebar;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One thumb of the RangeBar: a filled circle at (x, y).
 */
public class PinView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mY;
    private float mX;

    public PinView(float y, float radius, int color) {
        mY = y;
        mRadius = radius;
        mPaint.setColor(color);
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(mX, mY, mRadius, mPaint);
    }
}
