// Stands in for Qiniu's live push SDK (com.qiniu.pili.droid.streaming.AudioSourceCallback).
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer buffer, int size, long timestampNs, boolean endOfStream);
}
