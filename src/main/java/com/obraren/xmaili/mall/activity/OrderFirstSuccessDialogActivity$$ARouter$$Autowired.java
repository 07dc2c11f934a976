/*
 * Fills OrderFirstSuccessDialogActivity.money from the intent's int extra "money", using 0 when
 * the extra is missing.
 */
package com.obraren.xmaili.mall.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderFirstSuccessDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity; any other object causes a ClassCastException.
    OrderFirstSuccessDialogActivity substitute = (OrderFirstSuccessDialogActivity)target;
    substitute.money = substitute.getIntent().getIntExtra("money", 0);
  }
}
