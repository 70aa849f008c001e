/*
 * Fills a BigGridPictureActivity's url and name from its launching Intent's string extras
 * extra_image_url and extra_artwork_name. An absent extra leaves the field null.
 */
package com.soltevik.android.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigGridPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a BigGridPictureActivity, or the cast throws ClassCastException.
    BigGridPictureActivity substitute = (BigGridPictureActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("extra_image_url");
    substitute.name = substitute.getIntent().getStringExtra("extra_artwork_name");
  }
}
