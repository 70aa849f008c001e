/*
 * Keeps the picked range as two tick indexes and draws a bar, its ticks, a line between the pins
 * and the two pins. The bar, line and pins are built in onSizeChanged. Until then mBar is null, so
 * pin placement, drawing and touch do nothing, but the indexes can still be set. During a drag the
 * pin moves freely between its limits, and the indexes are taken from the nearest ticks on each
 * move. Lifting the finger snaps both pins onto their ticks.
 */
package com.soltevik.android.view.materialrangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bar with ticks from android:valueFrom to android:valueTo every android:stepSize and two pins
 * that pick a range of ticks. Pin values are the tick values as whole numbers, except that the
 * last tick reads "max" (an open upper end). The listener hears of every change of the picked
 * ticks, by dragging or by setRangePins*.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private static final int BAR_COLOR = 0xFFDDDDDD;
    private static final int ACTIVE_COLOR = 0xFF333333;

    /**
     * Read once from the attributes. The defaults give 0..100 every 10, which is 11 ticks.
     */
    private final float mTickStart;
    private final float mTickEnd;
    private final float mTickInterval;
    private final float mDensity;
    /**
     * The setters keep 0 <= left <= right <= last tick. The right index starts on the last tick,
     * so the whole range is picked at first.
     */
    private int mLeftIndex;
    private int mRightIndex;
    private Bar mBar;
    private ConnectingLine mConnectingLine;
    private PinView mLeftPin;
    private PinView mRightPin;
    /**
     * The pin following the current gesture, or null between gestures. ACTION_MOVE is ignored
     * while it is null.
     */
    private PinView mDraggedPin;
    private OnRangeBarChangeListener mListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTickStart = floatAttr(context, attrs, android.R.attr.valueFrom, 0);
        mTickEnd = floatAttr(context, attrs, android.R.attr.valueTo, 100);
        mTickInterval = floatAttr(context, attrs, android.R.attr.stepSize, 10);
        mDensity = getResources().getDisplayMetrics().density;
        mRightIndex = getTickCount() - 1;
    }

    private static float floatAttr(Context context, AttributeSet attrs, int attr, float defValue) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        float value = array.getFloat(0, defValue);
        array.recycle();
        return value;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    public int getTickCount() {
        // The int cast drops a partial last step. For example, 0..100 step 10 gives 10 + 1 = 11
        // ticks, but 0..95 step 10 gives (int) 9.5 + 1 = 10 ticks, the last one at 90.
        return (int) ((mTickEnd - mTickStart) / mTickInterval) + 1;
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public String getLeftPinValue() {
        return valueAt(mLeftIndex);
    }

    public String getRightPinValue() {
        return valueAt(mRightIndex);
    }

    private String valueAt(int index) {
        // The last tick reads "max". Any other tick reads start + index * step, truncated to a
        // whole number. For example, index 3 of 0..100 step 10 gives "30", and index 10 gives
        // "max".
        return index == getTickCount() - 1 ? "max" : String.valueOf((long) (mTickStart + index * mTickInterval));
    }

    public void setRangePinsByIndices(int leftIndex, int rightIndex) {
        int last = getTickCount() - 1;
        // Left is clamped into 0..last first, then right into left..last, so a reversed pair such
        // as (7, 3) becomes (7, 7).
        mLeftIndex = Math.max(0, Math.min(leftIndex, last));
        mRightIndex = Math.max(mLeftIndex, Math.min(rightIndex, last));
        placePins();
        // The listener is called even when the indexes did not change.
        notifyChanged();
    }

    public void setRangePinsByValue(float leftValue, float rightValue) {
        // Values map to the nearest tick by rounding: 34 with step 10 from 0 gives index 3. Values
        // out of range are then clamped by setRangePinsByIndices.
        setRangePinsByIndices(Math.round((leftValue - mTickStart) / mTickInterval), Math.round((rightValue - mTickStart) / mTickInterval));
    }

    private void notifyChanged() {
        if (mListener != null) {
            mListener.onRangeChangeListener(this, mLeftIndex, mRightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    private float tickX(int index) {
        // Ticks are spread evenly along the bar. With the bar from 30 to 330 px and 11 ticks,
        // index 4 sits at 30 + 4 * 300 / 10 = 150.
        return mBar.getLeftX() + index * (mBar.getRightX() - mBar.getLeftX()) / (getTickCount() - 1);
    }

    private void placePins() {
        // Before the first size change there are no pins yet. The kept indexes are applied when
        // onSizeChanged builds them.
        if (mBar != null) {
            mLeftPin.setX(tickX(mLeftIndex));
            mRightPin.setX(tickX(mRightIndex));
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is whatever the parent offers. The height is 48dp unless the height spec
        // demands otherwise.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (48 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = 10 * mDensity;
        float y = h / 2f;
        // The bar is inset by one and a half pin radii on each side, so pins on the end ticks are
        // drawn wholly inside the view.
        float margin = radius * 1.5f;
        mBar = new Bar(getContext(), margin, y, w - 2 * margin, getTickCount(), 2 * mDensity, BAR_COLOR,
                2 * mDensity, BAR_COLOR, ACTIVE_COLOR, 12 * mDensity, 0);
        mConnectingLine = new ConnectingLine(getContext(), y, 3 * mDensity, ACTIVE_COLOR);
        mLeftPin = new PinView(y, radius, ACTIVE_COLOR);
        mRightPin = new PinView(y, radius, ACTIVE_COLOR);
        // The geometry is rebuilt on every size change, so the pins must be moved onto the ticks
        // of the new bar.
        placePins();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBar == null) return;
        mBar.draw(canvas);
        mBar.drawTicks(canvas);
        mConnectingLine.draw(canvas, mLeftPin, mRightPin);
        mLeftPin.draw(canvas);
        mRightPin.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mBar == null) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer pin follows the finger; when both sit on one tick, the one that can
                // move towards it.
                float toLeft = Math.abs(x - mLeftPin.getX());
                float toRight = Math.abs(x - mRightPin.getX());
                mDraggedPin = toLeft < toRight || (toLeft == toRight && x < mLeftPin.getX()) ? mLeftPin : mRightPin;
                // Stops parent views from intercepting the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDraggedPin == null) return false;
                // The left pin may move from the bar start to the right pin, and the right pin
                // from the left pin to the bar end, so the pins cannot pass each other.
                float min = mDraggedPin == mLeftPin ? mBar.getLeftX() : mLeftPin.getX();
                float max = mDraggedPin == mLeftPin ? mRightPin.getX() : mBar.getRightX();
                mDraggedPin.setX(Math.max(min, Math.min(x, max)));
                int leftIndex = mBar.getNearestTickIndex(mLeftPin);
                int rightIndex = mBar.getNearestTickIndex(mRightPin);
                // Only a change of either index calls the listener, so movement that stays nearest
                // the same ticks reports nothing.
                if (leftIndex != mLeftIndex || rightIndex != mRightIndex) {
                    mLeftIndex = leftIndex;
                    mRightIndex = rightIndex;
                    notifyChanged();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggedPin = null;
                // Moves both pins from where the finger left them onto their ticks.
                placePins();
                return true;
        }
        return false;
    }
}
