/*
 * Shows the detail screen for one live broadcast: a collapsing header with cover, title and
 * status, a tabbed pager of fragments, and a bottom bar holding a watch or replay button. initView
 * fills liveId from the route, injects the view model with it, wires the pager and app-bar
 * listener, then observes the view model. Each unconsumed live event goes to setLiveStatus, which
 * builds the fragments and then the tabs, so titles line up with pages. Sharing is two-step: the
 * menu item loads the share thumbnail and passes a bitmap to viewModel.share, and the share
 * observer opens the dialog with each value it receives.
 */
package com.soltevik.android.live.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.ShareDialogFragment
import com.soltevik.android.core.utils.AppBarStateChangeListener
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.live.R
import com.soltevik.android.live.dagger.detail.inject
import com.soltevik.android.live.ui.adapter.LiveDetailAdapter
import com.soltevik.android.live.ui.behavior.ReplayButtonBehavior
import com.soltevik.android.live.ui.fragment.IntroductionUiModel
import com.soltevik.android.live.ui.fragment.LiveArtworkFragment
import com.soltevik.android.live.ui.fragment.LiveIntroductionFragment
import com.soltevik.android.live.ui.fragment.LiveMessagesFragment
import com.soltevik.android.live.ui.vm.LiveDetailViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_live_detail.*

import org.jetbrains.anko.sdk27.coroutines.onClick

class LiveDetailActivity : BaseBackActivity() {

    companion object {

        @JvmStatic
        fun startActivity(liveId: Long) {
            ARouterManager.Live.startLiveDetail(liveId)
        }
    }

    /**
     * Stays 0 until ARouter injects the route argument in initView.
     */
    @Autowired
    @JvmField
    var liveId: Long = 0L

    /**
     * Set by inject(liveId, this), so it cannot be read before initView runs.
     */
    @Inject
    lateinit var viewModel: LiveDetailViewModel

    /**
     * Created once with the activity; its page list is replaced each time setLiveStatus runs.
     */
    private val _viewPagerAdapter = LiveDetailAdapter(this)

