/*
 * Forwards messages to android.util.Log at the given priority and passes the throwable when there
 * is one. The shorter overloads pass a null throwable, and the one-argument form also uses the
 * "callback" tag at INFO level.
 */
package com.soltevik.android.util;

import android.util.Log;

public class LogUtil {
    private static final String DEFAULT_TAG = "callback";
    /**
     * This is a compile-time constant; while it is true, the early return in log never runs.
     */
    private static final boolean isLog = true;

    /**
     * @param tag    Log的tag
     * @param level  Log等级
     * @param msg    log输出
     * @param tr     异常
     */
    public static void log(String tag, int level, String msg, Throwable tr) {
        if (!isLog) {
            return;
        }
        // Levels outside VERBOSE to ERROR, such as Log.ASSERT, match no case and log nothing.
        switch (level) {
            case android.util.Log.VERBOSE:
                if (tr == null) {
                    Log.v(tag, msg);
                } else {
                    Log.v(tag, msg, tr);
                }
                break;
            case android.util.Log.DEBUG:
                if (tr == null) {
                    Log.d(tag, msg);
                } else {
                    Log.d(tag, msg, tr);
                }
                break;
            case android.util.Log.INFO:
                if (tr == null) {
                    Log.i(tag, msg);
                } else {
                    Log.i(tag, msg, tr);
                }
                break;
            case android.util.Log.WARN:
                if (tr == null) {
                    Log.w(tag, msg);
                } else {
                    Log.w(tag, msg, tr);
                }
                break;
            case android.util.Log.ERROR:
                if (tr == null) {
                    Log.e(tag, msg, tr);
                } else {
                    Log.e(tag, msg, tr);
                }
                break;

            default:
                break;
        }

    }

    public static void log(String tag, int level, String msg) {
        //通过重载实现其他接口
        log(tag, level, msg, null);
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, android.util.Log.INFO, msg, null);
    }
}
