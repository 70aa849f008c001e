/*
 * When ARouter.inject runs, reads the intent's "fragment" int extra into
 * PayVipActivity.fragmentIndex. If the extra is absent, the field keeps its current value,
 * OPEN_VIP_FRAGMENT by default.
 */
package com.soltevik.android.ui.activity.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayVipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayVipActivity substitute = (PayVipActivity)target;
    substitute.fragmentIndex = substitute.getIntent().getIntExtra("fragment", substitute.fragmentIndex);
  }
}
