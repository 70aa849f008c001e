/*
 * Shows the payment-success screen: the router fills an order id, a display string and a
 * physical-goods flag from the launching intent, then the screen shows the string, a voucher grid
 * fed by the view model unless goods are physical, and buttons home or to the order list. Router
 * injection runs first in initView because every later step reads those fields.
 */
package com.soltevik.android.order.ui.activity

import android.net.Uri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.order.R
import com.soltevik.android.order.dagger.inject
import com.soltevik.android.order.ui.adapter.VoucherAdapter
import com.soltevik.android.order.ui.vm.PaySuccessViewModel
import kotlinx.android.synthetic.main.activity_pay_success.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import javax.inject.Inject

class PaySuccessActivity : BaseBackActivity() {
  companion object {

    /**
     * 启动
     */
    fun startActivity(
      orderId: Long,
      payArg: String,
      materialGood: Boolean
    ) {
      ARouterManager.Order.startPaySuccess(
        orderId,
        payArg,
        materialGood
      )
    }
  }

  @JvmField
  var orderId = 0L

  @JvmField
  var payArg: String? = ""

  @JvmField
  var materialGood = false

  @Inject
  lateinit var viewModel: PaySuccessViewModel

  @Inject
  lateinit var adapter: VoucherAdapter

  @Inject
  lateinit var layoutManager: GridLayoutManager

  override fun getLayoutRes(): Int = R.layout.activity_pay_success
  override fun initView() {
    ARouter.getInstance().inject(this)
    // Fills viewModel, adapter and layoutManager; all three are used below, so this must come
    // before them.
    inject(this)

    setTitle("支付成功")
    tv_pay_price.text = payArg
    if (materialGood) {
      list_voucher.isInvisible = true
      tv_voucher_hint.isInvisible = true
    } else {
      list_voucher.isVisible = true
      tv_voucher_hint.isVisible = true
      list_voucher.layoutManager = layoutManager
      list_voucher.adapter = adapter
    }

    btn_back_index.onClick {
      ARouter.getInstance().build(
        Uri.parse("soltevik://www.soltevik.com/module/main?index=0&subindex=0")
      ).navigation()
    }

    btn_browse_order.onClick {
      ARouterManager.Order.startOrderList(this@PaySuccessActivity)
      // Closes this screen so going back from the order list does not return here.
      finish()
    }

    // One voucher takes a full-width single column, two or more split into two columns; an empty
    // list hides the grid and its hint.
    viewModel.vouchers.observe(this, Observer {
      if (it.isEmpty()) {
        list_voucher.isInvisible = true
        tv_voucher_hint.isInvisible = true
      } else {
        if (it.size == 1) {
          layoutManager.spanCount = 1
        } else if (it.size > 1) {
          layoutManager.spanCount = 2
        }
        adapter.setNewInstance(it.toMutableList())
      }
    })
  }
}
