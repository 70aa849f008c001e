package com.soltevik.android.view.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Line at a fixed y between two x positions, with rounded ends.
 */
public class ConnectingLine {
    private final Paint mPaint;
    private final float mY;
    public ConnectingLine(Context context, float y, float lineWeight, int color) {
        context.getResources();
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(lineWeight);
        // Round caps extend the line by half its stroke width past each end.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mY = y;

    }

    /**
     * Draws the connecting line between the left and right pin. This should only be called if there is both a left and right
     * pin.
     * @param canvas the {@link Canvas} object on which the line will be drawn.
     * @param leftPinView the left pin
     * @param rightPinView the right pin
     */
    public void draw(Canvas canvas, PinView leftPinView, PinView rightPinView) {

        canvas.drawLine(
                leftPinView.getX(),
                mY,
                rightPinView.getX(),
                mY,
                mPaint);
    }
    /**
     * Variant whose left end is a given x rather than a pin.
     */
    public void draw(Canvas canvas, float leftX, PinView rightPinView){
        canvas.drawLine(
                leftX,
                mY,
                rightPinView.getX(),
                mY,
                mPaint);
    }
}
