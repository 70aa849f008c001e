// Stands in for Google Analytics' com.google.android.gms.analytics.Tracker. The analytics host is not part of
// this build: hits are written to the debug log and sent nowhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        if (Log.isLoggable("Analytics", Log.DEBUG)) {
            Log.d("Analytics", "screen=" + screenName + " " + hit);
        }
    }
}
