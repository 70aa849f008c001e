/*
 * Drives a live-stream play screen. On creation it starts two IO polling loops, one for new
 * comments every 8 seconds and one for the interactive artwork and viewer count every 15 seconds,
 * then loads the live details once and reports the viewer as joined. All work runs off the main
 * thread, so results reach the UI through LiveData via postValue. Sending a chat message goes
 * through a login check and a client-side cooldown flag. It then either echoes the message locally
 * only or posts it to the server and echoes it on success.
 */
package com.soltevik.android.live.ui.vm

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.live.model.InteratArtworkModel
import com.soltevik.android.core.feature.live.model.LiveMessageModel
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.feature.live.model.LivePostMessageModel
import com.soltevik.android.core.feature.live.model.NewCommentsModel
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.utils.compressQuality
import com.soltevik.android.core.utils.toUnicode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LivePlayViewModel(
    private val liveId: Long,
    private val liveRepository: LiveRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _putMessage = MutableLiveData<Boolean>()
    val putMessage: LiveData<Boolean> get() = _putMessage
    private val _liveDetailData = MutableLiveData<LiveModel>()
    val liveDetailDate: LiveData<LiveModel> get() = _liveDetailData
    private val _liveStatus = MutableLiveData<Int>()
    val liveStatus: LiveData<Int> get() = _liveStatus
    private val _shopPackageEvent = MutableLiveData<Boolean>()
    val shopPackageEvent: LiveData<Boolean> get() = _shopPackageEvent
    private val _share = MutableLiveData<ByteArray>()
    val share: LiveData<ByteArray> get() = _share
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    private val _commitsData = MutableLiveData<NewCommentsModel>()
    val commitData: LiveData<NewCommentsModel> get() = _commitsData
    private val _interatAndViewCount = MutableLiveData<ViewCount>()
    val interatAndViewCount: LiveData<ViewCount> get() = _interatAndViewCount
    private val _updateLocalMessage = MutableLiveData<LiveMessageModel>()
    val updateLocalMessage: LiveData<LiveMessageModel> get() = _updateLocalMessage
    private val _viewCount = MutableLiveData<Int>()
    val viewCount: LiveData<Int> get() = _viewCount

    /**
     * Replaced on every successful detail fetch, including polling calls, and stays null until the
     * first success.
     */
    var liveDetailModel: LiveModel? = null

    private var artworkModel: InteratArtworkModel? = null

    /**
     * Set only by the first-entry detail fetch (ioError false), so later polls never refresh the
     * artwork list that shopPackage checks.
     */
    private var artworkListDataModel: List<ArtworkModel>? = null

    private var onlineCountJob: Job? = null

    private var _noticeJob: Job? = null

    /**
     * Cooldown gate for normal messages only; it is cleared when a normal send starts and set
     * again about six seconds after that send finishes.
     */
    private var enablePutMessage = false

    /**
     * Ensures the enter message is sent after the first successful comment fetch only, not on
     * every poll.
     */
    private var welCome = false

    /**
     * Both values are read once at construction, so a login during the screen's lifetime is not
     * reflected here.
     */
    val isLogin: Boolean = userRepository.isLogged()
    val isVip: Boolean = userRepository.user?.isVip ?: false

    init {
        startRequestLiveData()
        startRequestOnlineCount()
        requestLiveDetail(false)
        updateOnlineCount(liveId, true)
        enablePutMessage = true
    }


    //分享
    fun share(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            _share.postValue(bitmap.compressQuality())
        }
    }

    fun shopPackage() {
        // Posts true when the cached artwork list is null or empty, false when it has items.
        _shopPackageEvent.postValue(artworkListDataModel == null  || artworkListDataModel!!.isEmpty())
    }

    fun updateOnlineCount(liveId: Long, isAdd: Boolean) {
        // Fire-and-forget: the repository result is ignored, so a failed count update is not
        // reported.
        viewModelScope.launch(Dispatchers.IO) { liveRepository.updateOnlineCount(liveId, isAdd) }
    }

    /**
     * 获取直播详情
     * ioError true 轮询 false 首次进入
     */
    fun requestLiveDetail(ioError: Boolean) {
        // Fetch failures are dropped silently; on success the first-entry call publishes the
        // details, while polling calls only feed the status comparison in ioError.
        viewModelScope.launch(Dispatchers.IO) {
            val result = liveRepository.getLiveDetail(liveId)
            if (result is Result.Success) {
                liveDetailModel = result.data
                liveDetailModel?.let { data ->
                    if (!ioError) {
                        _liveDetailData.postValue(data)
                        //设置购物数据
                        artworkListDataModel = data.artworks
                    }
                    ioError(ioError, data)
                }
            }
        }
    }


    /**
     * 轮询比较状态
     *
     */
    private fun ioError(ioError: Boolean, data: LiveModel) {
        // Only polling calls continue. LIVE_END maps to 2 and LIVING to -1; any other status posts
        // nothing.
        if (!ioError) return
        if (data.liveStatus == LiveModel.LIVE_END) {
            _liveStatus.postValue(2)
        } else if (data.liveStatus == LiveModel.LIVING) {
            _liveStatus.postValue(-1)
        }
    }


    fun putLiveMessage(content: String, type: Int = LivePostMessageModel.TYPE_NORMAL) {
        // The second lambda opens the welcome/login screen unless the type is TYPE_ENTER, so the
        // automatic enter message never pushes a login page.
        userRepository.afterLogin({ putMessage(content, type) }) {
            if (type != LivePostMessageModel.TYPE_ENTER) ARouterManager.Login.startWelcome()
        }
    }

    /**
     * type 0 留言 1 进入 2 仅本地展示
     */
    private fun putMessage(content: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Blank content is rejected before the cooldown is checked, so an empty send does not
            // start the cooldown.
            if (content.trim().isEmpty()) {
                _errorMessage.postValue("请输入内容...")
                return@launch
            }
            if (!enablePutMessage && type == LivePostMessageModel.TYPE_NORMAL) {
                _errorMessage.postValue("您的发言过于频繁，请稍后再试")
                return@launch
            }
            // Clearing the flag before the network call rejects a second normal message while the
            // first is still in flight.
            if (type == LivePostMessageModel.TYPE_NORMAL) enablePutMessage = false
            var name: String? = userRepository.user?.nickname
            if (name.isNullOrEmpty()) {
                name =
                    userRepository.user?.phone?.replace(Regex("(\\d{3})(\\d{4})(\\d{4})"), "$1****$3")
            }
            // Reward messages are only echoed locally and never sent, and they skip the cooldown
            // restart.
            if (type == LivePostMessageModel.TYPE_REWARD) {
                _updateLocalMessage.postValue(
                    LiveMessageModel(0L, name ?: "", content, "", false, "", type)
                )
                return@launch
            }
            // The server receives the toUnicode-converted text, while the local echo below keeps
            // the raw content.
            val result = liveRepository.putLiveMessage(
                LivePostMessageModel(
                    liveId = liveId,
                    Content = content.toUnicode(),
                    type = type
                )
            )
            _putMessage.postValue(result is Result.Success)
            if (result is Result.Success) {
                _updateLocalMessage.postValue(
                    LiveMessageModel(0L, name ?: "", content, "", false, "", type)
                )
            } else if (result is Result.Error) {
                _errorMessage.postValue(result.exception.message)
            }
            // The cooldown restarts whether the post succeeded or failed.
            if (type == LivePostMessageModel.TYPE_NORMAL) {
                delayPutMessage()
            }
        }
    }

    private fun delayPutMessage() {
        var timing = 0
        viewModelScope.launch(Dispatchers.IO) {
            // Six one-second delays give roughly a six-second wait before normal messages are
            // allowed again.
            while (timing < 6000) {
                timing += 1000
                delay(1000)
            }
            enablePutMessage = true
        }
    }

    private fun startRequestLiveData() {
        // The try sits inside the loop, so a thrown fetch error is printed and polling continues.
        // On that pass the 8-second delay is skipped.
        _noticeJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                try {
                    getNewCommits()
                    delay(8 * 1000)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    //获取新评论，首次成功时发送进入直播间消息
    private suspend fun getNewCommits() {
        val result = liveRepository.getNewCommits(liveId)
        if (result is Result.Success) {
            _commitsData.postValue(result.data)
            if (!welCome) {
                putLiveMessage("进入直播间", LivePostMessageModel.TYPE_ENTER)
                welCome = !welCome
            }
        }
    }

    //开启轮询直播间人数
    private fun startRequestOnlineCount() {
        onlineCountJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                try {
                    getInteratContentAndViewCount()
                    delay(15 * 1000)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Viewer count is posted on every success. A null artwork posts ViewCount(false, data) each
     * time. A present artwork posts ViewCount(true, data) only when its id or main image differs
     * from the last poll, e.g. same id and image twice in a row posts nothing the second time.
     */
    private suspend fun getInteratContentAndViewCount() {
        val result = liveRepository.getInteratContentAndViewCount(liveId)
        if (result is Result.Success) {
            result.data?.let { data ->
                _viewCount.postValue(data.viewCount)
                val artwork = data.interateContent
                if (artwork == null) {
                    _interatAndViewCount.postValue(ViewCount(false, data))
                } else {
                    val artwork1 = artwork.artworkId
                    if (artwork1 != artworkModel?.artworkId || artwork.mainImage != artworkModel?.mainImage) {
                        _interatAndViewCount.postValue(ViewCount(true, data))
                    }
                }
                // Stores the current artwork even when null, so an artwork that reappears after a
                // null poll counts as changed.
                artworkModel = artwork
            }
        }
    }

    fun cancelOnlineCountJob() {
        // Cancels the whole viewModelScope, stopping both polling loops, any pending send and the
        // cooldown timer, not only onlineCountJob; later launches in this scope are cancelled at
        // once.
        viewModelScope.coroutineContext.cancel()
    }

}
