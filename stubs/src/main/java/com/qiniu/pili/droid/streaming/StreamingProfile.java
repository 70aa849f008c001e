// Stands in for Qiniu's live push SDK (com.qiniu.pili.droid.streaming.StreamingProfile): encoding settings and
// the publish URL.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    /**
     * Each enum here holds one value, whereas the real SDK also has values such as
     * BITRATE_PRIORITY, PORT and Manual; StreamStatus has no fields here, unlike the real one with
     * its frame rates and bitrates.
     */
    public enum EncoderRCModes { QUALITY_PRIORITY }

    public enum ENCODING_ORIENTATION { LAND }

    public enum BitrateAdjustMode { Auto }

    public enum YuvFilterMode { Box }

    /** How often (seconds) the stream status is reported. */
    public static class StreamStatusConfig {
        final int intervalSeconds;

        public StreamStatusConfig(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }

    /** A status report of a running push. */
    public static class StreamStatus {
    }

    int videoQuality;
    int audioQuality;
    int encodingSizeLevel;
    EncoderRCModes rcMode;
    ENCODING_ORIENTATION orientation;
    BitrateAdjustMode bitrateAdjustMode;
    YuvFilterMode yuvFilterMode;
    StreamStatusConfig statusConfig;
    boolean quicEnabled;
    URI publishUrl;

    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        rcMode = mode;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION o) {
        orientation = o;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) {
        yuvFilterMode = mode;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        statusConfig = config;
        return this;
    }

    public StreamingProfile setQuicEnable(boolean enabled) {
        quicEnabled = enabled;
        return this;
    }

    /** @throws URISyntaxException when the url is malformed */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        publishUrl = new URI(url);
        return this;
    }
}
