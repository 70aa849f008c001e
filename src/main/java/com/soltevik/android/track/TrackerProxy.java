/*
 * Forwards every Tracker call to the TrackerImp created in the proxy's constructor, so callers
 * reach analytics through getInstance without naming the implementation. The proxy itself is built
 * lazily on first request.
 */
package com.soltevik.android.track;

import android.content.Context;

import java.util.Map;

/**
 * 统计实例代理类
 */
public class TrackerProxy implements Tracker {
    private Tracker mTracker;
    private static TrackerProxy sTrackerProxy;

    /**
     * The null check is repeated inside the lock, so a thread that waited while another created
     * the proxy reuses it instead of building a second one.
     */
    public static TrackerProxy getInstance() {
        if (sTrackerProxy == null) {
            synchronized (TrackerProxy.class) {
                if (sTrackerProxy == null) {
                    sTrackerProxy = new TrackerProxy();
                }
            }
        }
        return sTrackerProxy;
    }

    private TrackerProxy() {
        mTracker = new TrackerImp();
    }

    @Override
    public void init(Context context) {
        // init hands on the application context rather than the caller's, so the delegate is not
        // given an Activity it could outlive.
        mTracker.init(context.getApplicationContext());
    }

    @Override
    public void onPageStart(Context context, String pageId) {
        mTracker.onPageStart(context, pageId);
    }

    @Override
    public void onPageEnd(Context context, String pageId) {
        mTracker.onPageEnd(context, pageId);
    }

    @Override
    public void onEvent(Context context, String eventId, String eventLabel) {
        mTracker.onEvent(context, eventId, eventLabel);
    }

    @Override
    public void onEvent(Context context, String eventId, String eventLabel, int amount) {
        mTracker.onEvent(context, eventId, eventLabel, amount);
    }

    @Override
    public void onEvent(Context context, String eventId, String eventLabel, int amount, Map<String, String> map) {
        mTracker.onEvent(context, eventId, eventLabel, amount, map);
    }
}
