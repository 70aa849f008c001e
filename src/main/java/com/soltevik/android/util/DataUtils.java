/*
 * Parses a "yyyy-MM-dd" day and counts how many whole days it lies before today's midnight; the
 * two public checks compare that count to 0 or 1.
 */
package com.soltevik.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Tells whether a "yyyy-MM-dd" date is today or yesterday.
 */
public class DataUtils {

    public static boolean IsToday(String day) throws ParseException {
        return daysBeforeToday(day) == 0;
    }

    public static boolean IsYesterday(String day) throws ParseException {
        return daysBeforeToday(day) == 1;
    }

    private static long daysBeforeToday(String day) throws ParseException {
        Calendar date = Calendar.getInstance();
        // Text that does not parse throws ParseException to the caller; the parsed date is
        // midnight of that day in the phone's zone.
        date.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day));
        Calendar today = Calendar.getInstance();
        // Resets the clock to today's midnight so that both calendars are compared at 00:00.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long diff = today.getTimeInMillis() - date.getTimeInMillis();
        // Dates in the future give -1, so they count as neither today nor yesterday. Rounding
        // absorbs 23- or 25-hour days: a 23h gap gives 0.958, which rounds to 1.
        return diff < 0 ? -1 : Math.round(diff / (24 * 60 * 60 * 1000.0));
    }
}
