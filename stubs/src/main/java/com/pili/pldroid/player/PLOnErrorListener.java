// Stands in for Qiniu's player SDK (com.pili.pldroid.player.PLOnErrorListener).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    /** Code -2: the player could not open the media. @return whether the error was handled */
    boolean onError(int errorCode);
}
