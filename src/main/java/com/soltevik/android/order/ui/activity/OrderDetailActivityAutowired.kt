/*
 * Copies the order id from the launching intent into OrderDetailActivity; ARouter's inject call
 * invokes this class.
 */
package com.soltevik.android.order.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as com.soltevik.android.order.ui.activity.OrderDetailActivity
        // Using orderId as the default keeps its current value, 0 unless already set, when the
        // extra is absent.
        substitute.orderId = substitute.intent.getLongExtra(
                "extra_order_id", substitute.orderId)
    }
}
