/*
 * Names the activity lifecycle stages, listed in the order they occur.
 */
package com.soltevik.android.libs.rx;

public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTORY
}
