package com.soltevik.android.live.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `LiveDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Reads the "liveid" extra that the route and the live links carry. When it is absent, the
     * field keeps its current value.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LiveDetailActivity
        substitute.liveId = substitute.intent.getLongExtra("liveid", substitute.liveId)
    }
}
