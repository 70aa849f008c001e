package com.soltevik.android.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Darkens the camera picture around the square in the middle where a code is read, and outlines
 * that square.
 */
public final class ViewfinderView extends View {

    private final Paint mask = new Paint();
    private final Paint frame = new Paint();

    public ViewfinderView(Context context) {
        super(context);
        mask.setColor(0x60000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
    }

    /**
     * The square, two thirds of the narrower side, in the middle of the view.
     */
    public Rect getFramingRect() {
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect framingRect = getFramingRect();
        canvas.drawRect(0, 0, getWidth(), framingRect.top, mask);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom, mask);
        canvas.drawRect(framingRect.right, framingRect.top, getWidth(), framingRect.bottom, mask);
        canvas.drawRect(0, framingRect.bottom, getWidth(), getHeight(), mask);
        canvas.drawRect(framingRect, frame);
    }
}
