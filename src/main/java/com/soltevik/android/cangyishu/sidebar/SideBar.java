/*
 * Draws a column of 27 labels, "#" then A to Z, each in an equal slice of the view's height, with
 * the selected label in a different colour. A touch or slide maps the finger's y position to a
 * slice and reports that label to the callback once each time the slice changes; lifting or
 * cancelling the touch clears the highlight.
 */
package com.soltevik.android.cangyishu.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of letters ("#" and A to Z) beside an artist list; touching or sliding over it reports
 * the letter under the finger, so the list can jump to the first artist with that letter.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack mCallBack;
    /**
     * Minus one means no label is highlighted.
     */
    private int mSelected = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 11 scaled pixels, so it follows the user's font size setting.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets height divided by 27: a height of 540 gives slices of 20, and the
        // baseline at 0.8 of a slice puts "A", index 1, at y 36.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mSelected ? Color.parseColor("#3c948b") : Color.parseColor("#3d4453"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a slice: y 270 in a height of 540 gives 13.5, cast to 13, which is "M". The
        // cast truncates toward zero, so a y just above the top still maps to 0; values at or past
        // the bottom give 27 or more and are dropped below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mSelected = -1;
        } else if (index >= 0 && index < LETTERS.length && index != mSelected) {
            mSelected = index;
            if (mCallBack != null) {
                mCallBack.onSelectStr(index, LETTERS[index]);
            }
        }
        invalidate();
        // Returning true claims the gesture, which keeps move and up events coming to this view.
        return true;
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
