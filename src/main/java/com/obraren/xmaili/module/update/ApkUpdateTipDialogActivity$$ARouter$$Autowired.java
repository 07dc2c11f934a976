/*
 * Copies the two route parameters from the activity's launch intent into its fields, using the
 * same keys that openDialogRoute puts in the route query.
 */
package com.obraren.xmaili.module.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApkUpdateTipDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be ApkUpdateTipDialogActivity or the cast throws; a missing extra leaves its
    // field null.
    ApkUpdateTipDialogActivity substitute = (ApkUpdateTipDialogActivity)target;
    substitute.appUpdateParams = substitute.getIntent().getStringExtra("app_update_params");
    substitute.apkDownloadParams = substitute.getIntent().getStringExtra("apk_download_params");
  }
}
