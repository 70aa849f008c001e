/*
 * Shows four order lists in a pager with matching tabs and routes each of the view model's
 * LiveData lists to its fragment. The titles array, the fragments list and the observers all use
 * the same index, 0 to 3.
 */
package com.soltevik.android.order.ui.activity

import com.google.android.material.tabs.TabLayoutMediator
import com.soltevik.android.core.feature.order.model.OrderModel
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.order.R
import com.soltevik.android.order.dagger.inject
import com.soltevik.android.order.ui.adapter.OrderViewPageAdapter
import com.soltevik.android.order.ui.fragment.OrderListFragment
import com.soltevik.android.order.ui.vm.OrderViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_order.*

/**
 * 我的订单 (/oorder/order): one OrderListFragment per payment status. Each fragment asks this
 * activity's view model for its list and gets the answers through the observers below.
 */
class OrderActivity : BaseBackActivity() {

    @Inject
    lateinit var viewModel: OrderViewModel

    // The mediator reads these tab labels by position, so their order must match the statuses in
    // fragments.
    private val titles = arrayOf("全部", "进行中", "已完成", "已取消")

    // Built once when this activity object is constructed, with one fragment per status in this
    // order, so fragments[0] is the all-orders list.
    private val fragments = listOf(
        OrderModel.STATUS_TOTAL,
        OrderModel.STATUS_PROCESSING,
        OrderModel.STATUS_COMPLETED,
        OrderModel.STATUS_CANCELED
    ).map { OrderListFragment.newInstance(it) }

    override fun getLayoutRes(): Int = R.layout.activity_order

    override fun initView() {
        // Sets viewModel, which the fragments reach through this activity.
        inject(this)
        setTitle("我的订单")
        order_view_pager.adapter = OrderViewPageAdapter(this).apply { data = fragments }
        TabLayoutMediator(order_tab_layout, order_view_pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Observers are tied to this activity's lifecycle; LiveData delivers only while it is at
        // least started and stops once it is destroyed.
        viewModel.allOrderList.observe(this) { fragments[0].updateData(it) }
        viewModel.processingOrderList.observe(this) { fragments[1].updateData(it) }
        viewModel.completedOrderList.observe(this) { fragments[2].updateData(it) }
        viewModel.cancelledOrderList.observe(this) { fragments[3].updateData(it) }
    }

    // Triggers allOrderList() on the view model; values posted to allOrderList reach fragments[0]
    // through the observer above.
    fun getAllOrder() {
        viewModel.allOrderList()
    }
}
