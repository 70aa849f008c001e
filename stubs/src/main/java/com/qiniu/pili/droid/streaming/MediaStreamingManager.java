// Stands in for Qiniu's live push SDK (com.qiniu.pili.droid.streaming.MediaStreamingManager). The live host
// is not part of this build: the manager keeps its state and tells its listeners, but captures and sends no
// audio or video. A start without a publish URL is refused; a start with one connects to nothing and reports DISCONNECTED.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class MediaStreamingManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraStreamingSetting cameraSetting;
    private StreamingProfile profile;
    private StreamingState state;
    private boolean resumed;
    private boolean previewMirror;
    private boolean encodingMirror;
    private boolean autoRefreshOverlay;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private StreamStatusCallback statusCallback;
    private AudioSourceCallback audioCallback;

    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
    }

    public synchronized boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        cameraSetting = setting;
        this.profile = profile;
        setState(StreamingState.PREPARING, null);
        return true;
    }

    public synchronized boolean resume() {
        if (profile == null) {
            return false;
        }
        resumed = true;
        setState(StreamingState.READY, null);
        return true;
    }

    public synchronized void pause() {
        resumed = false;
        if (state != null && state != StreamingState.PREPARING) {
            setState(StreamingState.SHUTDOWN, null);
        }
    }

    public synchronized void destroy() {
        resumed = false;
        stateListener = null;
        sessionListener = null;
        statusCallback = null;
        audioCallback = null;
    }

    public synchronized void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    /** @return false: without a publish URL nothing starts, and with one no host is there to take the push */
    public synchronized boolean startStreaming() {
        if (!resumed || profile == null || profile.publishUrl == null) {
            return false;
        }
        setState(StreamingState.CONNECTING, null);
        setState(StreamingState.DISCONNECTED, "no live host for " + profile.publishUrl);
        return false;
    }

    public synchronized boolean stopStreaming() {
        return false;
    }

    public synchronized boolean switchCamera() {
        if (cameraSetting == null) {
            return false;
        }
        cameraSetting.setCameraId(cameraSetting.cameraId == 0 ? 1 : 0);
        return true;
    }

    public synchronized boolean setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
        return true;
    }

    public synchronized boolean setEncodingMirror(boolean mirror) {
        encodingMirror = mirror;
        return true;
    }

    public void setAutoRefreshOverlay(boolean refresh) {
        autoRefreshOverlay = refresh;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        statusCallback = callback;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        audioCallback = callback;
    }

    /** Listeners hear of each change on the main thread, in order. */
    private void setState(final StreamingState newState, final Object extra) {
        state = newState;
        main.post(() -> {
            StreamingStateChangedListener l = stateListener;
            if (l != null) {
                l.onStateChanged(newState, extra);
            }
        });
    }
}
