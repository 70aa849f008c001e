/*
 * Shows a two-column staggered grid of space items that a user can refresh by swiping and extend
 * by paging. Data flows from SpaceListViewModel LiveData into SpaceListAdapter. spaceList replaces
 * the whole list, loadMoreData appends a page, and loadMoreEnd closes paging. The showBanner flag
 * comes from the fragment arguments and is passed to both the first request and each refresh. The
 * vertical scroll offset is forwarded to an optional ScrollListener.
 */
package com.soltevik.android.homeart.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltevik.android.core.ui.BaseLazyFragment
import com.soltevik.android.core.utils.dp2px
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.dagger.space.inject
import com.soltevik.android.homeart.data.SpaceListMultiModel
import com.soltevik.android.homeart.ui.activity.SpaceDetailActivity
import com.soltevik.android.homeart.ui.adapter.SpaceListAdapter
import com.soltevik.android.homeart.ui.decoration.BrandGoodDecoration
import com.soltevik.android.homeart.ui.viewmodel.SpaceListViewModel
import javax.inject.Inject

class SpaceListFragment : BaseLazyFragment() {

    /**
     * Filled by inject(this) in onActivityCreated. The refresh and load-more listeners set up
     * earlier only read it when they fire.
     */
    @Inject
    lateinit var viewModel: SpaceListViewModel
    private lateinit var spaceAdapter: SpaceListAdapter
    /**
     * Stays false when the argument is absent, for example when the fragment is built without
     * newInstance.
     */
    private var showBanner = false

    /**
     * Receives the total vertical scroll offset in pixels, not the per-event delta, even though
     * the interface names the value dy.
     */
    var scrollListener: ScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBanner = arguments?.getBoolean(ARG_SHOW_BANNER) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.space_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.space_list)
        spaceAdapter = createAdapter()
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        recyclerView.setHasFixedSize(true)
        // Item spacing is 12dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(BrandGoodDecoration(dp2px(12f).toInt()))
        recyclerView.adapter = spaceAdapter
        requireView().findViewById<RecyclerView>(R.id.space_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // computeVerticalScrollOffset is cumulative. Scrolling 300px down and then
                    // 100px up reports 200.
                    val scrollPosition = requireView().findViewById<RecyclerView>(R.id.space_list)
                        .computeVerticalScrollOffset()
                    scrollListener?.onScroll(scrollPosition)
                }
            })
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.space_list_srl)
        // The spinner started by the swipe is stopped in the spaceList observer once new data
        // arrives.
        refreshLayout.setOnRefreshListener { viewModel.refresh(showBanner) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        inject(this)
        // The data is requested before observing. LiveData still delivers its latest value when
        // the observer attaches.
        viewModel.requestSpaceData(showBanner)
        viewModel.spaceList.observe(viewLifecycleOwner, object : Observer<List<SpaceListMultiModel>> {
            override fun onChanged(list: List<SpaceListMultiModel>) {
                val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.space_list_srl)
                refreshLayout.isRefreshing = false
                // The full result replaces the adapter contents, so a refresh drops any pages
                // appended by load-more.
                spaceAdapter.setNewInstance(list.toMutableList())
            }
        })
        viewModel.loadMoreData.observe(viewLifecycleOwner, object : Observer<List<SpaceListMultiModel>?> {
            override fun onChanged(list: List<SpaceListMultiModel>?) {
                // A null or empty page is treated as the end of paging rather than as an empty
                // append.
                if (list.isNullOrEmpty()) {
                    spaceAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    spaceAdapter.addData(list.toMutableList())
                    spaceAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        // Any emission, whether true or false, ends paging, because the value is ignored.
        viewModel.loadMoreEnd.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                spaceAdapter.loadMoreModule.loadMoreEnd(false)
            }
        })
    }

    override fun lazyInit() {
    }

    private fun createAdapter(): SpaceListAdapter {
        val adapter = SpaceListAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            // Only space items (type 1) open the detail page
            if (adapter.data[position].itemType == SpaceListMultiModel.ITEM_SPACE) {
                adapter.data[position].spaceModel?.id?.let {
                    SpaceDetailActivity.startActivity(it)
                }
            }
        }
        // Fires when the list reaches its end. Results come back through the loadMoreData or
        // loadMoreEnd observers.
        adapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        return adapter
    }

    interface ScrollListener{
        fun onScroll(dy : Int)
    }

    companion object {
        private const val ARG_SHOW_BANNER = "arg_show_banner"

        @JvmStatic
        fun newInstance(showBanner: Boolean = false) = SpaceListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_BANNER, showBanner)
            }
        }
    }
}
