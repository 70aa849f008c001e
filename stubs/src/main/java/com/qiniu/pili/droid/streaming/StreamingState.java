// Stands in for Qiniu's live push SDK (com.qiniu.pili.droid.streaming.StreamingState): the pusher's states.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING, READY, CONNECTING, DISCONNECTED, IOERROR, SHUTDOWN
}
