/*
 * Draws a horizontal scale of MAX_POS + 1 evenly spaced ticks between 20dp side paddings, with "近"
 * and "远" at the ends and a red marker on the picked tick mPos. Touch down, move and up each map x
 * to the nearest tick. Only a change redraws and calls the listener, so repeated events on one
 * tick report once. The position starts at 0 and only touch changes it.
 */
package com.soltevik.android.wall.newwall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Distance ruler of the wall preview: ticks from near (0) to far (MAX_POS). Tapping or dragging
 * picks the nearest tick and reports it to the OnScaleListener when it changes.
 */
public class RulerView extends View {
    private static final int MAX_POS = 10;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mPos = 0;
    private OnScaleListener mListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnScaleListener {
        void onScaleChanged(int scalePos);
    }

    public void setOnScaleListener(OnScaleListener l) {
        mListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (48 * mDensity), heightMeasureSpec));
    }

    private float padding() {
        return 20 * mDensity;
    }

    private float step() {
        // The width of one step. A 360 px view at density 2 has padding 40, so a step is (360 -
        // 80) / 10 = 28 px.
        return (getWidth() - 2 * padding()) / MAX_POS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float base = getHeight() - 8 * mDensity;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(padding(), base, getWidth() - padding(), base, mPaint);
        for (int i = 0; i <= MAX_POS; i++) {
            float x = padding() + i * step();
            // Every fifth tick (0, 5 and 10) is drawn twice as long.
            float length = (i % 5 == 0 ? 16 : 8) * mDensity;
            canvas.drawLine(x, base, x, base - length, mPaint);
        }
        // The labels sit over the end ticks and are centred by the CENTER text alignment set in
        // the constructor.
        canvas.drawText("近", padding(), 14 * mDensity, mPaint);
        canvas.drawText("远", getWidth() - padding(), 14 * mDensity, mPaint);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(3 * mDensity);
        float x = padding() + mPos * step();
        canvas.drawLine(x, base, x, base - 24 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Rounds to the nearest tick, then clamps to 0..MAX_POS. x 100 with padding 40 and
                // step 28 gives round(2.14) = 2, and a touch left of the padding gives 0.
                int pos = Math.round((event.getX() - padding()) / step());
                pos = Math.max(0, Math.min(MAX_POS, pos));
                if (pos != mPos) {
                    mPos = pos;
                    invalidate();
                    if (mListener != null) {
                        mListener.onScaleChanged(pos);
                    }
                }
                return true;
        }
        // Other actions, such as ACTION_CANCEL, get the default handling.
        return super.onTouchEvent(event);
    }
}
