package com.soltevik.android.api.net.log;

/**
 * Logging contract for the network layer. The message is a format string filled from args.
 */
public interface YwLog {
    /**
     * Log debug value
     *
     * @param message debug value
     */
    void d(String message, Object... args);

    /**
     * Log error value
     *
     * @param message error value
     */
    void e(String message, Object... args);

    /**
     * Log error value
     *
     * @param throwable throwable message
     * @param message error value
     */
    void e(Throwable throwable, String message, Object... args);

    /**
     * Log json raw string
     *
     * @param json json value
     */
    void json(String json);

    /**
     * Logs xml raw string
     *
     * @param xml xml value
     */
    void xml(String xml);

    /**
     * Overload that takes plain values with no format string.
     */
    void d(Object... objects);
}
