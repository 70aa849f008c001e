/*
 * Wraps the three View.MeasureSpec mode constants in an enum. getMode extracts the mode bits from
 * a packed measure spec and searches the values linearly for a match.
 */
package com.soltevik.android.view.materialrangebar;

import android.view.View;

public enum MeasureSpecMode {
    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(int modeValue) {
        mModeValue = modeValue;
    }

    public int getModeValue() {
        return mModeValue;
    }

    public static MeasureSpecMode getMode(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        MeasureSpecMode[] measureSpecModeValues = MeasureSpecMode.values();
        for (MeasureSpecMode measureSpecMode : measureSpecModeValues) {
            if (measureSpecMode.getModeValue() == mode)
                return measureSpecMode;
        }
        // Reached only when the extracted mode equals none of the three constants.
        return null;
    }
}
