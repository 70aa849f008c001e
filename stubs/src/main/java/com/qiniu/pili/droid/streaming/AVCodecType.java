// Stands in for Qiniu's live push SDK (com.qiniu.pili.droid.streaming.AVCodecType): the encoder choice.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    HW_VIDEO_WITH_HW_AUDIO_CODEC
}
