/*
 * Runs the anchor's live-broadcast screen: it shows the camera preview, starts streaming once the
 * view model says the live has begun, and shows comments, the notice, the viewer count and the
 * featured artwork from view model updates. onCreate injects the streaming manager, settings,
 * profile and view model for the live id, prepares the manager, and registers this activity as its
 * state, session, status and audio callback. The view model's startLive update carries the publish
 * URL into living(), which starts streaming on a worker thread. Streaming restarts when the
 * manager reports READY, after an IO error, or on a restart request. A keep-alive service runs
 * between onStop and the next onResume.
 */
package com.soltevik.android.live.ui.activity

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qiniu.pili.droid.streaming.AudioSourceCallback
import com.qiniu.pili.droid.streaming.CameraStreamingSetting
import com.qiniu.pili.droid.streaming.MediaStreamingManager
import com.qiniu.pili.droid.streaming.StreamStatusCallback
import com.qiniu.pili.droid.streaming.StreamingProfile
import com.qiniu.pili.droid.streaming.StreamingSessionListener
import com.qiniu.pili.droid.streaming.StreamingState
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.live.model.InteratArtworkModel
import com.soltevik.android.core.feature.live.model.LiveMessageModel
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.permission.PermissionManager
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseUIActivity
import com.soltevik.android.core.ui.dialog.BaseAlertDialogFragment
import com.soltevik.android.core.utils.unicodeToString
import com.soltevik.android.live.R
import com.soltevik.android.live.dagger.preview.inject
import com.soltevik.android.live.service.KeepLiveService
import com.soltevik.android.live.ui.adapter.LiveCommentAdapter
import com.soltevik.android.live.ui.callback.LiveMessageCallback
import com.soltevik.android.live.ui.dialog.LiveCloseDialog
import com.soltevik.android.live.ui.dialog.LiveDataDialog
import com.soltevik.android.live.ui.vm.LivePreviewViewModel
import com.soltevik.android.live.ui.widget.RoundBackgroundSpan

import java.nio.ByteBuffer

import javax.inject.Inject

import kotlin.concurrent.thread

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * @Description: 直播预览
 */
class LivePreviewActivity : BaseUIActivity(), StreamingStateChangedListener, StreamingSessionListener, StreamStatusCallback, AudioSourceCallback {
    companion object {
        fun startActivity(liveId: Long) {
            ARouterManager.Live.startLivePreview(liveId)
        }
    }

    //直播id
    private val _liveId: Long by lazy {
        // Falls back to 0L when the launching intent carries no "liveid" extra.
        intent.getLongExtra("liveid", 0L)
    }

    @Inject
    lateinit var cameraStreamingSetting: CameraStreamingSetting

    @Inject
    lateinit var mediaStreamingManager: MediaStreamingManager

    private var serviceIntent: Intent? = null

    //直播配置
    @Inject
    lateinit var streamingProfile: StreamingProfile

    @Inject
    lateinit var viewModel: LivePreviewViewModel

    private var _isPreviewMirror: Boolean = false
    private var _isLiving: Boolean = false

    /**
     * Bound to the main looper so that delayed retries run on the UI thread; onDestroy clears its
     * queue so no retry fires after teardown.
     */
    private val _retryHandler = Handler(Looper.getMainLooper())

    /**
     * Confirming calls viewModel.closeLive(); the result arrives through liveEffectData, which
     * dismisses this dialog and shows the data dialog.
     */
    private val _closeDialog: LiveCloseDialog by lazy {
        LiveCloseDialog(this) {
            viewModel.closeLive()
        }
    }

    /**
     * The data dialog's callback finishes the activity, so it is the last step of closing a live.
     */
    private val _liveDataDialog: LiveDataDialog by lazy {
        LiveDataDialog(this) {
            finish()
        }
    }

    //用户消息适配器
    private val _messageAdapter by lazy {
        LiveCommentAdapter().apply {
            setDiffCallback(LiveMessageCallback())
        }
    }

