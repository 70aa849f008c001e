/*
 * Provides the broadcaster preview view model along with the streaming objects: a media streaming
 * manager bound to the activity's GL surface, an encoding profile and a camera setting. None of
 * these providers carries a scope annotation, so each injection point receives a new instance,
 * including a new MediaStreamingManager.
 */
package com.soltevik.android.live.dagger.preview

import android.opengl.GLSurfaceView
import androidx.lifecycle.ViewModelProviders
import com.qiniu.pili.droid.streaming.AVCodecType
import com.qiniu.pili.droid.streaming.CameraStreamingSetting
import com.qiniu.pili.droid.streaming.MediaStreamingManager
import com.qiniu.pili.droid.streaming.StreamingProfile
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.live.R
import com.soltevik.android.live.ui.activity.LivePreviewActivity
import com.soltevik.android.live.ui.vm.LivePreviewViewModel
import com.soltevik.android.live.ui.vm.factory.LivePreviewViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class LivePreviewModule(private val liveId: Long, private val activity: LivePreviewActivity) {

    @Provides
    fun provideViewModel(factory: LivePreviewViewModelFactory): LivePreviewViewModel {
        // The activity's view model store returns any existing instance, so a later liveId would
        // not replace it.
        return ViewModelProviders.of(activity, factory).get(LivePreviewViewModel::class.java)
    }

    @Provides
    fun provideFactory(liveRepository: LiveRepository): LivePreviewViewModelFactory {
        return LivePreviewViewModelFactory(liveId, liveRepository)
    }

    @Provides
    fun provideMediaStreamingManager(): MediaStreamingManager {
        // The surface is looked up with findViewById at provision time. Injection must therefore
        // come after the layout containing surface_view_live_preview is set, or no view is found.
        return MediaStreamingManager(
            activity,
            activity.findViewById<GLSurfaceView>(R.id.surface_view_live_preview),
            AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC
        )
    }

    @Provides
    fun provideProfile(): StreamingProfile {
        // The numeric levels are passed straight to the streaming library without any checks here.
        return StreamingProfile().apply {
            setVideoQuality(20)
            setAudioQuality(11)
            setEncodingSizeLevel(1)
            // Rate control favours picture quality over a steady bitrate.
            setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
            setStreamStatusConfig(StreamingProfile.StreamStatusConfig(3))
        }
    }

    @Provides
    fun provideCameraStreamingSetting(): CameraStreamingSetting {
        // Applies continuous focus, a medium preview size and a 16:9 preview ratio to the camera
        // chosen by id.
        return CameraStreamingSetting().apply {
            setCameraId(0)
            setContinuousFocusModeEnabled(true)
            setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
            setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
        }
    }

}
