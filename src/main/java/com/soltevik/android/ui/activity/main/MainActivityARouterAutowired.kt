/*
 * Fills MainActivity's index and subindex from the int extras of its launching intent when
 * create() calls the ARouter inject.
 */
package com.soltevik.android.ui.activity.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the class name "<target>$$ARouter$$Autowired"
class `MainActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as MainActivity
		// The field's current value is the default, so a missing extra leaves it unchanged.
		substitute.index = substitute.intent.getIntExtra("index", substitute.index)
		substitute.subindex = substitute.intent.getIntExtra("subindex", substitute.subindex)
	}
}
