/*
 * Copies routing extras into a MainActivity: ARouter calls inject with the activity, which reads
 * the "index" and "subindex" int extras from its current intent into the matching fields, leaving
 * each field unchanged when its extra is absent.
 */
package com.soltevik.android.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject call; the two int fields below are read straight from the intent
    // and do not go through it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // The current field value is the default, so a missing extra keeps whatever index held before,
    // which is 0 on first launch.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.subindex = substitute.getIntent().getIntExtra("subindex", substitute.subindex);
  }
}
