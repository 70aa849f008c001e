/*
 * Shows one order's details: the receiver, invoice, amount breakdown, order code, creation date
 * and a list of artworks. initView wires the views to LiveData fields of an injected view model,
 * so the screen updates whenever those fields emit. The order id is filled from the launch intent
 * by the router's injector. Tapping an artwork opens one of two detail routes, and the phone
 * number button places a call once the permission is granted.
 */
package com.soltevik.android.order.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.core.permission.PermissionManager
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.order.R
import com.soltevik.android.order.dagger.inject
import com.soltevik.android.order.ui.adapter.OrderDetailAdapter
import com.soltevik.android.order.ui.vm.OrderDetailViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_order_detail.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * description: 订单详情页
 */
@Route(path = com.soltevik.android.core.router.RouterPath.Order.ORDER_DETAIL)
class OrderDetailActivity : BaseBackActivity() {

    /**
     * 订单ID
     */
    @JvmField
    var orderId = 0L

    /**
     * Set by the Dagger inject call in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: OrderDetailViewModel

    /**
     * Assigned inside createAdapter rather than at declaration, so the artworks observer depends
     * on createAdapter having run first.
     */
    private lateinit var adapter: OrderDetailAdapter

    override fun getLayoutRes(): Int = R.layout.activity_order_detail

    override fun initView() {
        // Runs the generated injector, which writes orderId from the intent extras; this must
        // precede any use of orderId.
        ARouter.getInstance().inject(this)
        inject(this)
        setTitle(R.string.text_order_detail_title)

        list_artwork.layoutManager = LinearLayoutManager(this)
        list_artwork.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        list_artwork.setHasFixedSize(true)
        // createAdapter also stores the adapter in the field, which is why it is called before the
        // observers are registered.
        list_artwork.adapter = createAdapter()

        tv_call_number.onClick {
            // Requests CALL_PHONE. The call intent starts only in the granted callback, and the
            // empty denial callback leaves a refusal with no effect.
            PermissionManager.getInstance().request(this@OrderDetailActivity, arrayOf(Manifest.permission.CALL_PHONE), {
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100")))
            }, {})
        }
        // Each observer is tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.address.observe(this, Observer {
            tv_receiver_name.text = it.name
            tv_receiver_phone.text = it.phone
            tv_receiver_address.text = it.address
        })
        viewModel.invoice.observe(this, Observer {
            tv_invoice.text = it
        })
        viewModel.amount.observe(this, Observer {
            tv_artwork_amount.text = formatAmount(it.artworkSum)
            tv_frame_amount.text = formatAmount(it.frameAmount)
            tv_freight_amount.text = formatAmount(it.freightAmount)
            tv_promo_amount.text = formatDiscount(it.promoAmount)
            tv_voucher_amount.text = formatDiscount(it.voucherAmount)
            tv_vip_amount.text = formatDiscount(it.vipAmount)
            tv_action_amount.text = formatDiscount(it.actionAmount)
            tv_order_sum.text = formatAmount(it.orderSum)
        })
        viewModel.orderCode.observe(this, Observer {
            tv_order_code.text = getString(R.string.text_order_code, it)
        })
        viewModel.createDate.observe(this, Observer {
            tv_order_date.text = getString(R.string.text_order_create_date, it)
        })
        viewModel.artworks.observe(this, Observer {
            // Replaces the whole list with a mutable copy instead of appending to it.
            adapter.setNewInstance(it.toMutableList())
        })

    }

    /**
     * The amount arrives already as text and is placed into a string resource template, so no
     * number formatting happens here.
     */
    private fun formatAmount(amount: String): String = getString(R.string.text_format_price, amount)

    private fun formatDiscount(amount: String): String = getString(R.string.text_discount_price, amount)

    private fun createAdapter(): OrderDetailAdapter {
        adapter = OrderDetailAdapter()
        // The item's isArtHome flag selects the route, and the click position indexes the
        // adapter's current data.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].isArtHome) {
                ARouterManager.HomeArt.startCommodityDetail(adapter.data[position].artworkId)
            } else {
                // This route takes an Int, so the Long id is narrowed with toInt.
                ARouterManager.Artwork.startOldArtworkDetail(adapter.data[position].artworkId.toInt())
            }
        }
        return adapter
    }

    companion object {

        /**
         * 开启订单详情页
         *
         * @param orderId 订单ID
         */
        @JvmStatic
        fun startActivity(orderId: Long) {
            // Navigates by route path rather than building an Intent, so the @Route path on this
            // class is what resolves the screen.
            ARouterManager.Order.startOrderDetail(orderId)
        }
    }
}
