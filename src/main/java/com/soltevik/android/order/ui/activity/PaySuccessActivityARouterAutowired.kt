/*
 * Copies the pay-success screen's three intent extras into its fields when the router injects it.
 */
package com.soltevik.android.order.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PaySuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException here.
    val targetContext = target as PaySuccessActivity
    val substitute = targetContext.intent
    // The field's current value is the default, so a missing extra leaves 0.
    targetContext.orderId =
      substitute.getLongExtra("extra_order_id", targetContext.orderId)
    // No default here: a missing extra sets payArg to null.
    targetContext.payArg = substitute.getStringExtra("extra_pay_success_arg")
    targetContext.materialGood =
      substitute.getBooleanExtra("extra_order_is_material", targetContext.materialGood)
  }
}
