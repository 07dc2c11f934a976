/*
 * Fills MyOrderActivity's subTabId from the launching intent's "subTabId" int extra when ARouter
 * injects into the activity, falling back to 0, the first page, when the extra is absent.
 */
package com.obraren.xmaili.module.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    substitute.subTabId = substitute.getIntent().getIntExtra("subTabId", 0);
  }
}
