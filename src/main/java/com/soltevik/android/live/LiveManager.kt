/*
 * Sets up Qiniu live streaming through a single shared instance that getInstance creates lazily.
 * initLive sets up the streaming environment with a Context. startPublish builds a landscape,
 * quality-priority StreamingProfile with automatic bitrate adjustment, QUIC enabled and the given
 * publish URL.
 */
package com.soltevik.android.live

import android.content.Context
import com.qiniu.pili.droid.streaming.StreamingEnv
import com.qiniu.pili.droid.streaming.StreamingProfile
import java.net.URISyntaxException

class LiveManager private constructor() {
    fun initLive(context: Context) {
        StreamingEnv.init(context)
    }

    /**
     * setPublishUrl can throw URISyntaxException on a bad url. The annotation makes Java callers
     * handle it.
     */
    @Throws(URISyntaxException::class)
    fun startPublish(url: String) {
        val videoQuality = 10
        val streamStatusConfig = StreamingProfile.StreamStatusConfig(3)
        val videoEncodingSize = 4
         StreamingProfile().apply {
             setVideoQuality( videoQuality)
             setEncodingSizeLevel(videoEncodingSize)
             setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND)
             setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
             setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
             setYuvFilterMode(StreamingProfile.YuvFilterMode.Box)
             setAudioQuality(21)
             setStreamStatusConfig(streamStatusConfig)
             setQuicEnable(true)
             setPublishUrl(url)
         }

    }

    companion object {

        /**
         * Java sees the getter under the name instance() rather than getInstance().
         */
        @get:JvmName("instance")
        private var instance: LiveManager? = null
            get() {
                // The outer check skips the lock once the instance exists. The inner check keeps
                // two threads from each creating one.
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = LiveManager()
                        }
                    }
                }
                return field
            }

        fun getInstance(): LiveManager {
            // The getter creates the instance when it is null, so the non-null assertion always
            // holds.
            return instance!!
        }
    }
}
