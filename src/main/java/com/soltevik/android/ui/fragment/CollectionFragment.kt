/*
 * Shows the collection list in a RecyclerView with pull-to-refresh, fed by
 * CollectionViewModel.collectionData. Views are wired in onViewCreated, but injection happens
 * later in onActivityCreated, so viewModel is usable only from then on. Data is requested on
 * lazyInit, on pull-to-refresh and on login events, and each emission replaces the adapter
 * contents and stops the refresh spinner. A host can set scrollListener to follow the list's
 * scroll position.
 */
package com.soltevik.android.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltevik.android.R
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.BaseLazyFragment
import com.soltevik.android.data.FamousMultiModel
import com.soltevik.android.libs.user.LoginContext
import com.soltevik.android.ui.activity.cangyishu.CangListActivity
import com.soltevik.android.ui.adapter.FamousAdapter
import com.soltevik.android.ui.dagger.inject
import com.soltevik.android.ui.vm.CollectionViewModel
import javax.inject.Inject
import org.jetbrains.anko.sdk27.coroutines.onClick

class CollectionFragment : BaseLazyFragment() {

    /**
     * Assigned by inject(this) in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: CollectionViewModel
    /**
     * Optional; while null, scroll events are dropped.
     */
    var scrollListener: ScrollListener? = null

    /**
     * Depends on viewModel already being injected in onActivityCreated.
     */
    override fun lazyInit() {
        viewModel.requestCollectionData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_collection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.famous_list).run {
            layoutManager = LinearLayoutManager(this@CollectionFragment.context)
            // Touches the lazy adapter, so the FamousAdapter is created here on first access.
            adapter = this@CollectionFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.famous_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports the total vertical offset from the list's top, not the per-event dy
                // delta; for example three scrolls of 40px report 40, 80 and 120.
                val offset = requireView().findViewById<RecyclerView>(R.id.famous_list).computeVerticalScrollOffset()
                scrollListener?.onScroll(offset)
            }
        })

        // Logged-in users go to CangListActivity; everyone else is sent to the welcome screen.
        requireView().findViewById<LinearLayout>(R.id.famous_browse_all_layout).onClick {
            val loginContext = LoginContext.getInstance()
            if (loginContext.isLogin()) {
                val intent = Intent(activity, CangListActivity::class.java)
                startActivity(intent)
            } else {
                ARouterManager.Login.startWelcome()
            }
        }
        // The spinner stays on until the next collectionData emission clears it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.famous_srf).setOnRefreshListener {
            viewModel.requestCollectionData()
        }
    }

    private val adapter by lazy {
        FamousAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val model = data[position]
                // Only item type 2 opens the artwork detail page
                if (model.itemType == 2) {
                    // Items without an artwork do nothing; the id is narrowed with toInt for the
                    // router call.
                    model.artwork?.let {
                        ARouterManager.Artwork.startOldArtworkDetail(it.artworkId.toInt())
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the observers below, since both of them use viewModel.
        inject(this)

        EventManager.LoginEvent.observeLogin().observeSticky(viewLifecycleOwner, Observer {
            viewModel.requestCollectionData()
        })

        viewModel.collectionData.observe(viewLifecycleOwner, Observer {
            // A null emission stays null and is passed to setNewInstance as is.
            val dataList: MutableList<FamousMultiModel>? = it as MutableList<FamousMultiModel>?
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.famous_srf).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.famous_srf).isRefreshing =
                    false
            }
            // Replaces the whole list rather than appending to it.
            adapter.setNewInstance(dataList)
        })
    }

    interface ScrollListener {
        /**
         * Receives the absolute offset, despite the parameter name.
         */
        fun onScroll(dy: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CollectionFragment {
            return CollectionFragment()
        }
    }
}
