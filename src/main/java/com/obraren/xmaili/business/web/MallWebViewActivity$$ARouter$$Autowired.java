/*
 * Copies the launch intent extras into MallWebViewActivity's fields when routing injects the
 * target. Absent extras give null for the strings, false for withHead and isFullScreen, and 0 for
 * activityId.
 */
package com.obraren.xmaili.business.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MallWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallWebViewActivity substitute = (MallWebViewActivity)target;
    // The extra keys here must match the @Autowired names on the activity and the keys callers put
    // in the route.
    substitute.pageTitle2 = substitute.getIntent().getStringExtra("title");
    substitute.pageUrl = substitute.getIntent().getStringExtra("html");
    substitute.withHead = substitute.getIntent().getBooleanExtra("withHead", false);
    substitute.fullScreen = substitute.getIntent().getBooleanExtra("isFullScreen", false);
    substitute.injectJs = substitute.getIntent().getStringExtra("injectJS");
    substitute.activityId = substitute.getIntent().getIntExtra("activityId", 0);
  }
}
