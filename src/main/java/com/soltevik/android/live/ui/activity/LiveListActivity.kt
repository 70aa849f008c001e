/*
 * Shows a pull-to-refresh, paged list of lives and sends a tapped item either to playback or to
 * its detail screen. initView injects the view model, attaches the adapter, and observes two
 * streams. The progress stream drives the refresh spinner. The liveData stream either appends a
 * page or replaces the whole list, depending on its loadMore flag. Paging is triggered by the
 * adapter's load-more listener, while the first request and each refresh replace the list.
 */
package com.soltevik.android.live.ui.activity

import android.app.Activity
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.live.R
import com.soltevik.android.live.dagger.list.inject
import com.soltevik.android.live.ui.adapter.LiveListAdapter
import com.soltevik.android.live.ui.vm.LiveListViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_live_list.*
import org.jetbrains.anko.startActivity

class LiveListActivity : BaseBackActivity() {
    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity<LiveListActivity>()
        }
    }

    @Inject
    lateinit var viewModel: LiveListViewModel

    /**
     * Created lazily on first use in initView; the load-more listener reads viewModel only when it
     * fires, so injection must already have happened by then.
     */
    private val liveAdapter: LiveListAdapter by lazy {
        LiveListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as LiveModel
                // status 1: the live is currently running, otherwise show its details
                if (data.liveStatus == LiveModel.LIVING) {
                    ARouterManager.Live.startLivePlay(data.liveId)
                } else {
                    LiveDetailActivity.startActivity(data.liveId)
                }
            }
            loadMoreModule.setOnLoadMoreListener { viewModel.requestLiveData(true) }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_live_list
    }

    override fun initView() {
        // Injection has to come first, because the adapter's listener and every observer below use
        // the lateinit viewModel.
        inject(this)
        setTitle(R.string.live_list_title)
        rv_live_list.adapter = liveAdapter
        rv_live_list.layoutManager = LinearLayoutManager(this)
        srl_live_list.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.progress.observe(this, Observer {
            srl_live_list.isRefreshing = it
        })
        viewModel.liveData.observe(this, Observer {
            // A loadMore result appends the page and closes the loading footer; any other result
            // replaces the list, e.g. a refresh returning 5 items leaves exactly those 5 shown.
            if (it.loadMore) {
                liveAdapter.addData(it.liveList)
                liveAdapter.loadMoreModule.loadMoreComplete()
            } else {
                liveAdapter.setNewInstance(it.liveList as MutableList<LiveModel>)
            }
            // Checked after either branch, so a first page that is already the last one also stops
            // further load-more requests.
            if (it.loadMoreEnd) {
                liveAdapter.loadMoreModule.loadMoreEnd()
            }

        })
        // The initial request passes false, so its result replaces the adapter contents rather
        // than appending to them.
        viewModel.requestLiveData(false)
    }

    override fun onStart() {
        super.onStart()
        liveAdapter.setEmptyView(R.layout.layout_live_list_empty)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the front, so the list reloads after returning
        // from a play or detail screen.
        viewModel.refresh()
    }

    override fun getMenuResource(): Int {
        // Only anchors get the menu holding action_live; everyone else gets 0.
        return if(viewModel.isAnchor) R.menu.menu_live_list else 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the anchor's own live list, then falls through to the base handler in every case.
        if (item.itemId == R.id.action_live) {
            ARouterManager.Live.startAnchorLiveList()
        }
        return super.onOptionsItemSelected(item)
    }
}