    private val _messageLayoutManager = LinearLayoutManager(this)

    /**
     * Shown when earlyStart emits true; confirming asks the view model to start anyway by passing
     * true.
     */
    private val _earlyDialog by lazy {
        BaseAlertDialogFragment.newInstance("", "尚未到达直播时间，确认开始直播吗？", "开始").apply {
            this.clickListener = object : BaseAlertDialogFragment.ClickListener {
                override fun done() {
                    viewModel.startLive(true)
                    dismiss()
                }

                override fun cancel() {
                    dismiss()
                }
            }
        }
    }

    //消息滑动监听
    private val _messageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Hides the new-message hint once scrolling settles with the last item fully visible,
            // e.g. 10 items with index 9 completely shown.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (_messageLayoutManager.findLastCompletelyVisibleItemPosition() == _messageAdapter.itemCount - 1) {
                    findViewById<TextView>(R.id.tv_live_new_message_hint).visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_live_preview)

        //权限请求
        PermissionManager.getInstance().request(this,
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), {}, {})

        // Injection has to come first, because every @Inject field used below is set by this call.
        inject(_liveId, this)

        // The manager is prepared with the injected setting and profile before any listener is set
        // or any preview call is made.
        mediaStreamingManager.prepare(cameraStreamingSetting, streamingProfile)
        mediaStreamingManager.setAudioSourceCallback(this)
        mediaStreamingManager.setStreamingStateListener(this)
        mediaStreamingManager.setStreamingSessionListener(this)
        mediaStreamingManager.setStreamStatusCallback(this)
        mediaStreamingManager.setAutoRefreshOverlay(true)

        findViewById<RecyclerView>(R.id.rv_live_message).layoutManager = _messageLayoutManager
        findViewById<RecyclerView>(R.id.rv_live_message).adapter = _messageAdapter
        findViewById<RecyclerView>(R.id.rv_live_message).addOnScrollListener(_messageScrollListener)

        findViewById<Button>(R.id.btn_live_preview_start).onClick {
            PermissionManager.getInstance().request(this@LivePreviewActivity,
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), {
                    viewModel.startLive()
                }, {})
        }

        findViewById<ImageButton>(R.id.btn_live_preview_mirror).onClick {
            // Only the preview is mirrored here; living() copies the same flag to the encoder when
            // streaming starts.
            _isPreviewMirror = !_isPreviewMirror
            mediaStreamingManager.setPreviewMirror(_isPreviewMirror)
        }

        findViewById<ImageButton>(R.id.btn_live_preview_switch_camera).onClick {
            mediaStreamingManager.switchCamera()
        }

        findViewById<ImageButton>(R.id.btn_live_preview_close).onClick {
            // While living, closing needs confirmation through the close dialog; before that, the
            // screen simply finishes.
            if (_isLiving) {
                _closeDialog.show()
            } else {
                finish()
            }
        }

        viewModel.earlyStart.observe(this) {
            if (it) {
                //显示尚未到达直播时间
                _earlyDialog.showDialog(supportFragmentManager)
            }
        }

        viewModel.countDown.observe(this) {
            findViewById<Button>(R.id.btn_live_preview_start).text = getString(R.string.text_live_start_count_down, it)
        }

        viewModel.startLive.observe(this) {
            //显示摄像头页面，隐藏开始按钮, 展示直播状态及人数, 展示直播间号
            living(it)
        }
        viewModel.notice.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.liveDuration.observe(this) {
            findViewById<TextView>(R.id.tv_live_time).text = it
        }

        viewModel.anchorInfo.observe(this) {
            showLiveInfo(it)
        }

        viewModel.commitData.observe(this) {
            //直播公告
            val liveNotice = it.liveNotice
            if (liveNotice != null) {
                showLiveNotice(liveNotice.msgContent)
            } else {
                findViewById<TextView>(R.id.tv_live_bulletin).visibility = View.INVISIBLE
            }

            //用户评论
            val liveComments = it.liveComments
            // An empty or null comment list leaves the adapter and the hint unchanged.
            if (liveComments != null && liveComments.isNotEmpty()) {
                // When the adapter held no items before this update, the list scrolls to the last
                // message. Otherwise it follows only if the last item was fully visible, and if
                // not it shows the new-message hint.
                val beforeEmpty = _messageAdapter.data.isNotEmpty()
                // Comments are shown in the reverse of the order received, and the adapter diffs
                // them against the current items through LiveMessageCallback.
                _messageAdapter.setDiffNewData(liveComments.reversed() as MutableList<LiveMessageModel>)
                if (!beforeEmpty) {
                    findViewById<RecyclerView>(R.id.rv_live_message).smoothScrollToPosition(_messageAdapter.itemCount - 1)
                } else {
                    val lastVisibleItemPosition = _messageLayoutManager.findLastCompletelyVisibleItemPosition()
                    // Guards against an empty adapter, where itemCount - 1 would be -1.
                    if (_messageAdapter.itemCount - 1 >= 0) {
                        if (lastVisibleItemPosition == _messageAdapter.itemCount - 1) {
                            findViewById<RecyclerView>(R.id.rv_live_message).smoothScrollToPosition(_messageAdapter.itemCount - 1)
                            findViewById<TextView>(R.id.tv_live_new_message_hint).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tv_live_new_message_hint).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        viewModel.liveEffectData.observe(this) {
            _closeDialog.dismiss()
            _liveDataDialog.show(it)
            // Streaming stops only once the summary data arrives, not when the close dialog is
            // confirmed.
            mediaStreamingManager.stopStreaming()
        }

        viewModel.interatAndViewCount.observe(this) {
            findViewById<TextView>(R.id.tv_live_online_count).text = getString(R.string.text_live_online_count, it.viewCount)

            //互动作品
            val interateContent = it.interateContent
            // A null interaction payload hides the artwork card; otherwise showArtwork makes it
            // visible again.
            if (interateContent == null) {
                findViewById<CardView>(R.id.cv_live_artwork).visibility = View.GONE
            } else {
                showArtwork(interateContent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-null serviceIntent means onStop started the keep-alive service; it is stopped and
        // cleared, and the manager is paused before the resume below.
        val service = serviceIntent
        if (service != null) {
            stopService(service)
            serviceIntent = null
            mediaStreamingManager.pause()
        }
        mediaStreamingManager.resume()

    }

    override fun onStop() {
        super.onStop()

        // Reuses the stored intent if there is one; otherwise it creates and stores one, so
        // onResume and onDestroy can stop the same service.
        val service = serviceIntent ?: Intent(this, KeepLiveService::class.java).also { serviceIntent = it }
        startService(service)
    }

    override fun onDestroy() {
        // Stops the view model and any pending retries before tearing down the streaming manager,
        // so no retry can restart a destroyed manager.
        viewModel.destroy()
        _retryHandler.removeCallbacksAndMessages(null)
        mediaStreamingManager.pause()
        mediaStreamingManager.stopStreaming()
        mediaStreamingManager.destroy()
        _closeDialog.dismiss()
        _liveDataDialog.dismiss()
        stopService(serviceIntent)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back behaves like the close button: while living it asks for confirmation instead of
        // leaving.
        if (_isLiving) {
            _closeDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    //主播信息
    private fun showLiveInfo(info: LiveModel) {
        // The avatar URL is built by prefixing a fixed host to headImage and passing the result
        // through ConstantUrl.cdn, then loaded as a circle.
        GlideHelpper.diaplayCircle(this, ConstantUrl.cdn("https://cdn.gallery.example" + info.headImage), findViewById(R.id.iv_live_anchor_avatar))
        findViewById<TextView>(R.id.tv_live_room_number).text = info.roomNumber
    }

    //直播作品信息
    private fun showArtwork(interateArtworkModel: InteratArtworkModel) {
        findViewById<CardView>(R.id.cv_live_artwork).visibility = View.VISIBLE
        GlideHelpper.diaplay(this, interateArtworkModel.mainImage, findViewById<ImageView>(R.id.iv_live_artwork_img))
        // With an artist name the label formats artist and artwork through text_divider_comma;
        // with an empty one it shows only the artwork name.
        findViewById<TextView>(R.id.tv_live_artwork_info).text = if (interateArtworkModel.artistName.isNotEmpty()) {
            getString(R.string.text_divider_comma, interateArtworkModel.artistName, interateArtworkModel.artworkName)
        } else {
            interateArtworkModel.artworkName
        }
    }

    //直播公告
    private fun showLiveNotice(notice: String) {
        findViewById<TextView>(R.id.tv_live_bulletin).visibility = View.VISIBLE
        // The tag is prepended to the decoded notice, and the span covers only the tag, from 0 to
        // tagText.length, which is 2 characters here.
        val tagText = "公告"
        val builder = SpannableStringBuilder().apply {
            append(tagText + notice.unicodeToString());setSpan(
            RoundBackgroundSpan(
                ContextCompat.getColor(this@LivePreviewActivity, R.color.white),
                ContextCompat.getColor(this@LivePreviewActivity, R.color.deep_sky_blue)
            ), 0, tagText.length, 33)
        }
        findViewById<TextView>(R.id.tv_live_bulletin).text = builder
    }

    //开始直播
    private fun living(rtmpUrl: String?) {
        // Set first so that back and close go through the confirmation dialog from now on.
        _isLiving = true
        // Hides the preview controls group and shows the room number, live state bar and message
        // list.
        findViewById<Group>(R.id.group_live_preview_view).visibility = View.GONE
        findViewById<TextView>(R.id.tv_live_room_number).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layout_live_state).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_live_message).visibility = View.VISIBLE

        // The profile gets the publish URL and is applied to the manager before streaming starts.
        streamingProfile.setPublishUrl(rtmpUrl)

        mediaStreamingManager.setStreamingProfile(streamingProfile)
        startStreaming()
        mediaStreamingManager.setEncodingMirror(_isPreviewMirror)
    }

    private fun startStreaming() {
        // Each call starts streaming on a new background thread, keeping the UI thread free; this
        // is called from living(), READY, the IO-error retry and restart requests.
        thread {
            mediaStreamingManager.startStreaming()
        }
    }

    /**
     * Handles a restart request by starting streaming again, then returns true.
     */
    override fun onRestartStreamingHandled(p0: Int): Boolean {
        startStreaming()
        return true
    }

    override fun onStateChanged(streamingState: StreamingState?, p1: Any?) {
        when (streamingState) {
            // READY triggers a stream start, so streaming begins whenever the manager reports it
            // is ready.
            StreamingState.READY -> {
                startStreaming()
            }
            StreamingState.IOERROR -> {
                // After an IO error, another start is tried 2000 ms later on the main-thread
                // handler, and the start itself then moves to a worker thread.
                _retryHandler.postDelayed(
                    {
                        startStreaming()
                    }, 2000
                )
            }
            else -> {
            }
        }
    }

    /**
     * Returns false for every error code and takes no other action.
     */
    override fun onRecordAudioFailedHandled(p0: Int): Boolean {
        return false
    }

    /**
     * Stream status updates are ignored; only onStateChanged reacts to the stream.
     */
    override fun notifyStreamStatusChanged(p0: StreamingProfile.StreamStatus?) {
    }

    /**
     * Captured audio buffers are not read or changed here.
     */
    override fun onAudioSourceAvailable(p0: ByteBuffer?, p1: Int, p2: Long, p3: Boolean) {
    }

    /**
     * Returns null for every offered size list.
     */
    override fun onPreviewSizeSelected(p0: MutableList<Camera.Size>?): Camera.Size? {
        return null
    }

    /**
     * Returns -1 for every offered fps range list.
     */
    override fun onPreviewFpsSelected(p0: MutableList<IntArray>?): Int {
        return -1
    }
}
