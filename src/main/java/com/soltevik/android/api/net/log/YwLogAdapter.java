/*
 * Implements YwLog as one shared object whose methods each forward their arguments unchanged to
 * the matching static method of the orhanobut Logger library.
 */
package com.soltevik.android.api.net.log;

import com.orhanobut.logger.Logger;

/**
 *  基于 Logger 的日志输出，单例
 */
public class YwLogAdapter implements YwLog {

    private static YwLogAdapter INSTANCE;

    private YwLogAdapter() {
    }

    /**
     * Creates the instance lazily and checks it again after taking the class lock, so a thread
     * that waited on the lock reuses the instance just made.
     */
    public static YwLogAdapter newInstance() {
        if (INSTANCE == null) {
            synchronized (YwLogAdapter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YwLogAdapter();
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public void d(String message, Object... args) {
        Logger.d(message, args);
    }

    @Override
    public void d(Object... objects) {
        Logger.d(objects);
    }

    @Override
    public void e(String message, Object... args) {
        Logger.e(message, args);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    @Override
    public void json(String json) {
        Logger.json(json);
    }

    @Override
    public void xml(String xml) {
        Logger.xml(xml);
    }
}
