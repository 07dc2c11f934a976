/*
 * Copies the launching intent's int extra "subTabId" into MyWalletActivity.subTabId, using 0 when
 * the extra is absent; the target given to inject must be a MyWalletActivity.
 */
package com.obraren.xmaili.module.wallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWalletActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWalletActivity substitute = (MyWalletActivity)target;
    substitute.subTabId = substitute.getIntent().getIntExtra("subTabId", 0);
  }
}
