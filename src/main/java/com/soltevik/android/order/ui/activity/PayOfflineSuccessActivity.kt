/*
 * Confirmation screen opened by PayActivity after an offline bank-transfer payment succeeds. Its
 * single button opens the order list and finishes this screen, so Back from the list does not
 * return here.
 */
package com.soltevik.android.order.ui.activity

import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.order.R
import kotlinx.android.synthetic.main.activity_pay_offline_success.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class PayOfflineSuccessActivity : BaseBackActivity() {

    companion object {
        fun startActivity() {
            ARouterManager.Order.startPayOfflineSuccess()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_pay_offline_success
    }

    override fun initView() {
        setTitle("转账汇款")
        btn_browse_order.onClick {
            // The activity is passed explicitly because inside the click lambda a bare this would
            // not refer to it.
            ARouterManager.Order.startOrderList(this@PayOfflineSuccessActivity)
            finish()
        }
    }
}
