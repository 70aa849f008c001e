/*
 * Copies the route extra "id" from the launching intent into ArtistNewActivity.translationArtistId
 * when ARouter injection runs on that activity.
 */
package com.soltevik.android.artists;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArtistNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArtistNewActivity substitute = (ArtistNewActivity)target;
    // getIntExtra falls back to the field's current value, so a missing "id" extra leaves
    // translationArtistId unchanged (0 by default).
    substitute.translationArtistId = substitute.getIntent().getIntExtra("id", substitute.translationArtistId);
  }
}
