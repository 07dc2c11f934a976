/*
 * Fills MainActivity's tabId and subTabId from its intent's int extras under the same key names,
 * each falling back to 0 when the extra is missing.
 */
package com.obraren.xmaili.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a MainActivity fails this cast.
    MainActivity substitute = (MainActivity)target;
    substitute.tabId = substitute.getIntent().getIntExtra("tabId", 0);
    substitute.subTabId = substitute.getIntent().getIntExtra("subTabId", 0);
  }
}
