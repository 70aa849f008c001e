/*
 * Copies the "id" intent extra into CommodityActivity.commodityId, keeping the field's current
 * value when the extra is missing. It runs when CommodityActivity calls ARouter's inject at the
 * start of initView.
 */
package com.soltevik.android.homeart.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommodityActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CommodityActivity
        substitute.commodityId = substitute.intent.getLongExtra("id", substitute.commodityId)
    }
}
