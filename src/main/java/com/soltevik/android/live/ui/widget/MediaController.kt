/*
 * A button that switches a PLVideoTextureView between start and pause and swaps its own icon to
 * match.
 */
package com.soltevik.android.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import com.pili.pldroid.player.IMediaController
import com.pili.pldroid.player.widget.PLVideoTextureView

/**
 * Play/pause control of the replay player.
 */
class MediaController(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs), IMediaController {

    private var player: PLVideoTextureView? = null
    /**
     * Tracks taps only; it starts false, which matches the play icon set in init.
     */
    private var playing = false

    init {
        setImageResource(android.R.drawable.ic_media_play)
        setOnClickListener {
            playing = !playing
            // The player is null until setMediaPlayer is called, so an early tap flips the flag
            // and icon without touching playback.
            if (playing) player?.start() else player?.pause()
            setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        }
    }

    override fun setMediaPlayer(player: PLVideoTextureView) {
        this.player = player
    }
}
