/*
 * Draws a horizontal range-bar track with evenly spaced circular ticks and centred labels, and
 * snaps a pin's x position to the nearest tick. The constructor and setTickCount both derive
 * mTickDistance from the span and the segment count, and every other method reads that shared
 * spacing. A pin's position is turned into a tick index, and the index times mTickDistance gives
 * the coordinate that tick sits at.
 */
package com.soltevik.android.view.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Bar {
    private static final String TAG = Bar.class.getSimpleName();
    private float mY;
    private float mLeftX;
    private float mRightX;
    private int mNumSegments;
    private float mTickDistance;
    private float mTickHeight;
    private float mTextMarginTop;
    private Paint mBarPaint;
    private Paint mTextPaint;
    private Paint mTickPaint;

    public Bar(Context context, float left, float y, float length, int numSegments, float tickHeight, int tickColour, float barWeight, int barColour, int textColour, float textSize, float textMarginTop) {
        mLeftX = left;
        mRightX = left + length;
        mY = y;
        // The count passed in is stored minus one, so mNumSegments is the number of gaps between
        // ticks: 5 ticks give 4 gaps.
        mNumSegments = numSegments - 1;
        // With length 100 and 5 ticks the spacing is 100 / 4 = 25 px, so the ticks sit at left +
        // 0, 25, 50, 75 and 100.
        mTickDistance = length / mNumSegments;
        mTickHeight = tickHeight;
        mTextMarginTop = textMarginTop;

        mBarPaint = new Paint();
        mBarPaint.setColor(barColour);
        mBarPaint.setStrokeWidth(barWeight);
        mBarPaint.setAntiAlias(true);

        mTickPaint = new Paint();
        mTickPaint.setColor(tickColour);
        mTickPaint.setStrokeWidth(barWeight);
        mTickPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(textColour);
        mTextPaint.setTextSize(textSize);
    }
    /** Draws the bar. */
    public void draw(Canvas canvas){
        canvas.drawLine(
                mLeftX, mY,
                mRightX, mY,
                mBarPaint);
    }
    /** Draws a tick label centred on x; the end value is shown as "max" when max is non-zero. */
    public void drawText(Canvas canvas, String text, float x, int max, float endValue){
        // The label is replaced only when max is non-zero and the text equals the integer part of
        // endValue: with endValue 100.7 the text "100" becomes "max".
        if (max != 0 && text.equals(String.valueOf((int)endValue))){
            text = "max";
        }
        float textLength = mTextPaint.measureText(text);
        // FontMetrics ascent is negative, so adding half of it moves the baseline up by half the
        // ascent from mY + mTextMarginTop.
        float offset = mTextPaint.getFontMetrics().ascent;
        canvas.drawText(
                text,
                x - (textLength / 2),
                mY + mTextMarginTop + (offset / 2),
                mTextPaint);
    }

    public float getLeftX() {
        return mLeftX;
    }

    public float getRightX() {
        return mRightX;
    }

    public float getNearestTickCoordinate(PinView pinView){
        int nearestTickIndex = getNearestTickIndex(pinView);
        return mLeftX + nearestTickIndex * mTickDistance;
    }

    public int getNearestTickIndex(PinView pinView){
        float x = pinView.getX() - mLeftX;
        // Adding half a spacing before the integer division rounds to the nearest tick. With
        // spacing 25, a pin 40 px from the left gives (40 + 12.5) / 25 = 2.1, so index 2 and
        // coordinate 50. At 37 px it gives 1.98, so index 1.
        int nearestTickIndex = (int) ((x + (mTickDistance / 2f)) / mTickDistance);
        return nearestTickIndex;
    }

    public void setTickCount(int tickCount) {
        // The tick count is read the same way as in the constructor, and the spacing is recomputed
        // from the stored left and right edges.
        mNumSegments = tickCount - 1;
        mTickDistance = (mRightX - mLeftX) / mNumSegments;
    }

    public void drawTicks(Canvas canvas){
        // Only the first mNumSegments ticks come from the multiplied spacing. The final tick is
        // drawn at mRightX itself, so it lands on the bar's end rather than on a summed float
        // position.
        for (int i=0; i < mNumSegments ; i++) {
            canvas.drawCircle(
                    (i * mTickDistance) + mLeftX,
                    mY,
                    mTickHeight,
                    mTickPaint);
        }
        canvas.drawCircle(
                mRightX,
                mY,
                mTickHeight,
                mTickPaint);
    }
}
