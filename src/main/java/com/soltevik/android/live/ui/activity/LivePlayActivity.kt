/*
 * Plays a live stream in a full-screen texture video view and surrounds it with chat, a bulletin,
 * viewer counts, an anchor header and a featured-artwork card, all fed by LiveData from the
 * injected LivePlayViewModel. onCreate first lets ARouter fill liveId from the intent, then passes
 * it to inject(liveId, this), so the view model exists only after that call. Clicks, the inline
 * field and the input dialog send requests to the view model, and its observers write the results
 * back into views. Keyboard height changes open the input dialog, and playback follows the
 * lifecycle: start in onResume, pause in onPause, stop in onDestroy.
 */
package com.soltevik.android.live.ui.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.widget.PLVideoTextureView
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.live.model.InteratArtworkModel
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseUIActivity
import com.soltevik.android.core.ui.dialog.InputDialog
import com.soltevik.android.core.ui.dialog.ShareDialogFragment
import com.soltevik.android.core.utils.keyboard.KeyboardHeightObserver
import com.soltevik.android.core.utils.keyboard.KeyboardHeightProvider
import com.soltevik.android.core.utils.unicodeToString
import com.soltevik.android.live.R
import com.soltevik.android.live.dagger.play.inject
import com.soltevik.android.live.ui.adapter.LiveCommentAdapter
import com.soltevik.android.live.ui.callback.LiveMessageCallback
import com.soltevik.android.live.ui.callback.PlayErrorCallback
import com.soltevik.android.live.ui.callback.PlayInfoCallback
import com.soltevik.android.live.ui.dialog.RewardAnchorDialog
import com.soltevik.android.live.ui.dialog.ShopPackageDialog
import com.soltevik.android.live.ui.vm.LivePlayViewModel
import com.soltevik.android.live.ui.widget.RoundBackgroundSpan
import javax.inject.Inject
import org.jetbrains.anko.textResource
import org.jetbrains.anko.sdk27.coroutines.onClick

class LivePlayActivity : BaseUIActivity(), KeyboardHeightObserver {

    /**
     * Written by the ARouter injector from the "liveid" extra before Dagger injection reads it;
     * stays 0 when the extra is missing.
     */
    @JvmField
    var liveId: Long = 0L

    /**
     * Assigned inside inject(liveId, this) in onCreate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: LivePlayViewModel

    /**
     * Shared by the message list and by the checks that compare the last completely visible
     * position with the adapter's last index.
     */
    private val _layoutManager = LinearLayoutManager(this)

    /**
     * Built on first use, so the login and VIP flags are read once at that moment and later
     * changes in the view model do not reach this dialog.
     */
    private val _shopDialog by lazy {
        val isLogin = viewModel.isLogin
        val isVip = viewModel.isVip
        val dialog = ShopPackageDialog(this, isLogin, isVip)
        val contentView = LayoutInflater.from(this).inflate(R.layout.layout_item_shop_package, null)
        dialog.setContentView(contentView)
        dialog
    }

    /**
     * The lazy block first runs after construction, so textChange, declared further down, is
     * already set when it is passed here.
     */
    private val _inputDialog by lazy {
        val dialog = InputDialog(this, { message -> viewModel.putLiveMessage(message) }, textChange)
        dialog.setHintText(R.string.text_hint_message)
        dialog
    }

    /**
     * Created in onCreate and started only after the root view is posted to, closed in onDestroy.
     */
    private lateinit var _keyboardProvider: KeyboardHeightProvider

    /**
     * The diff callback lets setDiffNewData replace the whole list while updating only changed
     * rows; item animations are turned off.
     */
    private val _messageAdapter by lazy {
        val adapter = LiveCommentAdapter()
        adapter.setDiffCallback(LiveMessageCallback())
        adapter.animationEnable = false
        adapter
    }

    private val _avOptions by lazy {
        AVOptions().apply {
            // Timeout is given in milliseconds, so this is 10000 ms.
            setInteger("timeout", 10 * 1000)
            setInteger("mediacodec", 2)
            setInteger("live-streaming", 1)
            setInteger("log-level", 1)
            setInteger("video-data-callback", 1)
            setInteger("audio-data-callback", 1)
        }
    }

