/*
 * Helper that throws an IllegalArgumentException carrying the given message each time it is
 * called.
 */
package com.soltevik.android.okhttp.utils;

public class Exceptions
{
    public static void illegalArgument(String msg)
    {
        throw new IllegalArgumentException(msg);
    }
}
