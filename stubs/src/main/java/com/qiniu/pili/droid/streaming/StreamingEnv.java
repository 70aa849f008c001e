// Stands in for Qiniu's live push SDK (com.qiniu.pili.droid.streaming.StreamingEnv): one-time set-up.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public final class StreamingEnv {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