    // Mirrors the text typed in the input dialog into the message field
    private val textChange = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Each change overwrites the whole inline field with the dialog's text, keeping the two
        // inputs equal.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val editText = findViewById<EditText>(R.id.et_live_message)
            editText.setText(s.toString())
        }
    }

    /**
     * Hides the new-message hint once the user has scrolled to the newest message; checking only
     * at SCROLL_STATE_IDLE ignores positions passed mid-fling, e.g. with 20 items the hint goes
     * away when position 19 is fully visible after scrolling stops.
     */
    private val messageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (_layoutManager.findLastCompletelyVisibleItemPosition() == _messageAdapter.itemCount - 1) {
                    findViewById<TextView>(R.id.tv_live_new_message_hint).visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for as long as this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_live_play)
        // Must run before the next line, which reads liveId.
        ARouter.getInstance().inject(this)
        inject(liveId, this)
        _keyboardProvider = KeyboardHeightProvider(this)

        // Deferred with post so the provider starts only after the view hierarchy is attached.
        findViewById<ConstraintLayout>(R.id.root_live_play).post {
            _keyboardProvider.start()
        }

        findViewById<RecyclerView>(R.id.rv_live_message).also {
            it.layoutManager = _layoutManager
            it.adapter = _messageAdapter
            // A zero change duration stops rows from flashing when diff updates rebind them.
            it.itemAnimator?.changeDuration = 0
            it.addOnScrollListener(messageScrollListener)
        }

        findViewById<PLVideoTextureView>(R.id.video_live_full).also {
            it.setDisplayAspectRatio(2)
            it.setAVOptions(_avOptions)
            it.setOnErrorListener(PlayErrorCallback(viewModel))
            // Any info event from the player hides the status overlay that the liveStatus observer
            // reveals.
            it.setOnInfoListener(PlayInfoCallback {
                findViewById<TextView>(R.id.tv_live_status).visibility = View.GONE
                findViewById<View>(R.id.view_live_status_no_living).visibility = View.GONE
            })
        }

        findViewById<TextView>(R.id.tv_live_new_message_hint).onClick {
            findViewById<RecyclerView>(R.id.rv_live_message).smoothScrollToPosition(_messageAdapter.itemCount - 1)
            findViewById<TextView>(R.id.tv_live_new_message_hint).visibility = View.GONE
        }

        // Loads the share thumbnail through Glide, converts it to a bitmap and hands it to
        // viewModel.share; the dialog itself opens from the share LiveData observer below. Nothing
        // happens before details are loaded.
        findViewById<ImageButton>(R.id.btn_live_share).onClick {
            viewModel.liveDetailModel?.let {
                GlideHelpper.diaplayInTarget(this@LivePlayActivity, ConstantUrl.cdn("https://cdn.artgallery.example" + it.shareThumbnail), object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        viewModel.share(resource.toBitmap())
                    }
                })
            }
        }

        setupObserver()

        // Builds the share dialog from the thumbnail bytes plus the title, description and deep
        // link of the current live room.
        viewModel.share.observe(this, Observer<ByteArray> { thumbData ->
            viewModel.liveDetailModel?.let {
                val shareDialog = ShareDialogFragment.newInstance(
                        "artgallery://www.artgallery.example/live/livevideo/liveplay?liveid=${it.liveId}",
                        it.shareTitle,
                        it.shareDesc,
                        thumbData,
                        ConstantUrl.cdn("https://cdn.artgallery.example" + it.shareThumbnail))

                shareDialog.showDialog(supportFragmentManager)
            }
        })

        // Opens the package dialog only when the emitted value is false.
        viewModel.shopPackageEvent.observe(this, Observer { showDialog ->
            if (!showDialog) {
                _shopDialog.show()
            }
        })

        viewModel.errorMessage.observe(this, Observer { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })

        // Every status first reveals the overlay; status 2 shows the end text and cancels the
        // online-count job, and every other value shows the error text.
        viewModel.liveStatus.observe(this, Observer { status ->
            if (findViewById<TextView>(R.id.tv_live_status).visibility != View.VISIBLE) {
                findViewById<TextView>(R.id.tv_live_status).visibility = View.VISIBLE
                findViewById<View>(R.id.view_live_status_no_living).visibility = View.VISIBLE
            }
            if (status == 2) {
                findViewById<TextView>(R.id.tv_live_status).textResource = R.string.text_live_status_end
                viewModel.cancelOnlineCountJob()
            } else {
                findViewById<TextView>(R.id.tv_live_status).textResource = R.string.text_live_status_error
            }
        })

        // After a successful post, both inputs are emptied and the dialog closes.
        viewModel.putMessage.observe(this, Observer { success ->
            if (success) {
                findViewById<EditText>(R.id.et_live_message).setText("")
                _inputDialog.cancel()
                _inputDialog.clearText()
            }
        })

        // Each detail emission sets the stream URL again and refills the header.
        viewModel.liveDetailDate.observe(this, Observer { data ->
            findViewById<PLVideoTextureView>(R.id.video_live_full).setVideoPath(data.pullUrl)
            showLiveData(data)
        })

        // Closing goes through finish(), which reports leaving via updateOnlineCount(liveId,
        // false).
        findViewById<ImageButton>(R.id.btn_live_close).onClick { finish() }
        findViewById<TextView>(R.id.btn_live_shop_package).onClick { viewModel.shopPackage() }
        // This button and the one below are a pair: hiding the card swaps in the show button, and
        // showing it swaps back.
        findViewById<ImageButton>(R.id.btn_live_close_artwork).onClick {
            findViewById<CardView>(R.id.cv_live_artwork).visibility = View.GONE
            findViewById<ImageButton>(R.id.btn_live_close_artwork).visibility = View.GONE
            findViewById<Button>(R.id.btn_live_show_artwork).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btn_live_show_artwork).onClick {
            findViewById<CardView>(R.id.cv_live_artwork).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btn_live_close_artwork).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_live_show_artwork).visibility = View.GONE
        }

        // The reward callback posts a chat message containing rewardCount through the two-argument
        // putLiveMessage with 2 as the second argument.
        findViewById<ImageButton>(R.id.btn_live_reward).onClick {
            viewModel.liveDetailModel?.let {
                RewardAnchorDialog.newInstance(it.liveId,
                        it.anchorId,
                        it.anchorName,
                        it.headImage) { rewardCount -> viewModel.putLiveMessage("赞赏了${rewardCount}元", 2) }
                        .show(supportFragmentManager, "RewardAnchorDialog")

            }
        }

        // The send action posts the field text; returning false keeps the default editor-action
        // handling.
        findViewById<EditText>(R.id.et_live_message).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.putLiveMessage(findViewById<EditText>(R.id.et_live_message).text.toString())
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setupObserver() {
        // Comments arrive in reverse display order, and asReversed puts the newest at the bottom.
        // An empty adapter is filled and scrolled to the end. If the user is at the bottom, the
        // list is replaced and followed. Otherwise the hint appears and data changes only when the
        // newest id differs: with 30 items and position 25 last visible, a batch with a new last
        // id shows the hint, while the same last id leaves everything untouched.
        viewModel.commitData.observe(this, Observer { data ->

            data.liveNotice?.let { notice ->
                showLiveNotice(notice.msgContent)
            } ?: run {
                // INVISIBLE rather than GONE keeps the bulletin's space in the layout.
                findViewById<TextView>(R.id.tv_live_bulletin).visibility = View.INVISIBLE
            }

            data.liveComments?.let {
                if (it.isNotEmpty()) {
                    val data = it.asReversed().toMutableList()
                    if (_messageAdapter.data.isEmpty()) {
                        _messageAdapter.setDiffNewData(data)
                        findViewById<RecyclerView>(R.id.rv_live_message).smoothScrollToPosition(_messageAdapter.itemCount - 1)
                        findViewById<TextView>(R.id.tv_live_new_message_hint).visibility = View.GONE
                    } else {
                        if (_layoutManager.findLastCompletelyVisibleItemPosition() == _messageAdapter.itemCount - 1) {
                            _messageAdapter.setDiffNewData(data)
                            // it.size - 1 equals the new list's last index, since data has the
                            // same size as it.
                            findViewById<RecyclerView>(R.id.rv_live_message).smoothScrollToPosition(it.size - 1)
                            findViewById<TextView>(R.id.tv_live_new_message_hint).visibility = View.GONE
                        } else {
                            if (_messageAdapter.data.last().id != data.last().id) {
                                findViewById<TextView>(R.id.tv_live_new_message_hint).visibility = View.VISIBLE
                                _messageAdapter.setDiffNewData(data)
                            }
                        }
                    }
                }
            }
        })
        viewModel.viewCount.observe(this, Observer { count ->
            findViewById<TextView>(R.id.tv_live_online_count).text = getString(R.string.text_live_online_count, count)
        })

        // With no artwork, the card and both toggle buttons are hidden. With artwork, the card is
        // redrawn only when updateIinterateContent is set; otherwise it stays in the state the
        // user toggled it to.
        viewModel.interatAndViewCount.observe(this, Observer { data ->
            val artwork = data.data.interateContent
            if (artwork == null) {
                findViewById<CardView>(R.id.cv_live_artwork).visibility = View.GONE
                findViewById<ImageButton>(R.id.btn_live_close_artwork).visibility = View.GONE
                findViewById<Button>(R.id.btn_live_show_artwork).visibility = View.GONE
            } else {
                if (data.updateIinterateContent) {
                    findViewById<Button>(R.id.btn_live_show_artwork).visibility = View.GONE
                    showInteratArtwork(artwork)
                }
            }
        })

        // Locally echoed messages are appended at the end and scrolled into view without waiting
        // for the next comment batch.
        viewModel.updateLocalMessage.observe(this, Observer { message ->
            _messageAdapter.addData(message)
            findViewById<RecyclerView>(R.id.rv_live_message).smoothScrollToPosition(_messageAdapter.data.size - 1)
        })
    }

    /**
     * Prefixes the notice, after unicodeToString, with a two-character label; the span range 0 to
     * 2 covers exactly that label, so only it gets the rounded colored background.
     */
    private fun showLiveNotice(notice: String) {
        findViewById<TextView>(R.id.tv_live_bulletin).visibility = View.VISIBLE

        val span = SpannableStringBuilder()
        span.append("公告${notice.unicodeToString()}")

        val background = ContextCompat.getColor(this, R.color.white)
        val foreground = ContextCompat.getColor(this, R.color.deep_sky_blue)
        span.setSpan(RoundBackgroundSpan(background, foreground), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.tv_live_bulletin).text = span
    }

    /**
     * Avatar and other paths are relative and joined to the CDN base before loading. A non-empty
     * artworks list puts its count on the package button and loads the dialog; a null or empty
     * list hides the button.
     */
    private fun showLiveData(it: LiveModel) {

        val avatarUrl = ConstantUrl.cdn("https://cdn.artgallery.example" + it.headImage)
        GlideHelpper.diaplayCircle(this, avatarUrl, findViewById<ImageView>(R.id.iv_live_anchor_avatar))

        findViewById<TextView>(R.id.tv_live_anchor_name).text = it.anchorName
        findViewById<TextView>(R.id.tv_live_online_count).text = getString(R.string.text_live_online_count, it.viewCount)
        findViewById<TextView>(R.id.tv_live_room_number).text = getString(R.string.text_live_number, it.roomNumber)

        if (!it.artworks.isNullOrEmpty()) {
            val count = it.artworks!!.size
            findViewById<TextView>(R.id.btn_live_shop_package).text = count.toString()
            // First access here may create _shopDialog, fixing its login and VIP flags at this
            // moment.
            _shopDialog.setupData(it.artworks!!)
        } else {
            findViewById<TextView>(R.id.btn_live_shop_package).visibility = View.GONE
        }
    }

    /**
     * Each call replaces the browse click listener, so the button always opens the latest artwork:
     * a detail page by artworkId when isArtwork is set, otherwise the web link.
     */
    private fun showInteratArtwork(artwork: InteratArtworkModel) {
        findViewById<CardView>(R.id.cv_live_artwork).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.btn_live_close_artwork).visibility = View.VISIBLE

        // The suffix is appended to the image path unchanged before loading.
        val artworkUrl = artwork.mainImage + "@205w_1e_1c_1pr.src"
        GlideHelpper.diaplay(this, artworkUrl, findViewById<ImageView>(R.id.iv_live_artwork_img))
        if (artwork.isArtwork) {
            findViewById<TextView>(R.id.tv_live_artwork_info).text = getString(R.string.text_divider_comma, artwork.artistName, artwork.artworkName)
            findViewById<Button>(R.id.btn_live_to_browse).onClick {
                ARouterManager.Artwork.startOldArtworkDetail(artwork.artworkId.toInt())
            }
        } else {
            findViewById<TextView>(R.id.tv_live_artwork_info).text = artwork.artworkName
            findViewById<Button>(R.id.btn_live_to_browse).onClick {
                ARouterManager.Web.startWeb(artwork.link, true)
            }
        }
    }

    /**
     * Heights above 100 count as an open keyboard; the isShowing check keeps repeated height
     * callbacks from reopening the dialog.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if (height > 100 && !_inputDialog.isShowing) {
            _inputDialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<PLVideoTextureView>(R.id.video_live_full).start()
        // The observer is attached only while resumed and cleared in onPause, so keyboard
        // callbacks never reach a paused activity.
        _keyboardProvider.setKeyboardHeightObserver(this)
    }

    override fun onPause() {
        super.onPause()
        findViewById<PLVideoTextureView>(R.id.video_live_full).pause()
        _keyboardProvider.setKeyboardHeightObserver(null)
    }

    /**
     * Reports leaving the room before the activity closes, on every path that goes through
     * finish().
     */
    override fun finish() {
        viewModel.updateOnlineCount(liveId, false)
        super.finish()
    }

    /**
     * Closes the keyboard provider, cancels the online-count job and stops playback before the
     * base class tears the activity down.
     */
    override fun onDestroy() {
        _keyboardProvider.close()
        findViewById<PLVideoTextureView>(R.id.video_live_full).pause()
        viewModel.cancelOnlineCountJob()
        findViewById<PLVideoTextureView>(R.id.video_live_full).stopPlayback()
        super.onDestroy()
    }
}
