/*
 * Shows a paged browsing-history list driven by an injected HistoryViewModel. Pull-to-refresh asks
 * it for page 1, and each uiState emission either replaces or appends the adapter's rows and sets
 * the adapter's load-more state from the page size.
 */
package com.soltevik.android.mine.ui.activity

import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.toast.ToastHelpper
import com.soltevik.android.mine.R
import com.soltevik.android.mine.dagger.history.inject
import com.soltevik.android.mine.ui.adapter.HistoryAdapter
import com.soltevik.android.mine.ui.viewmodel.HistoryViewModel
import javax.inject.Inject

class BrowseHistoryActivity : BaseBackActivity() {

    @Inject
    lateinit var historyViewModel: HistoryViewModel

    /**
     * Built on first access, which is the adapter assignment in initView, so one instance receives
     * every later update.
     */
    private val _adapter by lazy {
        HistoryAdapter()
    }

    override fun getLayoutRes(): Int = R.layout.activity_browse_history

    override fun initView() {
        // Fills historyViewModel; the lateinit property throws if read before this call, so it
        // must precede the listener and observer below.
        inject(this)

        setTitle(R.string.text_history_title)

        findViewById<RecyclerView>(R.id.list_history).apply {
            layoutManager = LinearLayoutManager(this@BrowseHistoryActivity)
        }

        findViewById<RecyclerView>(R.id.list_history).adapter = _adapter
        findViewById<SwipeRefreshLayout>(R.id.srf_history_layout).setOnRefreshListener {
            // Refresh always restarts from page 1; the rows arrive later through uiState, not as a
            // return value.
            historyViewModel.requestHistoryData(1)
        }

        historyViewModel.uiState.observe(this,
                Observer {
                    // Every emission, refresh or load-more, stops the spinner.
                    findViewById<SwipeRefreshLayout>(R.id.srf_history_layout).isRefreshing = false

                    // A page with fewer than 20 items is the last one
                    if (it.historyData.size < 20) {
                        _adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        _adapter.loadMoreModule.loadMoreComplete()
                    }

                    // Example: a load-more emission of 20 rows is appended and marked complete; a
                    // replacing emission of 12 rows is ended both above and below.
                    if (it.loadMore) {
                        _adapter.addData(it.historyData.toMutableList())
                    } else {
                        _adapter.setNewInstance(it.historyData.toMutableList())
                        // setNewInstance resets load-more after the end/complete calls above, so a
                        // short replaced list is ended again here; only a full one starts loading.
                        if (it.historyData.size < 20) {
                            _adapter.loadMoreModule.loadMoreEnd()
                        } else {
                            _adapter.loadMoreModule.loadMoreToLoading()
                        }
                    }
                }
        )
    }

    override fun getMenuResource(): Int = R.menu.wish_menu

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_to_wall -> {
                // Only the to-wall item shows a fixed toast; every item is then passed on to the
                // base class.
                ToastHelpper.getInstance(application).toast(
                        "上墙..."
                )
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