    private var thumbData: Bitmap? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_live_detail
    }

    override fun initView() {
        // Must come before the next call, otherwise the view model would be built with liveId
        // still 0.
        ARouter.getInstance().inject(this)
        inject(liveId, this)
        vp_live_detail.run {
            // At most three pages are built, so a limit of 2 on each side keeps every fragment
            // alive when switching tabs.
            offscreenPageLimit = 2
            adapter = _viewPagerAdapter
        }
        title = "示例直播"

        appbar_layout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {

            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                // Only the fully collapsed and fully expanded states move the bar; intermediate
                // offsets are ignored.
                when (state) {
                    State.COLLAPSED -> hideReplayButton()
                    State.EXPANDED -> showReplayButton()
                    else -> {
                    }
                }
            }
        })
        viewModel.uiState.observe(this, Observer {
            // Already consumed events are skipped, so a state delivered again after the observer
            // re-attaches does not rebuild the screen.
            it.liveData?.takeUnless { event -> event.consumed }?.consume()?.also {
                setLiveStatus(it)
            }

        })
        viewModel.share.observe(this, Observer {
            // No dialog is shown until the detail data has loaded.
            viewModel.liveDetailData?.apply {
                val fragment = ShareDialogFragment.newInstance(
                        "demoapp://www.demo.example/live/livevideo/livedemo?liveid=$liveId",
                        shareTitle,
                        shareDesc,
                        it,
                        ConstantUrl.cdn("https://cdn.demo.example$shareThumbnail"))
                fragment.showDialog(supportFragmentManager)
            }
        })

    }

    private fun showReplayButton() {
        // The bar is GONE for an ended live with no playback URL, and the divider must then stay
        // hidden too.
        if (layout_bottom.visibility == View.VISIBLE) {
            view_divide.visibility = View.VISIBLE
        }
        val behavior = (layout_bottom.layoutParams as CoordinatorLayout.LayoutParams).behavior as ReplayButtonBehavior
        // 0: the bottom bar is currently hidden
        if (behavior.status == 0) {
            behavior.show(layout_bottom)
        }
    }


    private fun hideReplayButton() {
        view_divide.visibility = View.GONE
        val behavior = (layout_bottom.layoutParams as CoordinatorLayout.LayoutParams).behavior as ReplayButtonBehavior
        // 1: the bottom bar is currently shown
        if (behavior.status == 1) {
            behavior.hide(layout_bottom)
        }
    }


    override fun getMenuResource() = R.menu.menu_live_detail

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                viewModel.liveDetailData?.also {
                    // Glide loads the thumbnail into a custom target; success converts the
                    // drawable to a bitmap for sharing, failure shows a toast.
                    GlideHelpper.diaplayInTarget(this, ConstantUrl.cdn("https://cdn.demo.example${it.shareThumbnail}"), object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            viewModel.share(resource.toBitmap())
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            Toast.makeText(this@LiveDetailActivity, "分享失败...", Toast.LENGTH_SHORT).show()
                        }

                    })
                }
            }
        }
        // Every item, share included, is still passed on to the base class.
        return super.onOptionsItemSelected(item)
    }

    private fun setLiveStatus(liveDetail: LiveModel) {
        GlideHelpper.diaplay(this, ConstantUrl.cdn("https://cdn.demo.example${liveDetail.mainImage}"), iv_live_convert)
        tv_live_title.text = liveDetail.title

        // Fragments are set before initTabLayout so the adapter already holds as many pages as
        // there are tab titles.
        initFragment(liveDetail)
        when (liveDetail.liveStatus) {
            // not started yet
            LiveModel.NOT_LIVE -> {
                btn_live_replay.visibility = View.GONE
                tv_live_status.text = getString(R.string.text_live_status_not_live)
                val starTime = DateUtils.formatDate("yyyy-MM-dd HH:mm", liveDetail.liveTime)
                tv_live_time.text = getString(R.string.text_live_list_time, starTime)
                // The empty-artwork tab array matches initFragment, which adds the artwork page
                // only when artworks is non-empty.
                val tabData = if (liveDetail.artworks.isNullOrEmpty()) resources.getStringArray(R.array.tabs_live_not_end_empty_artwork) else resources.getStringArray(R.array.tabs_live_detail_before)
                initTabLayout(tabData)
            }
            // live now
            LiveModel.LIVING -> {
                btn_live_replay.visibility = View.VISIBLE
                btn_live_replay.text = "观看直播"
                btn_live_replay.setCompoundDrawables(null, null, null, null)
                tv_live_status.visibility = View.GONE
                tv_live_time.visibility = View.GONE
                tv_live_status_living.visibility = View.VISIBLE
                val tabData = if (liveDetail.artworks.isNullOrEmpty()) resources.getStringArray(R.array.tabs_live_not_end_empty_artwork) else resources.getStringArray(R.array.tabs_live_detail_before)
                initTabLayout(tabData)
                // Watching the live opens the player for this screen's liveId.
                btn_live_replay.onClick {
                    ARouterManager.Live.startLivePlay(liveId)
                }
            }
            // ended
            LiveModel.LIVE_END -> {
                btn_live_replay.visibility = View.VISIBLE
                tv_live_status.text = getString(R.string.text_live_status_live_end)
                tv_live_status.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                val viewCount = liveDetail.viewCount
                // duration is in seconds and is multiplied by 1000 to give milliseconds.
                var duration = DateUtils.getTime("HH小时mm分", liveDetail.duration * 1000L)
                // When the text starts with '0', as in "01小时30分", the leading zero is dropped to
                // give "1小时30分".
                if (duration[0] == '0') {
                    duration = duration.substring(1)
                }
                tv_live_time.text = getString(R.string.text_view_count_and_duration, viewCount, duration)
                val tabData = if (liveDetail.artworks.isNullOrEmpty()) resources.getStringArray(R.array.tabs_live_end_empty_artwork) else resources.getStringArray(R.array.tabs_live_detail)
                initTabLayout(tabData)
                // Without a playback URL the bar and divider are hidden and the button gets no
                // click handler.
                if (TextUtils.isEmpty(liveDetail.playbackUrl)) {
                    layout_bottom.visibility = View.GONE
                    view_divide.visibility = View.GONE
                } else {
                    btn_live_replay.onClick {
                        ReplayActivity.startActivity(this@LiveDetailActivity.liveId)
                    }
                }
            }
        }
    }


    private fun initTabLayout(tabData: Array<String>) {
        // Tab text is looked up by page position, so the title array must have at least as many
        // entries as the adapter has pages.
        TabLayoutMediator(tab_layout_live_detail, vp_live_detail, { tab, position ->
            tab.text = tabData[position]
        }).attach()
    }

    /**
     * Pages are ordered introduction, then messages (ended lives only), then artworks (non-empty
     * only); for example, an ended live with artworks has three pages.
     */
    private fun initFragment(liveDetail: LiveModel) {
        val liveFragments = ArrayList<Fragment>()
        val modelIntroduction = IntroductionUiModel(liveDetail.headImage, liveDetail.anchorName, liveDetail.title, liveDetail.desc)
        liveFragments.add(LiveIntroductionFragment.newInstance(modelIntroduction))
        if (liveDetail.liveStatus == LiveModel.LIVE_END) {
            liveFragments.add(LiveMessagesFragment.newInstance(liveDetail))
        }
        if (!liveDetail.artworks.isNullOrEmpty()) {
            val user = viewModel.user
            // Login and VIP flags are read when the page is built, and a null user counts as
            // non-VIP.
            liveFragments.add(LiveArtworkFragment.newInstance(liveDetail.artworks as ArrayList<ArtworkModel>, viewModel.isLoginIn, user?.isVip ?: false))
        }
        _viewPagerAdapter.data = liveFragments

    }

}
