/*
 * Shows the anchor's live sessions in a pull-to-refresh list backed by an injected view model.
 * initView injects the view model, wires refresh to viewModel.refresh and observes anchorListData,
 * which replaces the adapter's list and stops the refresh spinner. onResume requests fresh data on
 * every return to the screen. The invite button loads the share thumbnail with Glide and passes
 * the bitmap and model to viewModel.share. When share then emits, the activity opens
 * ShareDialogFragment. The start button routes to the live preview for that liveId.
 */
package com.soltevik.android.live.ui.activity

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.live.model.AnchorLiveModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.ShareDialogFragment
import com.soltevik.android.live.R
import com.soltevik.android.live.dagger.list.inject
import com.soltevik.android.live.ui.adapter.AnchorLiveListAdapter
import com.soltevik.android.live.ui.vm.AnchorLiveListViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_anchor_live_list.*

class AnchorLiveListActivity : BaseBackActivity() {

    @Inject
    lateinit var viewModel: AnchorLiveListViewModel

    // The adapter is built lazily, on its first use in initView or onStart.
    private val anchorLiveAdapter: AnchorLiveListAdapter by lazy {
        AnchorLiveListAdapter().apply {
            addChildClickViewIds(R.id.btn_anchor_live_list_invite, R.id.btn_anchor_live_list_start)
            setOnItemChildClickListener { _, view, position ->
                val model = data[position]
                when (view.id) {
                    //btn_anchor_live_list_invite
                    R.id.btn_anchor_live_list_invite -> {
                        GlideHelpper.diaplayInTarget(
                            this@AnchorLiveListActivity,
                            ConstantUrl.cdn("https://cdn.artsite.example" + model.shareThumbnail),
                            object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    // Sharing starts only after the thumbnail has loaded; the
                                    // drawable is converted to a Bitmap for the share dialog.
                                    viewModel.share(resource.toBitmap(), model)
                                }

                                // Nothing to release here, because the bitmap is handed off as
                                // soon as it is ready and no reference to it is kept.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            }
                        )
                    }
                    //btn_anchor_live_list_start
                    R.id.btn_anchor_live_list_start -> {
                        ARouterManager.Live.startLivePreview(model.liveId)
                    }
                }

            }

        }
    }

    override fun onStart() {
        super.onStart()
        // The empty layout is what the adapter shows while its list has no items.
        anchorLiveAdapter.setEmptyView(R.layout.layout_live_list_empty)
    }

    override fun getLayoutRes(): Int = R.layout.activity_anchor_live_list

    override fun initView() {
        // Injection must come before any use of viewModel below, because reading the lateinit
        // property earlier throws UninitializedPropertyAccessException.
        inject(this)

        setTitle(R.string.anchor_live_list_title)

        srl_anchor_live_list.apply {
            setOnRefreshListener {
                viewModel.refresh()
            }
        }

        rv_anchor_live_list.apply {
            layoutManager = LinearLayoutManager(this@AnchorLiveListActivity)
            adapter = anchorLiveAdapter
        }

        viewModel.apply {
            anchorListData.observe(this@AnchorLiveListActivity) {
                // The spinner is cleared whenever data arrives, whether the request came from a
                // pull-to-refresh or from onResume.
                if (srl_anchor_live_list.isRefreshing) {
                    srl_anchor_live_list.isRefreshing = false
                }
                // setNewInstance uses the given list as the adapter's data instead of copying
                // items into the old list.
                anchorLiveAdapter.setNewInstance(it as MutableList<AnchorLiveModel>)
            }

            share.observe(this@AnchorLiveListActivity) {
                // The pair holds the loaded bitmap as first and the session model as second.
                val model = it.second
                ShareDialogFragment.newInstance(
                    "artapp://www.artsite.example/live/livevideo/liveyw?liveid=${model.liveId}",
                    model.shareTitle,
                    model.shareDesc,
                    it.first,
                    ConstantUrl.cdn("https://cdn.artsite.example" + model.shareThumbnail)
                ).showDialog(supportFragmentManager)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume reloads the list after the user comes back from the preview
        // or the share dialog.
        viewModel.requestAnchorLiveData()
    }
}
