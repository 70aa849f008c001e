// Stands in for Qiniu's player SDK (com.pili.pldroid.player.IMediaController): a playback control view that
// a video view hands itself to.
package com.pili.pldroid.player;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public interface IMediaController {
    void setMediaPlayer(PLVideoTextureView player);
}
