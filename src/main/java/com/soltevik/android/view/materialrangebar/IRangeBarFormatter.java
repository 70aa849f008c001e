package com.soltevik.android.view.materialrangebar;

/**
 * Turns a tick's value, already a string, into the label text.
 */
public interface IRangeBarFormatter {
    /**
     * @param value The current value of that tick.
     *
     * @return The formatted value.
     */
    String format(String value);
}
