/*
 * Copies the launch Intent's extras into the matching fields of a ShareProductDialogActivity,
 * under ARouter's ISyringe contract. inject casts its target, so it must be given that activity.
 * Each extra key equals the field name, or the annotation name for statisticsParams. A missing
 * string extra leaves null, and a missing numeric extra leaves 0 or 0.0.
 */
package com.obraren.xmaili.mall.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareProductDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareProductDialogActivity substitute = (ShareProductDialogActivity)target;
    substitute.statisticsParams = substitute.getIntent().getStringExtra("statisticsParams");
    substitute.sourceId = substitute.getIntent().getStringExtra("sourceId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.img = substitute.getIntent().getStringExtra("img");
    substitute.discountPrice = substitute.getIntent().getDoubleExtra("discountPrice", 0.0D);
    substitute.marketPrice = substitute.getIntent().getDoubleExtra("marketPrice", 0.0D);
    substitute.clickUrl = substitute.getIntent().getStringExtra("clickUrl");
    substitute.couponPrice = substitute.getIntent().getIntExtra("couponPrice", 0);
    substitute.couponClickUrl = substitute.getIntent().getStringExtra("couponClickUrl");
    // isTmall is read as an int, so a boolean extra stored under this key reads back as the
    // default 0.
    substitute.isTmall = substitute.getIntent().getIntExtra("isTmall", 0);
    substitute.sellAmounts = substitute.getIntent().getStringExtra("sellAmounts");
    substitute.rebateAmount = substitute.getIntent().getDoubleExtra("rebateAmount", 0.0D);
  }
}
