/*
 * Receives player info events and mostly just logs them with their extra value. The only side
 * effect is running the connected lambda supplied by the owner, and that happens only when code
 * 340 arrives.
 */
package com.soltevik.android.live.ui.callback

import android.util.Log
import com.pili.pldroid.player.PLOnInfoListener

/**
 * 七牛云的信息回调
 */
class PlayInfoCallback(private val connected: () -> Unit) : PLOnInfoListener {
    private val TAG: String = "PlayInfoCallback"

    override fun onInfo(what: Int, extra: Int) {
        // Every event is logged here before the switch, so codes with their own case are logged
        // twice and unmatched codes still leave a record.
        Log.i(TAG, "OnInfo, what = $what, extra = $extra")
        when (what) {
            10004 -> Log.i(TAG,
                "video frame rendering, ts = $extra")//视频帧渲染
            10005 -> Log.i(TAG,
                "audio frame rendering, ts = $extra")//音频帧渲染
            10001 -> Log.i(TAG,
                "Rotation changed: $extra")//视频的旋转角度
            // Code 200 only logs; the owner is not notified until 340.
            200 -> {
                Log.i(TAG, "connected..")//成功连接上服务器
            }
            340 -> {
                connected()
            }//在此时通知已连接
            10003 -> Log.i(TAG,
                "Gop Time: $extra")//视频的 GOP 时间，单位为 ms
            802 -> Log.i(TAG,
                "Hardware decoding failure, switching software decoding!")//硬解fallback为软解
            30008 -> Log.i(TAG,
                "State paused")//PLAYER_PAUSED 状态，暂停一个已经在播放的媒体文件资源
            30009 -> Log.i(TAG,
                "State released")//PLAYER_RELEASED 状态，播放器组件已经释放
            8088 -> Log.i(TAG,
                "Loop done")//开启循环播放时，每播完一次会发送此消息
            901 -> Log.i(TAG,
                "Cache done")//缓存完成
        }
    }
}
