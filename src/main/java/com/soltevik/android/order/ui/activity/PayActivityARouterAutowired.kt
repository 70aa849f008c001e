/*
 * Copies PayActivity's launch extras into its @JvmField fields; PayActivity.initView triggers it
 * through ARouter.getInstance().inject. Long, double and boolean reads fall back to the field's
 * current value when a key is missing, while expiredTime becomes null.
 */
package com.soltevik.android.order.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if handed anything but a PayActivity.
        val target = `object` as PayActivity
        target.orderId = target.intent.getLongExtra("extra_order_id", target.orderId)
        target.price = target.intent.getDoubleExtra("extra_order_price", target.price)
        target.expiredTime = target.intent.getStringExtra("extra_order_expired_time")
        target.isMaterialGood = target.intent.getBooleanExtra("extra_order_is_material", target.isMaterialGood)
    }
}
