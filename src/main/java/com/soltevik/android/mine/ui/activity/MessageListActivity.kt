/*
 * Shows a paged message list whose rows, load-more state and refresh spinner all come from
 * MessageListViewModel LiveData. Pull-to-refresh, load-more, row taps and the mark-all button call
 * the view model, and the last two also update the adapter's rows locally without waiting for new
 * data.
 */
package com.soltevik.android.mine.ui.activity

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.mine.R
import com.soltevik.android.mine.dagger.inject
import com.soltevik.android.mine.ui.adapter.MessageAdapter
import com.soltevik.android.mine.ui.viewmodel.MessageListViewModel
import javax.inject.Inject
import org.jetbrains.anko.sdk27.coroutines.onClick

class MessageListActivity : BaseBackActivity() {

    @Inject
    lateinit var viewModel: MessageListViewModel

    private lateinit var messageAdapter: MessageAdapter

    companion object {
        /**
         * Callers need no Context, since the router call takes no arguments.
         */
        fun startActivity() {
            ARouterManager.Mine.startMessageList()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_message_list

    override fun initView() {
        // Comes first because the listeners and observers below read the lateinit viewModel.
        inject(this)

        title = getString(R.string.title_message)

        val adapter = MessageAdapter().apply {
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.loadMore()
            }

            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Marks one message read as a one-element id list, mirrors it in the row, then
                    // opens its url; messageAdapter is assigned before any click can arrive.
                    viewModel.readMessage(listOf((data[position]).id))
                    messageAdapter.readMessage(position)
                    ARouterManager.Web.startWeb((data[position]).url, true);
                }
            })
        }

        messageAdapter = adapter

        findViewById<RecyclerView>(R.id.message_list).apply {
            this.adapter = messageAdapter
            layoutManager = LinearLayoutManager(this@MessageListActivity)
        }

        findViewById<SwipeRefreshLayout>(R.id.message_refresh).setOnRefreshListener {
            viewModel.refresh()
        }

        findViewById<Button>(R.id.message_btn_all_read).onClick {
            viewModel.readAllMessage(messageAdapter.data)
            messageAdapter.readAllMessage()
        }

        viewModel.messageData.observe(this, Observer {
            // Refresh always replaces the rows; otherwise an empty adapter is also replaced, so
            // the first page works on either path, and later pages are appended.
            if (it.refresh) {
                messageAdapter.setNewInstance(it.messageList.toMutableList())
            } else {
                if (messageAdapter.data == null || messageAdapter.data.isEmpty()) {
                    messageAdapter.setNewInstance(it.messageList.toMutableList())
                } else {
                    messageAdapter.addData(it.messageList.toMutableList())
                }
            }

            // A true loadMoreEnd stops further load-more calls; otherwise the module is reset for
            // the next page.
            if (it.loadMoreEnd) {
                messageAdapter.loadMoreModule.loadMoreEnd()
            } else {
                messageAdapter.loadMoreModule.loadMoreComplete()
            }
        })

        viewModel.refreshProgress.observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.message_refresh).isRefreshing = it
        })
    }

    override fun onStart() {
        super.onStart()
        // Relies on initView having assigned messageAdapter; the empty layout is set again on each
        // start.
        messageAdapter.setEmptyView(R.layout.layout_empty_message)
    }

}
