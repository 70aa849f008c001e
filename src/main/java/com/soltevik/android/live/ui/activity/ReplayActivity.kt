/*
 * Plays back a recorded live for the id passed in the launch intent, showing the anchor's avatar,
 * name and room number beside the video. onCreate keeps the screen on, inflates the layout,
 * injects the view model with that id, configures the player, and then observes replayData. Each
 * emission sets the video path and fills in the anchor views. Playback is stopped in onDestroy
 * before the base teardown runs.
 */
package com.soltevik.android.live.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.pili.pldroid.player.AVOptions
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseUIActivity
import com.soltevik.android.live.R
import com.soltevik.android.live.dagger.replay.inject
import com.soltevik.android.live.ui.vm.ReplayViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_replay.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class ReplayActivity : BaseUIActivity() {

    companion object {
        /**
         * Navigation goes through ARouterManager; this class reads the id back from the liveid
         * extra.
         */
        fun startActivity(liveId:Long) {
            ARouterManager.Live.startLiveReplay(liveId)
        }
    }

    private val _liveId: Long by lazy {
        // Falls back to 0 when the extra is absent, and that 0 is then what the view model is
        // injected with.
        intent.getLongExtra("liveid", 0)
    }

    /**
     * Applied to the player before any video path is set; the timeout here is 10 * 1000 = 10000.
     */
    private val _avOptions: AVOptions by lazy {
        AVOptions().apply {
            setInteger("timeout", 10 * 1000)
            setInteger("mediacodec", 2)
            setInteger("live-streaming", 0)
            setInteger("log-level", 1)
            setInteger("video-data-callback", 1)
            setInteger("audio-data-callback", 1)
            setInteger("start-position", 0)
        }
    }

    @Inject
    lateinit var viewModel: ReplayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_replay)
        // Must precede the observer below, which uses the lateinit viewModel; the id is passed in
        // so the view model is built for this live.
        inject(_liveId, this)
        replay_video.setDisplayAspectRatio(2)
        replay_video.setAVOptions(_avOptions)
        replay_video.setMediaController(media_controller)
        // Each emission sets the player's path to the new playbackUrl and refreshes all three
        // anchor views.
        viewModel.replayData.observe(this, Observer {
            replay_video.setVideoPath(it.playbackUrl)
            GlideHelpper.diaplayCircle(
                this,
                ConstantUrl.cdn("https://cdn.example${it.headImage}"),
                iv_replay_anchor_avatar
            )
            tv_replay_anchor_name.text = it.anchorName
            tv_replay_room_number.text = it.roomNumber
        })
        btn_replay_close.onClick { finish() }
    }

    override fun onDestroy() {
        replay_video.stopPlayback()
        super.onDestroy()
    }
}
