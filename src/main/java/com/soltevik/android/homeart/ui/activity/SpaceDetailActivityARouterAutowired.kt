/*
 * Sets SpaceDetailActivity.spaceId from the intent's long "id" extra, keeping its current value
 * when the extra is absent. ARouter.inject(this) reaches this through ISyringe.
 */
package com.soltevik.android.homeart.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SpaceDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException.
    val substitute = target as SpaceDetailActivity
    substitute.spaceId = substitute.intent.getLongExtra("id", substitute.spaceId)
  }
}
