/*
 * Fills the activity's routed parameters from its launch intent, reading each field by its extra
 * key, with "shopParams" going into shopParamsJson. A missing number becomes 0 or 0.0, a missing
 * needReload becomes false, and a missing string becomes null. Until inject runs, the fields keep
 * their Java defaults.
 */
package com.obraren.xmaili.mall.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonMallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonMallActivity substitute = (CommonMallActivity)target;
    // The cast throws ClassCastException if target is not a CommonMallActivity.
    substitute.shopType = substitute.getIntent().getIntExtra("shopType", 0);
    substitute.shopParamsJson = substitute.getIntent().getStringExtra("shopParams");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.productPositionType = substitute.getIntent().getIntExtra("productPositionType", 0);
    substitute.injectJS = substitute.getIntent().getStringExtra("injectJS");
    substitute.productName = substitute.getIntent().getStringExtra("productName");
    substitute.sellerName = substitute.getIntent().getStringExtra("sellerName");
    substitute.rebateAmount = substitute.getIntent().getDoubleExtra("rebateAmount", 0.0);
    substitute.needReload = substitute.getIntent().getBooleanExtra("needReload", false);
  }
}
