/*
 * Reacts to player errors by logging each one. Only the IO error code also asks the view model to
 * request the live details again and returns false. Every other code is only logged and reported
 * as handled by returning true.
 */
package com.soltevik.android.live.ui.callback

import android.util.Log
import com.pili.pldroid.player.PLOnErrorListener
import com.soltevik.android.live.ui.vm.LivePlayViewModel

/**
 * 七牛云的播放错误监听
 */
class PlayErrorCallback(private val viewModel: LivePlayViewModel) : PLOnErrorListener {
    val TAG: String = "PlayErrorCallback"

    override fun onError(errorCode: Int): Boolean {
        when (errorCode) {
            -2 -> Log.e(TAG, "failed to open player !")//播放器打开失败
            -4 -> Log.e(TAG, "failed to seek !")//seek操作失败
            -5 -> Log.e(TAG, "failed to cache url !")
            -3 -> {
                Log.e(TAG, "IO Error!")
                viewModel.requestLiveDetail(true)//io错误,重新请求直播详情
                return false
            }// 网络异常
            else -> {
                Log.e(TAG, "unknown error !")
            }
        }
        return true//错误已处理
    }
}
