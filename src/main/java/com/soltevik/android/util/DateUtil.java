package com.soltevik.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：the server sends times as ISO 8601 text; screens show them in several formats.
 */
public class DateUtil {

    private static final String[] ISO_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Milliseconds of an ISO 8601 time such as "2020-05-01T12:30:45.1234567+08:00"; without a zone
     * the phone's zone applies. Empty or unreadable text gives 0.
     */
    public static long getTimeFromISO8601TimeType(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        // Exactly three fraction digits, so ".1234567" is read as 123 ms and ".5" as 500 ms.
        String text = time.trim().replaceFirst("\\.(\\d{1,3})\\d*", ".$1").replaceFirst("Z$", "+00:00")
                .replaceFirst("(?<=\\.\\d)(?!\\d)", "00").replaceFirst("(?<=\\.\\d\\d)(?!\\d)", "0");
        for (String pattern : ISO_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }

    /**
     * ISO 8601 with the phone's zone, e.g. "2020-05-01T12:30:45.000+08:00".
     */
    public static String getISO8601Timestamp(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA).format(date);
    }

    public static String formatDate(String pattern, long milliseconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * Milliseconds of a time written in the given pattern; unreadable text gives 0.
     */
    public static long getMilliseconds(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getYYMMDDhhmmssFromMilliseconds(long milliseconds) {
        return formatDate("yyyy-MM-dd HH:mm:ss", milliseconds);
    }

    public static String getYYMMDDFromMilliseconds(long milliseconds) {
        return formatDate("yyyy-MM-dd", milliseconds);
    }

    public static String getStringDateFromMilliseconds(long milliseconds) {
        return formatDate("yyyy-MM-dd", milliseconds);
    }

    public static String getyyyyNmmYddRFromMilliseconds(long milliseconds) {
        return formatDate("yyyy年MM月dd日", milliseconds);
    }

    public static String yyyyDotmmDotddDotFromMilliseconds(long milliseconds) {
        return formatDate("yyyy.MM.dd", milliseconds);
    }

    /**
     * A span of milliseconds in days.
     */
    public static float getTimeFromLong(long milliseconds) {
        return milliseconds / (24f * 60 * 60 * 1000);
    }

    /**
     * How long ago an ISO 8601 time was: 刚刚, N分钟前, N小时前, N天前 up to 30 days, then the
     * date.
     */
    public static String getStandardDate(String time) {
        long millis = getTimeFromISO8601TimeType(time);
        long minutes = (System.currentTimeMillis() - millis) / (60 * 1000);
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return getYYMMDDFromMilliseconds(millis);
    }

    public static String getStandardDateByString(String time) {
        return getStandardDate(time);
    }
}
