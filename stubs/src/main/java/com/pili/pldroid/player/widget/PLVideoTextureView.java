// Stands in for Qiniu's player SDK (com.pili.pldroid.player.widget.PLVideoTextureView). The live/replay host is
// not part of this build: the view keeps the player's state and calls its listeners, but plays no video.
// Opening a path reports error -2 (open failed) once the player is asked to play.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoTextureView extends FrameLayout {
    public static final int ERROR_CODE_OPEN_FAILED = -2;
    public static final int INFO_STATE_PAUSED = 30008;
    public static final int INFO_STATE_RELEASED = 30009;

    private String videoPath;
    private boolean wantsToPlay;
    private boolean failed;
    private int aspectRatio;
    /**
     * The options and aspect ratio are only kept and change nothing in this stub, whereas the real
     * view applies them to its decoder and to its scaling.
     */
    private AVOptions options = new AVOptions();
    private PLOnErrorListener errorListener;
    private PLOnInfoListener infoListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setMediaController(IMediaController controller) {
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setVideoPath(String path) {
        videoPath = path;
        failed = false;
        if (wantsToPlay) {
            open();
        }
    }

    public void start() {
        wantsToPlay = true;
        if (videoPath != null && !failed) {
            open();
        }
    }

    public void pause() {
        if (wantsToPlay && !failed && videoPath != null) {
            info(INFO_STATE_PAUSED, 0);
        }
        wantsToPlay = false;
    }

    public void stopPlayback() {
        wantsToPlay = false;
        videoPath = null;
        info(INFO_STATE_RELEASED, 0);
    }

    /** Never true: no stream is ever played here. */
    public boolean isPlaying() {
        return false;
    }

    private void open() {
        failed = true;
        post(() -> {
            if (errorListener != null) {
                errorListener.onError(ERROR_CODE_OPEN_FAILED);
            }
        });
    }

    private void info(int what, int extra) {
        if (infoListener != null) {
            infoListener.onInfo(what, extra);
        }
    }
}
