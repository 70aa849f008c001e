/*
 * Contract for a touch gesture detector: consumes MotionEvents, reports scaling, accepts a
 * listener.
 */
package com.soltevik.android.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}
