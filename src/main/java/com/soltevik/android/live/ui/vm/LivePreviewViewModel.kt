/*
 * Drives a host's live preview screen and reports every outcome to the UI through LiveData posted
 * from IO coroutines in viewModelScope. startLive loads the live detail and blocks starts more
 * than 30 minutes before the scheduled time unless forced. It then requests the stream, counts
 * down five seconds, exposes the push URL and starts a timer loop. That loop publishes the elapsed
 * duration while polling comments and view counts. closeLive ends the broadcast, fetches end
 * statistics and requests a replay, and destroy cancels the whole scope.
 */
package com.soltevik.android.live.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.live.model.ArtworkAndViewCountModel
import com.soltevik.android.core.feature.live.model.LiveEndModel
import com.soltevik.android.core.feature.live.model.LiveMessageModel
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.feature.live.model.NewCommentsModel
import com.soltevik.android.core.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 直播预览ViewModel
 */
class LivePreviewViewModel(private val liveId: Long,private val liveRepository: LiveRepository) : ViewModel() {

    private var _liveTimeJob : Job? = null

    /**
     * Receives the push URL, or null when the start response carries no data.
     */
    private var _startLive = MutableLiveData<String?>()
    private val _liveDuration = MutableLiveData<String>()
    private val _notice = MutableLiveData<String>()
    private val _anchorInfo = MutableLiveData<LiveModel>()
    private val _liveEffectData = MutableLiveData<LiveEndModel>()
    private val _messageList = MutableLiveData<List<LiveMessageModel?>>()
    private val _countDown = MutableLiveData<Int>()
    private val _earlyStart = MutableLiveData<Boolean>()
    private val _interatAndViewCount = MutableLiveData<ArtworkAndViewCountModel>()
    private val _commitsData = MutableLiveData<NewCommentsModel>()

    val startLive : LiveData<String?>
        get() = _startLive
    val liveDuration : LiveData<String>
        get() = _liveDuration
    val notice : LiveData<String>
        get() = _notice
    val anchorInfo : LiveData<LiveModel>
        get() = _anchorInfo
    val liveEffectData : LiveData<LiveEndModel>
        get() = _liveEffectData
    val message : LiveData<List<LiveMessageModel?>>
        get() = _messageList
    val countDown : LiveData<Int>
        get() = _countDown
    val earlyStart : LiveData<Boolean>
        get() = _earlyStart
    val interatAndViewCount : LiveData<ArtworkAndViewCountModel>
        get() = _interatAndViewCount
    val commitData : LiveData<NewCommentsModel>
        get() = _commitsData

    // Ticks the live duration every second, polling comments every 8 s and view counts every 15 s
    private fun startTiming(){
        // liveTime starts at 0, so both polls run on the first pass. Comments are fetched at 0,
        // 8000, 16000 ms and so on, counts at 0, 15000, 30000 ms, and both coincide at 120000 ms.
        // The polls run inline, so a slow request stretches the one-second tick.
        _liveTimeJob = viewModelScope.launch(Dispatchers.IO) {
            var liveTime = 0L
            while (isActive){
                if (liveTime % 8000 == 0L){
                    getNewCommits()
                }
                if (liveTime % 15000 == 0L){
                    getInteratContentAndViewCount()
                }
                liveTime += 1000
                // The value is posted after the increment, so the first duration shown is
                // timing(1000).
                _liveDuration.postValue(DateUtils.timing(liveTime))
                delay(1000)
            }
        }
    }

    private suspend fun getNewCommits(){
        val commitData = liveRepository.getNewCommits(liveId)
        // A failed fetch posts nothing, and observers keep the previous comments.
        if (commitData is Result.Success){
            _commitsData.postValue(commitData.data)
        }
    }

    fun closeLive(){
        viewModelScope.launch(Dispatchers.IO) {
            val closeData = liveRepository.closeLive(liveId)
            // The replay is only requested when both the close call and the end-data fetch
            // succeed.
            if (closeData is Result.Success){
                val effect = liveRepository.liveEndData(liveId)
                if (effect is Result.Success){
                    _liveEffectData.postValue(effect.data)
                    createReplay()
                }
            }
        }
    }

    private fun createReplay(){
        // Launched on its own and its result is discarded, so nothing reports whether the replay
        // was created.
        viewModelScope.launch(Dispatchers.IO) {
            liveRepository.createReplayUrl(liveId)
        }
    }

    fun startLive(focusStart:Boolean = false){
        viewModelScope.launch(Dispatchers.IO) {
            getAnchorInfo(focusStart)
        }
    }

    private suspend fun getAnchorInfo(focusStart:Boolean){
        val anchorInfoData = liveRepository.getLiveDetail(liveId)
        if (anchorInfoData is Result.Success){
            // Unless forced, a live that has not started yet cannot begin more than 30 minutes early
            if (!focusStart){
                // For example, a live scheduled 40 minutes ahead gives a difference of about
                // 2,400,000 ms. That exceeds 1,800,000, so with status NOT_LIVE it posts
                // earlyStart and returns without sending a start request.
                if (DateUtils.getMilli(anchorInfoData.data?.liveTime ?: "") - System.currentTimeMillis() > 30 * 60 * 1000 && anchorInfoData.data?.liveStatus == LiveModel.NOT_LIVE){
                    _earlyStart.postValue(true)
                    return
                }
            }
            _anchorInfo.postValue(anchorInfoData.data)
            // The start request is sent before the countdown, so the countdown runs whatever its
            // outcome.
            val startLiveData = liveRepository.startLive(liveId)
            var timeOut = 5
            // Posts 5, 4, 3, 2, 1 and then 0, six values over about five seconds, breaking right
            // after 0.
            while (true){
                _countDown.postValue(timeOut)
                if (timeOut <= 0)break
                timeOut --
                delay(1000)
            }
            if (startLiveData is Result.Success){
                _startLive.postValue(startLiveData.data?.pushUrl)
                startTiming()
            } else {
                _notice.postValue("开播失败，请稍后再试")
            }
        }
    }

    private suspend fun getInteratContentAndViewCount(){
        val dataResult = liveRepository.getInteratContentAndViewCount(liveId)
        if (dataResult is Result.Success){
            _interatAndViewCount.postValue(dataResult.data)
        }
    }

    fun destroy(){
        // Cancels the scope's job, which stops the timer loop and pending requests; coroutines
        // launched on this scope afterwards are cancelled at once.
        viewModelScope.coroutineContext.cancel()
    }
}
