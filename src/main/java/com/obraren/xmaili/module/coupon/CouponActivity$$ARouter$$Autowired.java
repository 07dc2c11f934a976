/*
 * Sets CouponActivity's subTabId from the launching intent's "subTabId" int extra when inject is
 * called, using 0 when the extra is absent.
 */
package com.obraren.xmaili.module.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponActivity substitute = (CouponActivity)target;
    substitute.subTabId = substitute.getIntent().getIntExtra("subTabId", 0);

  }
}
