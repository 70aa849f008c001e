/*
 * Implements each Tracker callback by writing one line through LogUtil.log; nothing is sent
 * anywhere. All event overloads funnel into the five-argument form.
 */
package com.soltevik.android.track;

import android.content.Context;

import com.soltevik.android.util.LogUtil;

import java.util.Map;

/**
 * 统计实现：no analytics service is connected, so page views and events go to the log.
 */
public class TrackerImp implements Tracker {

    @Override
    public void init(Context context) {
        LogUtil.log("tracker init");
    }

    @Override
    public void onPageStart(Context context, String pageId) {
        LogUtil.log("tracker page start " + pageId);
    }

    @Override
    public void onPageEnd(Context context, String pageId) {
        LogUtil.log("tracker page end " + pageId);
    }

    /**
     * Defaults amount to 1 and the map to null, so onEvent(context, "share", "btn") logs "tracker
     * event share btn x1".
     */
    @Override
    public void onEvent(Context context, String eventId, String eventLabel) {
        onEvent(context, eventId, eventLabel, 1, null);
    }

    @Override
    public void onEvent(Context context, String eventId, String eventLabel, int amount) {
        onEvent(context, eventId, eventLabel, amount, null);
    }

    @Override
    public void onEvent(Context context, String eventId, String eventLabel, int amount, Map<String, String> map) {
        // A null map adds nothing; otherwise the map's toString is appended after a space.
        LogUtil.log("tracker event " + eventId + " " + eventLabel + " x" + amount + (map == null ? "" : " " + map));
    }
}
