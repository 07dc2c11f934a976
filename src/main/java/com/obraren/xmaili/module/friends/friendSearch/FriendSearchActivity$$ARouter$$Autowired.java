/*
 * ARouter injector for FriendSearchActivity: inject copies the int extra "searchType" from the
 * launching intent into the activity field, using 0 when the extra is absent, which searchByPhone
 * then maps to type 1.
 */
package com.obraren.xmaili.module.friends.friendSearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendSearchActivity substitute = (FriendSearchActivity)target;
    substitute.searchType = substitute.getIntent().getIntExtra("searchType", 0);
  }
}
