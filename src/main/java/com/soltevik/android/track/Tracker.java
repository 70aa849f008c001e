/*
 * Declares the analytics calls: an init hook, paired page start and end notifications keyed by
 * page ID, and three onEvent overloads that add an amount and then a string map.
 */
package com.soltevik.android.track;

import android.content.Context;

import java.util.Map;

/**
 * 统计接口
 */
public interface Tracker {
    public void init(Context context);

    public void onPageStart(Context context, String pageId);

    public void onPageEnd(Context context, String pageId);

    public void onEvent(Context context, String eventId, String eventLabel);

    public void onEvent(Context context, String eventId, String eventLabel, int amount);

    public void onEvent(Context context, String eventId, String eventLabel, int amount, Map<String, String> map);
}
