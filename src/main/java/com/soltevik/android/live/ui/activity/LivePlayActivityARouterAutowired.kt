/*
 * Copies the "liveid" Long extra from the launching intent into LivePlayActivity.liveId, keeping
 * the current value when it is absent; it runs when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.soltevik.android.live.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `LivePlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as LivePlayActivity
        substitute.liveId = substitute.intent.getLongExtra("liveid", substitute.liveId)
    }
}
