/*
 * Shows one tab of orders filtered by a status string taken from its arguments. The fragment
 * builds a list adapter and wires pull-to-refresh and load-more to the host OrderActivity's view
 * model. It issues the first request by status once the activity is created. Results are pushed in
 * through updateData, which resets the refresh spinner and load-more state, then replaces or
 * appends rows.
 */
package com.soltevik.android.order.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltevik.android.order.R
import com.soltevik.android.order.ui.activity.OrderActivity
import com.soltevik.android.order.ui.activity.OrderDetailActivity
import com.soltevik.android.order.ui.activity.PayActivity
import com.soltevik.android.order.ui.adapter.OrderListAdapter
import com.soltevik.android.order.ui.vm.OrderUiModel

class OrderListFragment : Fragment() {

    companion object {
        private const val ARG_STATUS = "arg_status"

        @JvmStatic
        fun newInstance(status: String) = OrderListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_STATUS, status)
            }
        }
    }

    private lateinit var status: String

    private lateinit var adapter: OrderListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty status, which matches no branch in requestOrder, so no
        // initial request is made.
        status = arguments?.getString(ARG_STATUS) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = createAdapter()
        requireView().findViewById<RecyclerView>(R.id.all_order_list).apply {
            layoutManager = LinearLayoutManager(this@OrderListFragment.context)
            adapter = this@OrderListFragment.adapter
            (itemAnimator as SimpleItemAnimator).changeDuration = 0L
        }
        // The host must be an OrderActivity; the cast throws ClassCastException otherwise.
        adapter.loadMoreModule.setOnLoadMoreListener {
            (activity as OrderActivity).viewModel.loadMore(status)
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.order_srl).setOnRefreshListener {
            (activity as OrderActivity).viewModel.refresh(status)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestOrder()
    }

    override fun onDetach() {
        // The adapter is assigned only in onViewCreated, so the check covers a detach that happens
        // before any view was created.
        if (::adapter.isInitialized) adapter.cancelTimers()
        super.onDetach()
    }

    /**
     * A row click opens the order detail. The pay button is registered as a child click id so that
     * it gets its own handler.
     */
    private fun createAdapter(): OrderListAdapter {
        return OrderListAdapter().apply {
            addChildClickViewIds(R.id.btn_order_pay)
            setOnItemClickListener { _, _, position ->
                if (!data[position].isMaterialGood) {
                    OrderDetailActivity.startActivity(data[position].id)
                }
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btn_order_pay -> {
                        val id = data[position].id
                        val amount = data[position].amount
                        val paymentExpired = data[position].paymentExpired
                        val materialGood = data[position].isMaterialGood
                        // The payment screen gets the id, the amount, the payment expiry and the
                        // material-good flag of the tapped order.
                        PayActivity.startActivity(id, amount, paymentExpired, materialGood)
                    }
                }
            }
        }

    }

    private fun requestOrder() {
        // "Total" goes through the activity's getAllOrder, while the other statuses call the view
        // model directly. Any other value requests nothing.
        when (status) {
            "Total" -> {
                (activity as OrderActivity).run {
                    getAllOrder()
                }
            }
            "Processing" -> {
                (activity as OrderActivity).run {
                    viewModel.processingOrder()
                }
            }
            "Completed" -> {
                (activity as OrderActivity).run {
                    viewModel.completedOrder()
                }
            }
            "Cancelled" -> {
                (activity as OrderActivity).run {
                    viewModel.cancelledOrder()
                }
            }
        }
    }

    fun updateData(it: OrderUiModel) {
        // The spinner is stopped on every result, whether it came from a refresh or a load-more.
        requireView().findViewById<SwipeRefreshLayout>(R.id.order_srl).isRefreshing =
            false
        // loadMoreEnd marks the list as finished so no further load-more fires. loadMoreComplete
        // re-arms it for the next page.
        if (it.noMoreData) adapter.loadMoreModule?.loadMoreEnd()
        else adapter.loadMoreModule?.loadMoreComplete()
        // A load-more result appends a page. Anything else replaces the whole list, as for a first
        // load or a refresh.
        if (it.loadMore) adapter.addData(it.list.toMutableList())
        else adapter.setNewInstance(it.list.toMutableList())
    }
}
